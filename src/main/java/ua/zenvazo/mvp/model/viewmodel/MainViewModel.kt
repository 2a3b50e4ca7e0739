/*
 * Holds screen state in one ViewModel, so the values outlive configuration changes of its host.
 * Setting a MutableLiveData field notifies its observers, while plain var fields notify no one and
 * are read directly. No values are checked here, and each default stands until it is overwritten.
 */
package ua.zenvazo.mvp.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ua.zenvazo.mvp.model.entity.HomeSection
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.response.home.BannerResponse
import ua.zenvazo.mvp.model.entity.api.response.home.JackpotResponse
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.model.entity.remote_config.RedirectUrls
import ua.zenvazo.mvp.model.entity.remote_config.TicketPrizeTax
import ua.zenvazo.mvp.model.entity.screen.PaySystem
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.session.Session

class MainViewModel : ViewModel() {

    //Toolbar
    val toolbarEntity = MutableLiveData<ToolbarEntity>()
    /**
     * Created on first access with 0, so an observer that attaches before any update receives 0
     * rather than no value.
     */
    val cartItemsCount by lazy { MutableLiveData<Int>(0) }
    val isToolbarMainLogoClicked = MutableLiveData<Boolean>()

    //Home
    val bannerList = MutableLiveData<List<BannerResponse>>()
    val jackpotInfo = MutableLiveData<JackpotResponse>()
    /**
     * The type allows null, so observers must handle a null value as well as a list.
     */
    val mainHomeData = MutableLiveData<MutableList<HomeSection>?>()
    var homeScrollValue = 0
    var homeAuthState = false

    //Profile
    val email = MutableLiveData<String>()
    //profile menu
    var isWithdrawOnPhoneEnabled = false
    val amountToReplenishList = MutableLiveData<List<String>>()
    val userBalanceData = MutableLiveData<UserBalanceResponse>()

    //Public configs
    var minCodeVersion: Int? = null
    var appCodeVersion: Int = 1
    var urlToLoadFullApp: String = ""

    //Cabinet info
    val balance = MutableLiveData<String>()
    var cardMask = ""

    //Ticket prize tax
    var tax: TicketPrizeTax? = null

    //Tickets prices
    var superlotoTicketPrice = 35.0
    var kenoTicketPrice = 25.0
    var maximaTicketPrice = 25.0
    var loto3TicketPrice = 3.0
    var loto6x36TicketPrice = 30.0

    //Buy controls
    var ticketPackageVariantCount1 = 5
    var ticketPackageVariantCount2 = 10
    var ticketPackageVariantCount3 = 15
    var ticketPackageVariantCount4 = 25
    var ticketPackageVariantCount5 = 50
    var ticketPackageVariantCount6 = 100

    /**
     * Callers can change this list in place or replace it, and neither change notifies anyone.
     */
    var ticketToBuyWithoutCart = arrayListOf<AddTicketsForm.Ticket>()
    /**
     * Observers register on this instance, so update its value rather than reassigning the var, or
     * existing observers keep watching the old object.
     */
    var selectedPayTypeId = MutableLiveData<Int>()
    var selectedPayType = MutableLiveData<PaySystem>()
    var selectedPaymentMethod: Int? = null

    //Withdraw
    var withdrawError: String? = null
    var withdrawInfo: String? = null
    var minWithdrawAmount = 20
    var maxWithdrawAmount = 4999

    //get Prize error
    var getPrizeError1641: String? = null
    /**
     * These strings stay null until assigned, so readers need a fallback.
     */
    var getPrizeError1641Phone: String? = null

    //Scratch error
    var scratchIsLuckyError1402: String? = null
    var scratchIsLuckyErrorLoose: String? = null

    //remote config
    var redirectUrls = RedirectUrls(listOf(Session.baseUrl))
}
