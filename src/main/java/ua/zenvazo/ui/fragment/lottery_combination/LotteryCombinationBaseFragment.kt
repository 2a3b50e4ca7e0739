/*
 * Base screen for editing one lottery combination: a grid of combination numbers plus five option
 * lists (count of draws, rate increasing, count of numbers, system game, bonus ball), each tied to
 * its own adapter and to one shared presenter. initView builds the combination adapter, sets up
 * the header and footer, attaches adapters and click handlers, and only then calls viewReady with
 * any draft from the arguments. User taps flow to the presenter with the clicked item and the
 * adapter's current data. The presenter answers through the view methods, which replace adapter
 * data, rebind items or pass flags to setGone. Subclasses supply the bindings, include views and
 * presenter, and the check-myself argument switches the header and footer layout.
 */
package ua.zenvazo.ui.fragment.lottery_combination

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import ua.zenvazo.databinding.ElCommonCombinationHeaderBinding
import ua.zenvazo.databinding.PartLotteryCombinationBonusBallBinding
import ua.zenvazo.databinding.PartLotteryCombinationCancelAutoBtnsBinding
import ua.zenvazo.databinding.PartLotteryCombinationCountOfDrawsBinding
import ua.zenvazo.databinding.PartLotteryCombinationCountOfNumbersBinding
import ua.zenvazo.databinding.PartLotteryCombinationRateIncreasingBinding
import ua.zenvazo.databinding.PartLotteryCombinationSystemGameBinding
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.presenter.lottery_combination.LotteryCombinationBasePresenter
import ua.zenvazo.mvp.view.lottery_combination.LotteryCombinationBaseView
import ua.zenvazo.ui.adapter.list.LotteryCombinationListAdapter
import ua.zenvazo.ui.adapter.list.LotteryOptionOfCombinationListAdapter
import ua.zenvazo.ui.custom.LotteryCombinationListItemDecoration
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.Utils
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.setGone

/**
 * V is the view type the presenter is typed with. lottery is fixed at construction, goes to the
 * combination adapter, and is compared with KENO in the check-myself footer.
 */
abstract class LotteryCombinationBaseFragment<VB : ViewBinding, V: LotteryCombinationBaseView>(val lottery: Lottery) : BaseFragment<VB>(),
    LotteryCombinationBaseView {

    /**
     * Null until initAdapter runs inside initView. initLists and the cancel/auto click handlers
     * dereference it with !!, while the presenter-driven methods below use ?. and do nothing
     * before it exists.
     */
    protected var combinationAdapter: LotteryCombinationListAdapter? = null

    abstract val elCommonCombinationHeaderBinding: ElCommonCombinationHeaderBinding

    abstract val headerCheckMyselfChooseNumbersTextView: TextView

    abstract val combinationRecyclerView: RecyclerView

    abstract val includeCancelAutoBtnsView: View

    abstract val countOfDrawsIncludeView: View

    abstract val rateIncreasingIncludeView: View

    abstract val countOfNumbersIncludeView: View

    abstract val systemGameIncludeView: View

    abstract val bonusBallIncludeView: View

    abstract val partLotteryCombinationCountOfDrawsBinding: PartLotteryCombinationCountOfDrawsBinding

    abstract val partLotteryCombinationRateIncreasingBinding: PartLotteryCombinationRateIncreasingBinding

    abstract val partLotteryCombinationCountOfNumbersBinding: PartLotteryCombinationCountOfNumbersBinding

    abstract val partLotteryCombinationSystemGameBinding: PartLotteryCombinationSystemGameBinding

    abstract val partLotteryCombinationCancelAutoBtnsBinding: PartLotteryCombinationCancelAutoBtnsBinding

    abstract val headerIncludeView: View

    abstract val headerCheckMyselfIncludeView: View

    /**
     * Nullable, so initCombinationNumber leaves the header alone when a subclass supplies no such
     * view.
     */
    abstract val headerCombinationNumberLayout: TextView?

    abstract val partLotteryCombinationBonusBallBinding: PartLotteryCombinationBonusBallBinding

    abstract val footerIncludeView: View

    /**
     * Receives every tap and the starting draft; all list data comes back through the overridden
     * view methods in this class.
     */
    abstract val presenterInstance: LotteryCombinationBasePresenter<V>

    /**
     * Cache for getCombinationRecyclerViewWidthPx; null means not yet computed.
     */
    protected var recyclerViewWidthPx: Int? = null

    /**
     * The option adapters are created once per fragment instance as field initializers and
     * attached to their RecyclerViews in initFooterLists. These four are protected for subclasses;
     * the bonus ball adapter is private.
     */
    protected val countOfDrawsAdapter = LotteryOptionOfCombinationListAdapter()
    protected val rateIncreasingAdapter = LotteryOptionOfCombinationListAdapter()
    protected val countOfNumbersAdapter = LotteryOptionOfCombinationListAdapter()
    protected val systemGameAdapter = LotteryOptionOfCombinationListAdapter()
    private val bonusBallAdapter = LotteryOptionOfCombinationListAdapter()

    /**
     * Order matters: the adapter must exist before initLists attaches it, and viewReady runs last
     * so that data the presenter pushes lands in adapters that are already attached and have
     * listeners. The draft passed in may be null.
     */
    override fun initView() {
        initAdapter()
        initHeader()
        initFooter()
        initLists()
        initListeners()
        // Runs after initLists, once the adapter and layout manager are attached.
        disableCombinationListItemAnim(combinationRecyclerView)
        presenterInstance.viewReady(getDraftCombination())
    }

    /**
     * Notifies the presenter on every resume, after the framework's own handling.
     */
    override fun onResume() {
        super.onResume()
        presenterInstance.onResume()
    }

    /**
     * setNewData replaces the whole list, while notifyCombinationListItemChanged only rebinds one
     * position of the list already held.
     */
    override fun showCombinationNumbers(combArr: List<LotteryCombinationListItem>) {
        combinationAdapter?.setNewData(combArr)
    }

    override fun notifyCombinationListItemChanged(position: Int) {
        combinationAdapter?.notifyItemChanged(position)
    }

    override fun notifyCombinationItemsChanged() {
        combinationAdapter?.notifyDataSetChanged()
    }

    override fun showCountOfDrawsList(numbers: List<LotteryOptionOfCombinationListItem>) {
        countOfDrawsAdapter.setNewData(numbers)
    }

    /**
     * The flag is passed straight to setGone under the name visible. The other *SetGone methods
     * below follow the same pattern.
     */
    override fun countOfDrawsListSetGone(visible: Boolean) {
        countOfDrawsIncludeView.setGone(visible)
    }

    override fun notifyCountOfDrawsItemsChanged() {
        countOfDrawsAdapter.notifyDataSetChanged()
    }

    override fun showRateIncreasingList(numbers: List<LotteryOptionOfCombinationListItem>) {
        rateIncreasingAdapter.setNewData(numbers)
    }

    override fun rateIncreasingListSetGone(visible: Boolean) {
        rateIncreasingIncludeView.setGone(visible)
    }

    override fun notifyRateIncreasingItemsChanged() {
        rateIncreasingAdapter.notifyDataSetChanged()
    }

    override fun showCountOfNumbersList(numbers: List<LotteryOptionOfCombinationListItem>) {
        countOfNumbersAdapter.setNewData(numbers)
    }

    override fun countOfNumbersListSetGone(visible: Boolean) {
        countOfNumbersIncludeView.setGone(visible)
    }

    override fun notifyCountOfNumbersItemsChanged() {
        countOfNumbersAdapter.notifyDataSetChanged()
    }

    override fun showSystemGameList(numbers: List<LotteryOptionOfCombinationListItem>) {
        systemGameAdapter.setNewData(numbers)
    }

    override fun systemGameListSetGone(visible: Boolean) {
        systemGameIncludeView.setGone(visible)
    }

    override fun notifySystemGameItemsChanged() {
        systemGameAdapter.notifyDataSetChanged()
    }

    /**
     * Fills only the check-myself header text; initHeader controls whether that header or the
     * normal one is shown.
     */
    override fun showCheckMyselfHeader(text: String) {
        headerCheckMyselfChooseNumbersTextView.text = text
    }

    override fun showBonusBallList(numbers: List<LotteryOptionOfCombinationListItem>) {
        bonusBallAdapter.setNewData(numbers)
    }

    override fun bonusBallListSetGone(visible: Boolean) {
        bonusBallIncludeView.setGone(visible)
    }

    override fun notifyBonusBallItemsChanged() {
        bonusBallAdapter.notifyDataSetChanged()
    }

    /**
     * For example, combinationNumber 3 gives the localized "game__current_combination" text, a
     * space, then "3". Nothing happens when the header view is null.
     */
    override fun initCombinationNumber(combinationNumber: Int) {
        headerCombinationNumberLayout?.text = LocalePackage.getLocaleText("game__current_combination") + " " + combinationNumber
    }

    /**
     * The two headers always get opposite flags, so switching the argument swaps which header
     * receives true.
     */
    private fun initHeader() {
        if (getCheckMyselfParam()) {
            headerIncludeView.setGone(false)
            headerCheckMyselfIncludeView.setGone(true)
        } else {
            headerIncludeView.setGone(true)
            headerCheckMyselfIncludeView.setGone(false)
        }
    }

    /**
     * Only forwards the number; any change to the shown data comes back through the view methods.
     */
    fun setCombinationNumberFromEnterCombPage(combNumber: Int) {
        presenterInstance.setCombinationNumberFromEnterCombPage(combNumber)
    }

    /**
     * Chosen once per initView from the fragment argument; the options set here can later be
     * changed by the presenter's *SetGone calls.
     */
    private fun initFooter() {
        if(getCheckMyselfParam()) {
            setFooterForCheckMySelf()
        } else {
            showFooter()
        }
    }

    /**
     * Passes true for the footer and false for the draws, numbers and rate lists and the
     * cancel/auto buttons. The system game list is set only for KENO, so for other lotteries it
     * keeps whatever state it already has. It also replaces two labels with localized texts.
     */
    protected open fun setFooterForCheckMySelf() {
        footerIncludeView.setGone(true)
        countOfDrawsListSetGone(false)
        countOfNumbersListSetGone(false)
        rateIncreasingListSetGone(false)

        if (lottery == Lottery.KENO) {
            systemGameListSetGone(false)
        }

        partLotteryCombinationSystemGameBinding.tvLotteryCombSystemGameGameLabel.text = LocalePackage.getLocaleText("game__system")
        partLotteryCombinationCountOfNumbersBinding.tvLotteryCombCountOfNumbersCountLabel.text =
            LocalePackage.getLocaleText("game__ballCount_tooltip")

        includeCancelAutoBtnsView.setGone(false)
    }

    /**
     * Base version passes true to both the footer and the cancel/auto buttons; subclasses may
     * override it.
     */
    protected open fun showFooter() {
        footerIncludeView.setGone(true)
        includeCancelAutoBtnsView.setGone(true)
    }

    private fun initLists() {
        // The !! throws if an override of initAdapter leaves combinationAdapter null.
        initContentList(combinationRecyclerView, combinationAdapter!!)
        initFooterLists()
    }

    /**
     * Each call adds another item decoration, so it should run once per RecyclerView. The click
     * handler casts the item to LotteryCombinationListItem and sends it to the presenter together
     * with its adapter position.
     */
    protected open fun initContentList(combinationRecyclerView: RecyclerView, combAdapter: LotteryCombinationListAdapter) {
        combinationRecyclerView.adapter = combAdapter
        combinationRecyclerView.layoutManager = getCombinationListLayoutManagers(requireContext())
        combinationRecyclerView.addItemDecoration(LotteryCombinationListItemDecoration(requireContext()))
        combAdapter.setOnItemClickListener { adapter, view, position ->
            presenterInstance.combinationNumberClicked(adapter.getItem(position) as LotteryCombinationListItem, position)
        }
    }

    /**
     * Each option list gets its own adapter and a wrapping Flexbox layout manager.
     */
    private fun initFooterLists() {
        initCountOfDrawsList()
        initRateIncreasingList()
        initCountOfNumbersList()
        initSystemGameList()
        initBonusBallList()
    }

    /**
     * Unlike the other four option lists, nested scrolling keeps its default here. A click sends
     * the tapped item together with the adapter's whole current data list.
     */
    private fun initCountOfDrawsList() {
        partLotteryCombinationCountOfDrawsBinding.rvLotteryCombCountOfDraws.adapter = countOfDrawsAdapter
        partLotteryCombinationCountOfDrawsBinding.rvLotteryCombCountOfDraws.layoutManager = getOptionsListLayoutManager(requireContext())
        countOfDrawsAdapter.setOnItemClickListener { adapter, view, position ->
            presenterInstance.countOfDrawsNumberClicked(adapter.getItem(position) as LotteryOptionOfCombinationListItem,
                countOfDrawsAdapter.data)
        }
    }

    /**
     * Nested scrolling is turned off so this list does not scroll on its own inside the page.
     */
    private fun initRateIncreasingList() {
        partLotteryCombinationRateIncreasingBinding.rvLotteryCombRateIncreasing.adapter = rateIncreasingAdapter
        partLotteryCombinationRateIncreasingBinding.rvLotteryCombRateIncreasing.layoutManager = getOptionsListLayoutManager(requireContext())
        partLotteryCombinationRateIncreasingBinding.rvLotteryCombRateIncreasing.isNestedScrollingEnabled = false
        rateIncreasingAdapter.setOnItemClickListener { adapter, view, position ->
            presenterInstance.rateIncreasingNumberClicked(adapter.getItem(position) as LotteryOptionOfCombinationListItem,
                rateIncreasingAdapter.data)
        }
    }

    private fun initCountOfNumbersList() {
        partLotteryCombinationCountOfNumbersBinding.rvLotteryCombCountOfNumbers.adapter = countOfNumbersAdapter
        partLotteryCombinationCountOfNumbersBinding.rvLotteryCombCountOfNumbers.layoutManager = getOptionsListLayoutManager(requireContext())
        partLotteryCombinationCountOfNumbersBinding.rvLotteryCombCountOfNumbers.isNestedScrollingEnabled = false

        countOfNumbersAdapter.setOnItemClickListener { adapter, view, position ->
            presenterInstance.countOfNumbersNumberClicked(adapter.getItem(position) as LotteryOptionOfCombinationListItem,
                countOfNumbersAdapter.data)
        }
    }

    private fun initSystemGameList() {
        partLotteryCombinationSystemGameBinding.rvLotteryCombSystemGame.adapter = systemGameAdapter
        partLotteryCombinationSystemGameBinding.rvLotteryCombSystemGame.layoutManager = getOptionsListLayoutManager(requireContext())
        partLotteryCombinationSystemGameBinding.rvLotteryCombSystemGame.isNestedScrollingEnabled = false

        systemGameAdapter.setOnItemClickListener { adapter, view, position ->
            presenterInstance.systemGameNumberClicked(adapter.getItem(position) as LotteryOptionOfCombinationListItem,
                systemGameAdapter.data)
        }
    }

    private fun initBonusBallList() {
        partLotteryCombinationBonusBallBinding.rvLotteryCombBonusBall.adapter = bonusBallAdapter
        partLotteryCombinationBonusBallBinding.rvLotteryCombBonusBall.layoutManager = getOptionsListLayoutManager(requireContext())
        partLotteryCombinationBonusBallBinding.rvLotteryCombBonusBall.isNestedScrollingEnabled = false

        bonusBallAdapter.setOnItemClickListener { adapter, view, position ->
            presenterInstance.bonusBallNumberClicked(adapter.getItem(position) as LotteryOptionOfCombinationListItem,
                bonusBallAdapter.data)
        }
    }

    /**
     * Both buttons read combinationAdapter!!.data at click time, so the presenter gets the list as
     * it is at that moment. The bin icon in the common header asks the presenter to remove the
     * combination.
     */
    protected open fun initListeners() {
        partLotteryCombinationCancelAutoBtnsBinding.btnLotteryCombCancelAutoBtnsCancel.setOnClickListener {
            presenterInstance.combinationCancelClicked(combinationAdapter!!.data)
        }
        partLotteryCombinationCancelAutoBtnsBinding.btnLotteryCombCancelAutoBtnsAuto.setOnClickListener {
            presenterInstance.combinationAutoClicked(combinationAdapter!!.data)
        }

        elCommonCombinationHeaderBinding.ivCommonCombinationHeaderBin.setOnClickListener {
            presenterInstance.removeCombinationClicked()
        }
    }

    /**
     * The null check keeps an existing adapter, with its data and width, if initView runs again on
     * the same instance. Overrides must leave the field non-null for initLists.
     */
    protected open fun initAdapter() {
        if (combinationAdapter == null) {
            combinationAdapter = LotteryCombinationListAdapter(lottery, getCombinationRecyclerViewWidthPx())
        }
    }

    companion object {
        /**
         * Both managers lay items left to right and wrap them into new rows from the start edge.
         * The combination grid also aligns items to the top of each line, while the options
         * manager leaves alignItems at the library default.
         */
        fun getCombinationListLayoutManagers(context: Context): RecyclerView.LayoutManager {
            return FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
        }

        fun getOptionsListLayoutManager(context: Context): RecyclerView.LayoutManager {
            return FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }

        /**
         * Argument keys read by getCheckMyselfParam and getDraftCombination; whoever builds the
         * fragment arguments must use these keys.
         */
        const val PARAM_CHECK_MYSELF = "paramCheckMyself"
        const val PARAM_COMBINATION_DRAFT = "paramCombinationDraft"
    }

    /**
     * Requires the list's itemAnimator to be a SimpleItemAnimator; the cast throws otherwise,
     * including when it is null.
     */
    protected open fun disableCombinationListItemAnim(recyclerView: RecyclerView) {
        // disabling change animation so changed items are not animated
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Empty in the base class; subclasses may override it.
     */
    override fun callRemoveCombinationCallback(position: Int) {} // do nothing

    /**
     * Width is screen width minus 16 dp on each side, computed once and cached; e.g. a 1080 px
     * screen where 16.dp is 48 gives 1080 - 96 = 984. Later size changes never update it.
     */
    protected fun getCombinationRecyclerViewWidthPx(): Int {
        // Uses requireActivity, so the first call must happen while the fragment is attached;
        // initAdapter makes that call from initView.
        if (recyclerViewWidthPx == null) {
            recyclerViewWidthPx = Utils.getScreenWidthPx(requireActivity()) - 16.dp * 2
        }
        return recyclerViewWidthPx!!
    }

    /**
     * False when there are no arguments or the key is missing, because getBoolean then returns
     * false.
     */
    protected fun getCheckMyselfParam(): Boolean = arguments != null && arguments!!.getBoolean(
        PARAM_CHECK_MYSELF)

    /**
     * Reads through to the presenter on every access and holds nothing itself.
     */
    val lotteryCombinationData: LotteryCombinationData? get() = presenterInstance.lotteryCombinationData

    /**
     * Null when there are no arguments or no parcelable under the key; initView passes the result
     * unchanged to viewReady.
     */
    fun getDraftCombination(): LotteryCombinationData? = arguments?.getParcelable<LotteryCombinationData>(
        PARAM_COMBINATION_DRAFT)

    /**
     * No-op in the base class; the given toolbar entity is ignored.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}
}
