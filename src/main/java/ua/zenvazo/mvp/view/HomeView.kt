/*
 * Declares every command a home-screen presenter can send to its view. Each command is tagged with
 * a Moxy strategy that decides what the view state keeps: AddToEnd calls stay queued and are
 * replayed in order to any view that attaches, AddToEndSingle keeps only the newest call of its
 * kind, and OneExecution calls are delivered once, waiting in the queue while no view is attached.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.HomeSection
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BannerResponse
import ua.zenvazo.mvp.model.entity.api.response.home.JackpotResponse
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo

/**
 * Extends BaseView, so the view state also has to forward BaseView's members. Every method here
 * returns Unit, which means the presenter only pushes data or requests and never reads a result
 * back from the view.
 */
interface HomeView : BaseView {

    /**
     * Because AddToEnd replays every past call on reattach, an implementation of this and the
     * other add and set methods can receive the same data more than once for one screen.
     */
    @AddToEnd
    fun addBanner(banners: List<BannerResponse>)

    @AddToEnd
    fun addCheckTicket()

    @AddToEnd
    fun addSuperlotoJackpotView(jackpot: String)

    @AddToEnd
    fun addKenoJackpotView(jackpot: String)

    @AddToEnd
    fun addMaximaJackpotView(jackpot: String)

    @AddToEnd
    fun addLoto3JackpotView(jackpot: String)

    @AddToEnd
    fun add6x36JackpotView(jackpot: String)

    @AddToEnd
    fun setSuperlotoQuickBetTicketCount(count: Int)

    @AddToEnd
    fun setKenoQuickBetTicketCount(count: Int)

    @AddToEnd
    fun setMaximaQuickBetTicketCount(count: Int)

    @AddToEnd
    fun setLoto6x36QuickBetTicketCount(count: Int)

    @AddToEnd
    fun addQuickBet()

    @AddToEnd
    fun setQuickBetPrice(price: String)

    /**
     * Navigation, dialogs and intents use OneExecution, so a recreated view does not open them
     * again after they were delivered once.
     */
    @OneExecution
    fun openSelectPayMethod(amountToPay: Float)

    @OneExecution
    fun openLotteryPackages(lottery: Lottery)

    @AddToEnd
    fun showHomeData(data: List<HomeSection>)

    @OneExecution
    fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean,
    )

    @OneExecution
    fun openNotAuthorizedDialog()

    @OneExecution
    fun openNewsPager(psevd: String)

    @OneExecution
    fun showLoseTicketDialog()

    @AddToEnd
    fun addSupportFooter(isResponsibleGameEnabled: Boolean)

    @OneExecution
    fun startCallIntent(phone: String)

    @OneExecution
    fun startEmailIntent(email: String)

    @OneExecution
    fun openResponsibleGame()

    /**
     * This is the only AddToEndSingle command in this interface, so a reattaching view gets just
     * the visibility from the most recent call.
     */
    @AddToEndSingle
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun saveHomeDataToViewModel(data: List<HomeSection>)

    @OneExecution
    fun saveBannerListToViewModel(data: List<BannerResponse>)

    @OneExecution
    fun openProfile()

    @OneExecution
    fun saveJackpots(
        superloto: LotteryPackagesLotteryInfo,
        keno: LotteryPackagesLotteryInfo,
        maxima: LotteryPackagesLotteryInfo,
        loto3: LotteryPackagesLotteryInfo,
        loto6x36: LotteryPackagesLotteryInfo
    )

    @OneExecution
    fun openBrowserPage(url: String)

    @OneExecution
    fun saveJackpotInfoToViewModel(data: JackpotResponse)

    @OneExecution
    fun clearTicketCheckInput()

    /**
     * Overloads openBrowserPage with a Form instead of a URL string, so each overload needs its
     * own command class in the view state.
     */
    @OneExecution
    fun openBrowserPage(form: Form)

    @OneExecution
    fun clearSelectedPaymentType()

    @OneExecution
    fun openBlitzGame(
        gameId: String,
        initType: String?,
        isDemo: Boolean,
        name: String
    )

    @OneExecution
    fun notifyBlitzPopularItemChanged(position: Int)

    @OneExecution
    fun notifyBlitzNewItemChanged(position: Int)

    @OneExecution
    fun notifyBlitzDrawItemChanged(position: Int)

    @OneExecution
    fun notifyBlitzDrawItemsChanged(data: List<BlitzGameResponse>)

    @OneExecution
    fun saveHomeAuthState(isAuthorized: Boolean)

    @OneExecution
    fun loadTimersFromJS()

    @OneExecution
    fun removeUserTicketFromList(position: Int)
}
