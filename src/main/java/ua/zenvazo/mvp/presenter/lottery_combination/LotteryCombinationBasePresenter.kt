/*
 * Drives a lottery combination screen: it holds the player's picked numbers and option choices
 * (draws, rate increase, count of numbers, system game, bonus ball) and pushes lists and refresh
 * calls to the view. viewReady starts setup, loading the common config first if needed, then
 * initView builds the header, an optional draft, the number grid and each option list from
 * lotteryCommonConfig. Click handlers change the list items passed in by the view in place, update
 * the matching selected field, then ask the view to redraw. Picking a count of numbers or a system
 * game writes into lotteryCommonConfig.combinationNumberMaxSelectedCount, which caps manual picks
 * and sets how many numbers the auto pick draws. Subclasses supply the lottery, the config, its
 * loading and draft handling.
 */
package ua.zenvazo.mvp.presenter.lottery_combination

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.mvp.view.lottery_combination.LotteryCombinationBaseView
import ua.zenvazo.utils.RandomUtils

/**
 * Subclasses decide where the config comes from; this class only reads and adjusts it once it is
 * loaded.
 */
abstract class LotteryCombinationBasePresenter<V : LotteryCombinationBaseView> : BasePresenter<V>() {
    /**
     * Numbers picked in the grid, kept in step with the isSelected flags of the grid items that
     * the view passes back to the click handlers.
     */
    protected val selectedCombinationNumbers = ArrayList<Int>()

    /**
     * Each option stays null until its init method first builds the list, which then sets it from
     * the config's start value; later inits keep whatever the player chose.
     */
    protected var selectedCountOfDraws: Int? = null
    protected var selectedRateIncreasing: Int? = null
    protected var selectedCountOfNumbers: Int? = null
    protected var selectedSystemGameNumber: Int? = null
    protected var selectedBonusBallNumber: Int? = null

    /**
     * One-based position of this combination on the ticket, as removeCombinationClicked turns it
     * into an index by subtracting 1.
     */
    private var combinationNumber: Int? = null

    protected var draftCombinationShown = false

    /**
     * The draft step runs before the grid and option lists, so any numbers or options an override
     * stores in the selected fields show as selected when those lists are built.
     */
    private fun initView(draftComb: LotteryCombinationData?) {
        combinationNumber?.let {
            viewState.initCombinationNumber(it)
        }
        initCheckMySelfHeader()
        initCombinationDraft(draftComb)
        initCombinationsNumbers()
        initCountOfDrawsNumbers()
        initRateIncreasingList()
        initCountOfNumbersList()
        initSystemGameList()
        initBonusBallList()
    }

    /**
     * Sends the combination number to the view again on resume; nothing is sent while it is unset.
     */
    fun onResume() {
        combinationNumber?.let {
            viewState.initCombinationNumber(it)
        }
    }

    fun setCombinationNumberFromEnterCombPage(number: Int) {
        combinationNumber = number
    }

    fun combinationNumberClicked(item: LotteryCombinationListItem, position: Int) {
        addCombinationNumber(item, position)
    }

    fun combinationCancelClicked(itemList: List<LotteryCombinationListItem>) {
        cancelCombination(itemList)
    }

    fun combinationAutoClicked(itemList: List<LotteryCombinationListItem>) {
        makeRandomCombination(itemList)
    }

    fun countOfDrawsNumberClicked(item: LotteryOptionOfCombinationListItem, items: List<LotteryOptionOfCombinationListItem>) {
        selectCountOfDrawsNumber(item, items)
    }

    fun rateIncreasingNumberClicked(item: LotteryOptionOfCombinationListItem, items: List<LotteryOptionOfCombinationListItem>) {
        selectRateIncreasingNumber(item, items)
    }

    fun countOfNumbersNumberClicked(item: LotteryOptionOfCombinationListItem, items: List<LotteryOptionOfCombinationListItem>) {
        selectCountOfNumbersNumber(item, items)
    }

    fun systemGameNumberClicked(item: LotteryOptionOfCombinationListItem, items: List<LotteryOptionOfCombinationListItem>) {
        selectSystemGameNumber(item,  items)
    }

    /**
     * Single choice like the other option lists, but handled inline and without touching the
     * config.
     */
    fun bonusBallNumberClicked(item: LotteryOptionOfCombinationListItem, items: List<LotteryOptionOfCombinationListItem>) {
        items.forEach{ it.isSelected = false }
        item.isSelected = true
        selectedBonusBallNumber = item.number
        viewState.notifyBonusBallItemsChanged()
    }

    /**
     * Hands the view a zero-based index, e.g. combination number 3 gives 2; does nothing if no
     * number was set.
     */
    fun removeCombinationClicked() {
        combinationNumber?.let {
            viewState.callRemoveCombinationCallback(it - 1)
        }
    }

    abstract val lottery: Lottery
    abstract val lotteryCommonConfig: LotteryCommonConfig

    abstract fun loadConfig(onLoaded: () -> Unit)
    abstract val isLotteryCommonConfigLoaded: Boolean

    /**
     * Left empty so setup waits for viewReady, which brings the draft.
     */
    override fun onFirstViewAttach() {}

    /**
     * With the config already loaded, setup runs at once; otherwise it runs from the loadConfig
     * callback, so the lists are never built from a config that has not loaded.
     */
    open fun viewReady(draftComb: LotteryCombinationData?) {
        if (isLotteryCommonConfigLoaded) {
            initView(draftComb)
        } else {
            // On this path the draft is passed on once the config has loaded.
            loadConfig {
                initView(draftComb)
            }
        }
    }

    abstract val lotteryCombinationData: LotteryCombinationData?

    protected open fun initCombinationDraft(draftComb: LotteryCombinationData?) {
        // for override
    }

    private fun initCheckMySelfHeader() {
        lotteryCommonConfig.combinationNumberMaxSelectedCount
        // Used as an expression, so every Lottery constant needs a branch; SUPERLOTO and MAXIMA
        // get fixed arguments 6 and 5 here, which selectSystemGameNumber later replaces with the
        // chosen system game.
        val text = when (lottery) {
            Lottery.LOTO3 -> {
                App.context.getString(R.string.choose_numbers_loto)
            }
            Lottery.KENO -> {
                App.context.getString(R.string.choose_numbers_keno)
            }
            Lottery.LOTO6x36 -> {
                App.context.getString(R.string.choose_numbers_loto6x36)
            }
            Lottery.SUPERLOTO -> {
                App.context.getString(R.string.choose_numbers_superloto_system_game, 6)
            }
            Lottery.MAXIMA -> {
                App.context.getString(R.string.choose_numbers_maxima_system_game, 5)
            }
        }
        viewState.showCheckMyselfHeader(text)
    }

    protected open fun initCombinationsNumbers() {
        // Builds one item per number from 1 to combinationMaxNumber inclusive, e.g. a max of 36
        // gives 36 items at positions 0 to 35; a max below 1 gives an empty grid.
        viewState.showCombinationNumbers(
            (1..lotteryCommonConfig.combinationMaxNumber)
                .map { LotteryCombinationListItem(it, selectedCombinationNumbers.contains(it)) }
        )
    }

    /**
     * Toggles one grid item; selecting is allowed only below the cap, e.g. with a cap of 6 and 6
     * picked a tap on a free number is ignored and nothing is redrawn, while deselecting always
     * works.
     */
    private fun addCombinationNumber(item: LotteryCombinationListItem, position: Int) {
        if (!item.isSelected) {
            if (selectedCombinationNumbers.size < lotteryCommonConfig.combinationNumberMaxSelectedCount) {
                item.isSelected = true
                viewState.notifyCombinationListItemChanged(position)
                selectedCombinationNumbers.add(item.number)
            }
        } else {
            item.isSelected = false
            viewState.notifyCombinationListItemChanged(position)
            selectedCombinationNumbers.remove(item.number)
        }
    }

    /**
     * Clears the flags on the caller's items and the picked list together, then redraws the whole
     * grid once.
     */
    private fun cancelCombination(itemList: List<LotteryCombinationListItem>) {
        itemList.forEach { it.isSelected = false }
        selectedCombinationNumbers.clear()
        viewState.notifyCombinationItemsChanged()
    }


    /**
     * Clears first so the random pick replaces the old one instead of adding to it.
     */
    private fun makeRandomCombination(itemList: List<LotteryCombinationListItem>) {
        cancelCombination(itemList)
        RandomUtils.getRandomNumbers(
            lotteryCommonConfig.combinationMinNumber,
            lotteryCommonConfig.combinationMaxNumber,
            lotteryCommonConfig.combinationNumberMaxSelectedCount
        ).forEach {
            // Each value from RandomUtils is used as a position in itemList and the stored number
            // is that item's number, so in a grid built from 1 a value of 4 selects number 5.
            itemList[it].isSelected = true
            selectedCombinationNumbers.add(itemList[it].number)
        }

        viewState.notifyCombinationItemsChanged()
    }

    private fun initCountOfDrawsNumbers() {
        // The SetGone flag is false for an empty or missing option list and true when it has
        // items, as initBonusBallList shows.
        if (lotteryCommonConfig.lotteryOptions.countOfDraws.isNullOrEmpty()) {
            viewState.countOfDrawsListSetGone(false)
        } else {
            val items = lotteryCommonConfig.lotteryOptions.countOfDraws!!.map {
                val startValue = lotteryCommonConfig.lotteryOptions.countOfDrawsStartValue
                // Only fills a missing choice; an item is marked selected only when it equals the
                // choice, so a start value that is not in the list leaves every item unselected.
                if (selectedCountOfDraws == null) {
                    selectedCountOfDraws = startValue
                }
                LotteryOptionOfCombinationListItem(it, it == selectedCountOfDraws!!)
            }
            viewState.showCountOfDrawsList(items)
        }

    }


    /**
     * Clears every item then marks the tapped one, giving a single choice among the items the view
     * passed in.
     */
    private fun selectCountOfDrawsNumber(item: LotteryOptionOfCombinationListItem, itemList: List<LotteryOptionOfCombinationListItem>) {
        itemList.forEach{ it.isSelected = false }
        item.isSelected = true
        selectedCountOfDraws = item.number
        viewState.notifyCountOfDrawsItemsChanged()
    }

    private fun initRateIncreasingList() {
        if (lotteryCommonConfig.lotteryOptions.rateIncreasing.isNullOrEmpty()) {
            viewState.rateIncreasingListSetGone(false)
        } else {
            val items = lotteryCommonConfig.lotteryOptions.rateIncreasing!!.map {
                val startValue = lotteryCommonConfig.lotteryOptions.rateIncreasingStartValue
                if (selectedRateIncreasing == null) {
                    selectedRateIncreasing = startValue
                }
                LotteryOptionOfCombinationListItem(it, it == selectedRateIncreasing)
            }
            viewState.showRateIncreasingList(items)
        }
    }

    /**
     * Same single-choice rule as draws; the rate increase does not change the config.
     */
    private fun selectRateIncreasingNumber(item: LotteryOptionOfCombinationListItem, itemList: List<LotteryOptionOfCombinationListItem>) {
        itemList.forEach{ it.isSelected = false }
        item.isSelected = true
        selectedRateIncreasing = item.number
        viewState.notifyRateIncreasingItemsChanged()
    }

    private fun initCountOfNumbersList() {
        if (lotteryCommonConfig.lotteryOptions.countOfNumbers.isNullOrEmpty()) {
            viewState.countOfNumbersListSetGone(false)
        } else {
            val items = lotteryCommonConfig.lotteryOptions.countOfNumbers!!.map {
                val startValue = lotteryCommonConfig.lotteryOptions.countOfNumbersStartValue
                if (selectedCountOfNumbers == null) {
                    selectedCountOfNumbers = startValue
                }
                LotteryOptionOfCombinationListItem(it, it == selectedCountOfNumbers)
            }
            viewState.showCountOfNumbersList(items)
            // Unlike the other option lists, this one is also shown explicitly after its items are
            // set.
            viewState.countOfNumbersListSetGone(true)
        }
    }

    /**
     * Also becomes the pick cap; lowering it does not drop numbers already picked, e.g. 8 picked
     * then 6 chosen keeps all 8 but blocks new picks until fewer than 6 remain.
     */
    private fun selectCountOfNumbersNumber(item: LotteryOptionOfCombinationListItem, itemList: List<LotteryOptionOfCombinationListItem>) {
        itemList.forEach{ it.isSelected = false }
        item.isSelected = true
        selectedCountOfNumbers = item.number
        lotteryCommonConfig.combinationNumberMaxSelectedCount = item.number
        viewState.notifyCountOfNumbersItemsChanged()
    }

    private fun initSystemGameList() {
        if (lotteryCommonConfig.lotteryOptions.systemGame.isNullOrEmpty()) {
            viewState.systemGameListSetGone(false)
        } else {
            val items = lotteryCommonConfig.lotteryOptions.systemGame!!.map {
                val startValue = lotteryCommonConfig.lotteryOptions.systemGameStartValue
                if (selectedSystemGameNumber == null) {
                    selectedSystemGameNumber = startValue
                }
                LotteryOptionOfCombinationListItem(it, it == selectedSystemGameNumber)
            }
            viewState.showSystemGameList(items)
        }

    }

    /**
     * Also sets the pick cap and rebuilds the header, so SUPERLOTO and MAXIMA show the chosen
     * value while the other lotteries get the same text as initCheckMySelfHeader.
     */
    private fun selectSystemGameNumber(item: LotteryOptionOfCombinationListItem, itemList: List<LotteryOptionOfCombinationListItem>) {
        itemList.forEach{ it.isSelected = false }
        item.isSelected = true
        selectedSystemGameNumber = item.number
        lotteryCommonConfig.combinationNumberMaxSelectedCount = item.number
        viewState.notifySystemGameItemsChanged()

        val text = when (lottery) {
            Lottery.LOTO3 -> {
                App.context.getString(R.string.choose_numbers_loto)
            }
            Lottery.KENO -> {
                App.context.getString(R.string.choose_numbers_keno)
            }
            Lottery.LOTO6x36 -> {
                App.context.getString(R.string.choose_numbers_loto6x36)
            }
            Lottery.SUPERLOTO -> {
                App.context.getString(R.string.choose_numbers_superloto_system_game, selectedSystemGameNumber)
            }
            Lottery.MAXIMA -> {
                App.context.getString(R.string.choose_numbers_maxima_system_game, selectedSystemGameNumber)
            }
        }
        viewState.showCheckMyselfHeader(text)
    }

    private fun initBonusBallList() {
        // Every bonus ball item starts unselected even if selectedBonusBallNumber is set; a
        // missing list becomes an empty one for the view and the list is hidden.
        val items = lotteryCommonConfig.lotteryOptions.bonusBall?.map {
            LotteryOptionOfCombinationListItem(it, false)
        }
        viewState.bonusBallListSetGone(!items.isNullOrEmpty())
        viewState.showBonusBallList(items ?: emptyList())
    }
}
