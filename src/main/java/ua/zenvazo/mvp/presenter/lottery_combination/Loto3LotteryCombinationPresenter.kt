/*
 * Drives the Loto3 combination screen: it keeps one picked number for each of three digit lists
 * and the on/off state of three combination-type buttons (accuracy, arbitrary, system), and it
 * pushes matching list items and button styles to the Moxy view state. The config comes either
 * from loadConfig, which fetches games, maps them and keeps only the Loto3 part, or from
 * lotteryConfigModelInit. That config must be set before the lists are built or a random pick is
 * made, because lotteryConfig is lateinit. The click handlers change the shared list items in
 * place and then tell the view to refresh, and makeLotteryCombinationData turns the stored picks
 * and flags into the result.
 */
package ua.zenvazo.mvp.presenter.lottery_combination

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.view.lottery_combination.Loto3LotteryCombinationView
import ua.zenvazo.utils.RandomUtils
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class Loto3LotteryCombinationPresenter :
    LotteryCombinationBasePresenter<Loto3LotteryCombinationView>() {

    companion object {
        private const val COMBINATION_1_LIST_ORDER = 1
        private const val COMBINATION_2_LIST_ORDER = 2
        private const val COMBINATION_3_LIST_ORDER = 3
    }

    override val isLotteryCommonConfigLoaded: Boolean get() {
        // Lets the base presenter check for a config without reading the lateinit field, because
        // reading it before assignment throws.
        return this::lotteryConfig.isInitialized
    }

    override val lotteryCommonConfig: LotteryCommonConfig get() {
        return lotteryConfig
    }

    override fun loadConfig(onLoaded: () -> Unit) {
        // On success the view gets the whole mapped config so it can keep it, this presenter keeps
        // only the Loto3 part, and onLoaded runs last so that it can read lotteryCommonConfig. On
        // error, the lambda given to handleError shows the config loading alert.
        addSubscription(api.getGames()
            .flatMap { Observable.fromCallable { LotteryConfigMapper.apiToScreen(it) } }
            .subscribeBy(
                onError = {
                    handleError(it) { viewState.showAlertDialog(R.string.start_screen_failed_loading_lottery_config) }
                }, onNext = {
                    viewState.saveLotteryConfigToModel(it)
                    lotteryConfig = it.lotteryLoto3Config

                    onLoaded()
                }
            )
        )
    }

    override val lotteryCombinationData: LotteryCombinationData get() {
        // Builds a new snapshot on each read, so it always shows the current picks and button
        // flags.
        return makeLotteryCombinationData()
    }

    override val lottery: Lottery get() {
        return Lottery.LOTO3
    }

    /**
     * Button flags: accuracy and arbitrary may both be on, system is only turned on alone, and at
     * least one flag stays on after any click.
     */
    private var arbitrary = false
    private lateinit var lotteryConfig: LotteryCommonConfig
    private var system = false
    /**
     * A value of -1 means nothing is picked in that list. Otherwise the value is both the item's
     * number and its index, because the lists are built from 0 upward.
     */
    private var selectedList1Number = -1
    private var selectedList2Number = -1
    private var selectedList3Number = -1

    private val combinationTypeEnabledBg: Int = R.drawable.loto3_combination_header_btns_enabled_bg
    private val combinationTypeDisabledBg: Int =
        R.drawable.common_button_bg_lottery_combination_cancel_auto_btns
    private val combinationTypeEnabledTextColor: Int = R.color.white
    private val combinationTypeDisabledTextColor: Int = R.color.black

    private var accuracy = true

    override fun viewReady(draftComb: LotteryCombinationData?) {
        super.viewReady(draftComb)
        // Sends the stored button styles to the view again after the base setup has run.
        initLoto3CombinationType()
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Sets the starting state to accuracy enabled and pushes its enabled style to the view.
        setCombinationTypeAccuracy(true)
    }


    fun lotteryConfigModelInit(lotteryConfig: LotteryConfig?) {
        // A null config leaves any config already held unchanged.
        if (lotteryConfig != null) {
            this.lotteryConfig = lotteryConfig.lotteryLoto3Config
        }
    }

    fun combination1NumberClicked(
        item: LotteryCombinationListItem,
        items: List<LotteryCombinationListItem>
    ) {
        combinationClicked(item, items, COMBINATION_1_LIST_ORDER)
    }

    fun combination2NumberClicked(
        item: LotteryCombinationListItem,
        items: List<LotteryCombinationListItem>
    ) {
        combinationClicked(item, items, COMBINATION_2_LIST_ORDER)
    }

    fun combination3NumberClicked(
        item: LotteryCombinationListItem,
        items: List<LotteryCombinationListItem>
    ) {
        combinationClicked(item, items, COMBINATION_3_LIST_ORDER)
    }

    fun accuracyBtnClicked() {
        setAccuracy()
    }

    fun arbitraryBtnClicked() {
        setArbitrary()
    }

    fun systemBtnClicked() {
        setSystem()
    }

    fun combinationCancelClicked(
        itemList1: List<LotteryCombinationListItem>,
        itemList2: List<LotteryCombinationListItem>,
        itemList3: List<LotteryCombinationListItem>
    ) {
        cancelCombinations(itemList1, itemList2, itemList3)
    }

    fun combinationAutoClicked(
        itemList1: List<LotteryCombinationListItem>,
        itemList2: List<LotteryCombinationListItem>,
        itemList3: List<LotteryCombinationListItem>
    ) {
        makeRandomCombination(itemList1, itemList2, itemList3)
    }

    override fun initCombinationDraft(draftComb: LotteryCombinationData?) {
        if (draftComb == null) return

        draftCombinationShown
    }

    override fun initCombinationsNumbers() {
        // Each list holds items 0 until combinationMaxNumber, marked selected if they match the
        // stored pick. For example, with a max of 10 and selectedList2Number = 4, only item 4 of
        // list 2 is selected, and a stored -1 matches no item.
        val combinationItemsList1 =
            (0 until lotteryCommonConfig.combinationMaxNumber).map { number ->
                LotteryCombinationListItem(
                    number = number,
                    isSelected = selectedList1Number == number
                )
            }
        viewState.showCombinationNumbers(combinationItemsList1)

        val combinationItemsList2 =
            (0 until lotteryCommonConfig.combinationMaxNumber).map { number ->
                LotteryCombinationListItem(
                    number = number,
                    isSelected = selectedList2Number == number
                )
            }
        viewState.showCombination2Numbers(combinationItemsList2)

        val combinationItemsList3 =
            (0 until lotteryCommonConfig.combinationMaxNumber).map { number ->
                LotteryCombinationListItem(
                    number = number,
                    isSelected = selectedList3Number == number
                )
            }
        viewState.showCombination3Numbers(combinationItemsList3)
    }

    private fun combinationClicked(
        clickedItem: LotteryCombinationListItem,
        combinationItemsList: List<LotteryCombinationListItem>,
        listOrder: Int
    ) {
        // Single choice per list: clear every item, then mark the clicked one. Only the refresh
        // for that list is sent.
        combinationItemsList.forEach { it.isSelected = false }
        clickedItem.isSelected = true
        setSelectedListNumber(clickedItem.number, listOrder)
        notifyCombinationItemsChanged(listOrder)
    }

    private fun setSelectedListNumber(number: Int, listOrder: Int) {
        // A listOrder that matches none of the three constants stores nothing.
        when (listOrder) {
            COMBINATION_1_LIST_ORDER -> {
                selectedList1Number = number
            }
            COMBINATION_2_LIST_ORDER -> {
                selectedList2Number = number
            }
            COMBINATION_3_LIST_ORDER -> {
                selectedList3Number = number
            }
        }
    }

    private fun notifyCombinationItemsChanged(listOrder: Int) {
        when (listOrder) {
            COMBINATION_1_LIST_ORDER -> viewState.notifyCombinationItemsChanged()
            COMBINATION_2_LIST_ORDER -> viewState.notifyCombination2ItemsChanged()
            COMBINATION_3_LIST_ORDER -> viewState.notifyCombination3ItemsChanged()
        }
    }

    private fun initLoto3CombinationType() {
        // Each enabled flag is styled as enabled. Disabled buttons are not styled here.
        if (accuracy) setCombinationTypeAccuracy(true)
        if (arbitrary) setCombinationTypeArbitrary(true)
        if (system) setCombinationTypeSystem(true)
    }

    private fun setAccuracy() {
        // Stops the click from turning off the last enabled type. For example, when only accuracy
        // is on, clicking it does nothing. When accuracy and arbitrary are both on, it turns
        // accuracy off.
        if (accuracy && isOnlyOneCombinationTypeEnabled()) return

        val setAccuracy = !accuracy

        // Any accuracy click clears system, so system never stays on together with accuracy.
        if (system) {
            setCombinationTypeSystem(false)
        }

        if (setAccuracy) {
            setCombinationTypeAccuracy(true)

        } else {
            setCombinationTypeAccuracy(false)

        }
    }

    private fun setArbitrary() {
        // Same rule as accuracy: the last enabled type cannot be turned off, and any change clears
        // system.
        if (arbitrary && isOnlyOneCombinationTypeEnabled()) return

        val setArbitrary = !arbitrary

        if (system) {
            setCombinationTypeSystem(false)
        }

        if (setArbitrary) {
            setCombinationTypeArbitrary(true)

        } else {
            setCombinationTypeArbitrary(false)

        }
    }

    private fun setSystem() {
        if (system && isOnlyOneCombinationTypeEnabled()) return

        val setSystem = !system

        // Clears accuracy and arbitrary first, so switching system on leaves it as the only
        // enabled type.
        setCombinationTypeAccuracy(false)
        setCombinationTypeArbitrary(false)

        if (setSystem) {
            setCombinationTypeSystem(true)

        } else {
            setCombinationTypeSystem(false)

        }
    }

    private fun setCombinationTypeAccuracy(enable: Boolean) {
        // The flag and the button style change together, and the flag is what
        // makeLotteryCombinationData reports.
        accuracy = enable
        if (enable) {
            viewState.setCombinationTypeAccuracyBg(combinationTypeEnabledBg)
            viewState.setCombinationTypeAccuracyTextColor(combinationTypeEnabledTextColor)
        } else {
            viewState.setCombinationTypeAccuracyBg(combinationTypeDisabledBg)
            viewState.setCombinationTypeAccuracyTextColor(combinationTypeDisabledTextColor)
        }
    }

    private fun setCombinationTypeArbitrary(enable: Boolean) {
        arbitrary = enable
        if (enable) {
            viewState.setCombinationTypeArbitraryBg(combinationTypeEnabledBg)
            viewState.setCombinationTypeArbitraryTextColor(combinationTypeEnabledTextColor)
        } else {
            viewState.setCombinationTypeArbitraryBg(combinationTypeDisabledBg)
            viewState.setCombinationTypeArbitraryTextColor(combinationTypeDisabledTextColor)
        }
    }

    private fun setCombinationTypeSystem(enable: Boolean) {
        system = enable
        if (enable) {
            viewState.setCombinationTypeSystemBg(combinationTypeEnabledBg)
            viewState.setCombinationTypeSystemTextColor(combinationTypeEnabledTextColor)
        } else {
            viewState.setCombinationTypeSystemBg(combinationTypeDisabledBg)
            viewState.setCombinationTypeSystemTextColor(combinationTypeDisabledTextColor)
        }
    }

    /**
     * Counts the three flags. Callers use this to block a click that would leave no type enabled.
     */
    private fun isOnlyOneCombinationTypeEnabled(): Boolean {
        var count = 0

        if (accuracy) count++
        if (arbitrary) count++
        if (system) count++

        return count == 1
    }

    private fun cancelCombinations(
        itemList1: List<LotteryCombinationListItem>,
        itemList2: List<LotteryCombinationListItem>,
        itemList3: List<LotteryCombinationListItem>
    ) {
        // Clears the selection on the view's own item objects and resets all three picks to -1,
        // then refreshes all three lists.
        makeItemsIsSelectedFalse(itemList1)
        makeItemsIsSelectedFalse(itemList2)
        makeItemsIsSelectedFalse(itemList3)
        selectedList1Number = -1
        selectedList2Number = -1
        selectedList3Number = -1
        viewState.notifyCombinationItemsChanged()
        viewState.notifyCombination2ItemsChanged()
        viewState.notifyCombination3ItemsChanged()
    }

    private fun makeItemsIsSelectedFalse(itemList: List<LotteryCombinationListItem>) {
        for (item in itemList) {
            item.isSelected = false
        }
    }

    private fun makeRandomCombination(
        itemList1: List<LotteryCombinationListItem>,
        itemList2: List<LotteryCombinationListItem>,
        itemList3: List<LotteryCombinationListItem>
    ) {
        // Clears the old picks first so that the items which get copied carry no earlier
        // selection.
        cancelCombinations(itemList1, itemList2, itemList3)


        // toMutableList copies only the list, so the items inside are the same objects the view
        // holds. Marking one as selected changes the shared item too.
        val newItemList1 = makeRandomItemIsSelectedTrue(itemList1.toMutableList(), 1)
        val newItemList2 = makeRandomItemIsSelectedTrue(itemList2.toMutableList(), 2)
        val newItemList3 = makeRandomItemIsSelectedTrue(itemList3.toMutableList(), 3)
        viewState.showCombinationNumbers(newItemList1)
        viewState.showCombination2Numbers(newItemList2)
        viewState.showCombination3Numbers(newItemList3)
    }

    private fun makeRandomItemIsSelectedTrue(
        itemList: List<LotteryCombinationListItem>,
        listOrder: Int
    ): ArrayList<LotteryCombinationListItem> {
        val newItemList = itemList.toMutableList()
        // The random index also serves as the picked number, which depends on each list being
        // built with number equal to index.
        val randomItemNumber =
            RandomUtils.getRandomNumber(0, lotteryConfig.combinationMaxNumber - 1)
        newItemList[randomItemNumber].isSelected = true

        // This order argument is a plain number that matches the values of the companion
        // constants.
        when (listOrder) {
            1 -> {
                selectedList1Number = randomItemNumber
            }
            2 -> {
                selectedList2Number = randomItemNumber
            }
            3 -> {
                selectedList3Number = randomItemNumber
            }
        }

        return newItemList as ArrayList<LotteryCombinationListItem>
    }

    private fun makeLotteryCombinationData(): LotteryCombinationData {
        // The picks go in list order 1, 2, 3, with -1 for any list that has no pick. The draw,
        // rate, count and system fields are read from the base presenter.
        return LotteryCombinationData(
            Lottery.LOTO3,
            arrayListOf(selectedList1Number, selectedList2Number, selectedList3Number),
            selectedCountOfDraws,
            selectedRateIncreasing,
            selectedCountOfNumbers,
            selectedSystemGameNumber,
            loto3Type = Loto3CombinationType(
                accuracy = accuracy,
                arbitrary = arbitrary,
                system = system
            )
        )
    }
}
