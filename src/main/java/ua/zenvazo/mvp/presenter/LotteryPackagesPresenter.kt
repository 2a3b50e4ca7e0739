/*
 * Shows one lottery's draw block and a list of ticket packages, and turns a chosen package size
 * into random tickets to buy. Base prices and config are stored first, then modelReady stores the
 * lottery, draw info, ticket price and package sizes and fills the view. modelReady must run
 * before any click handler, since it alone sets lottery. A listed package and a size from the
 * number picker both lead to generating that many tickets, grouping them, handing them to the view
 * and opening the buy screen.
 */
package ua.zenvazo.mvp.presenter

import java.util.HashMap

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesListItem
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.view.LotteryPackagesView
import ua.zenvazo.utils.GroupTicketsUtil
import ua.zenvazo.utils.RandomTicketGenerator
import ua.zenvazo.utils.TimeHelper

class LotteryPackagesPresenter : BasePresenter<LotteryPackagesView>() {

    private lateinit var lottery: Lottery
    private var lotteryConfig: LotteryConfig? = null
    private var lotteryInfo: LotteryPackagesLotteryInfo? = null
    private var lotteryTicketPrice: Double? = null
    private var ticketPackagesVariantCountList: List<Int> = ArrayList()
    /**
     * Keyed by the names set in initBaseLotteryPrice; a lottery whose apiName matches none of them
     * gets a base price of 0.0 when tickets are generated.
     */
    private val lotteryBasePriceMap = HashMap<String, Double>()

    fun initBaseLotteryPrice(superlotoPrice: Double, kenoPrice: Double, maximaPrice: Double, loto3Price: Double, loto6x36Price: Double) {
        lotteryBasePriceMap["superloto"] = superlotoPrice
        lotteryBasePriceMap["keno"] = kenoPrice
        lotteryBasePriceMap["maxima"] = maximaPrice
        lotteryBasePriceMap["loto3"] = loto3Price
        lotteryBasePriceMap["loto636"] = loto6x36Price
    }

    fun initLotteryConfig(lotteryConfig: LotteryConfig?) {
        this.lotteryConfig = lotteryConfig
    }

    fun modelReady(lottery: Lottery, lotteryInfo: LotteryPackagesLotteryInfo?, lotteryTicketPrice: Double, ticketPackagesVariantCountList: List<Int>) {
        this.lottery = lottery
        this.lotteryInfo = lotteryInfo
        this.lotteryTicketPrice = lotteryTicketPrice
        this.ticketPackagesVariantCountList = ticketPackagesVariantCountList
        // validateData does not stop the steps below, so the view is filled even after the alert;
        // with null info, circulation and date are hidden and the jackpot is skipped.
        validateData()
        initLotteryBlock()
        initPackagesList()
    }

    fun enterCombClicked() {
        viewState.openEnterCombination(lottery)
    }

    fun anotherPackagesClicked() {
        viewState.openNumberPickerDialog()
    }

    fun onAnotherPackageItemSelected(count: Int) {
        generatePackageAndNavigateToBuy(count)
    }

    fun onPackageItemClicked(position: Int) {
        // Positions match the shown list, since initPackagesList adds one item per count in the
        // same order; a position past the end throws.
        generatePackageAndNavigateToBuy(ticketPackagesVariantCountList[position])
    }

    private fun generatePackageAndNavigateToBuy(count: Int) {
        // The config stays null unless initLotteryConfig was called with one.
        val tickets = RandomTicketGenerator.generateTickets(lottery.apiName, count, lotteryConfig, lotteryBasePriceMap[lottery.apiName] ?: 0.0)
        GroupTicketsUtil.groupTickets(lottery, tickets)
        viewState.storeTicketsToViewModel(tickets)
        viewState.openBuyWithoutCartFragment(lottery.apiName)
    }


    private fun validateData() {
        // lotteryTicketPrice is never null once modelReady has run, so this fires on null info or
        // an empty size list.
        if (lotteryInfo == null || lotteryTicketPrice == null || ticketPackagesVariantCountList.isEmpty()) {
            viewState.showAlertDialog(R.string.lottery_packages_info_is_null)
            viewState.back()
        }
    }

    private fun initLotteryBlock() {
        initCirculation()
        initDate()
        initBgAndIcon()
        initJackpotAmount()
    }

    private fun initJackpotAmount() {
        val amount: String? = lotteryInfo?.jackpotSum
        // A missing jackpot leaves the view's jackpot untouched, while a missing circulation or
        // date is hidden.
        amount?.let { viewState.setJackpotAmount(it) }
    }

    private fun initCirculation() {
        val circulation = lotteryInfo?.circulation
        if (circulation != null) {
            viewState.showCirculation(circulation.toString())
        } else {
            viewState.circulationSetVisible(false)
        }
    }

    private fun initDate() {
        val dateMillis: Long? = lotteryInfo?.circulationDate
        if (dateMillis != null) {
            val date =  TimeHelper.getFormattedDate(DATE_FORMAT, dateMillis)
            viewState.showCirculationDate(date)
        } else {
            viewState.circulationDateSetVisible(false)
        }
    }

    private fun initBgAndIcon() {
        val lotteryBlockBgId: Int
        val lotteryBlockIconId: Int
        // The compiler requires this when to be exhaustive so that both ids are assigned, so a new
        // Lottery value needs a branch here.
        when (lottery) {
            Lottery.SUPERLOTO -> {
                lotteryBlockBgId = R.drawable.superloto_background
                lotteryBlockIconId = R.drawable.ic_superloto
            }
            Lottery.KENO -> {
                lotteryBlockBgId = R.drawable.keno_background
                lotteryBlockIconId = R.drawable.ic_keno
            }
            Lottery.MAXIMA -> {
                lotteryBlockBgId = R.drawable.maxima_background
                lotteryBlockIconId = R.drawable.ic_maxima
            }
            Lottery.LOTO3 -> {
                lotteryBlockBgId = R.drawable.loto3_background
                lotteryBlockIconId = R.drawable.ic_loto3
            }
            Lottery.LOTO6x36 -> {
                lotteryBlockBgId = R.drawable.loto_6x36_background
                lotteryBlockIconId = R.drawable.ic_loto6_36
            }
        }
        viewState.setLotteryBlockBg(lotteryBlockBgId)
        viewState.setLotteryBlockIcon(lotteryBlockIconId)
    }

    private fun initPackagesList() {
        val packagesList = ArrayList<LotteryPackagesListItem>()
        for (ticketAmount in ticketPackagesVariantCountList) {
            // The sum is count times price, truncated by toInt: 10 tickets at 12.5 give "125", and
            // 3 at 12.5 give "37".
            packagesList.add(LotteryPackagesListItem(
                    sum = (ticketAmount * lotteryTicketPrice!!).toInt().toString(),
                    variantCount = ticketAmount.toString()
            ))
        }
        viewState.showTicketPackages(packagesList)
    }

    companion object {
        /**
         * Day, month and two-digit year, each as two digits and separated by dots.
         */
        private const val DATE_FORMAT = "dd.MM.yy"
    }
}
