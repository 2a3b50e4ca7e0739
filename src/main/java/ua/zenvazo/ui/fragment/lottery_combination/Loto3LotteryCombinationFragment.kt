/*
 * Drives a Loto3 combination-picking screen that shows three number lists side by side and
 * forwards every user action to a Moxy presenter, which calls back through the view interface to
 * refresh the lists and restyle the buttons. The first list uses the base class's
 * combinationRecyclerView and combinationAdapter, and this class adds combinationAdapter2 and
 * combinationAdapter3 for the second and third lists. initAdapter must run before initContentList
 * and before any Cancel/Auto click, because those steps dereference the extra adapters with !!.
 * The accuracy, arbitrary and system header buttons report clicks to the presenter, which then
 * sets their backgrounds and text colours through the setCombinationType* callbacks.
 */
package ua.zenvazo.ui.fragment.lottery_combination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.ElCommonCombinationHeaderBinding
import ua.zenvazo.databinding.FragmentLoto3LotteryCombinationBinding
import ua.zenvazo.databinding.PartLotteryCombinationBonusBallBinding
import ua.zenvazo.databinding.PartLotteryCombinationCancelAutoBtnsBinding
import ua.zenvazo.databinding.PartLotteryCombinationCountOfDrawsBinding
import ua.zenvazo.databinding.PartLotteryCombinationCountOfNumbersBinding
import ua.zenvazo.databinding.PartLotteryCombinationRateIncreasingBinding
import ua.zenvazo.databinding.PartLotteryCombinationSystemGameBinding
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.lottery_combination.Loto3LotteryCombinationPresenter
import ua.zenvazo.mvp.view.lottery_combination.Loto3LotteryCombinationView
import ua.zenvazo.ui.adapter.list.LotteryCombinationListAdapter
import ua.zenvazo.utils.getColor
import ua.zenvazo.utils.getDrawable
import ua.zenvazo.utils.setGone

class Loto3LotteryCombinationFragment : LotteryCombinationBaseFragment<FragmentLoto3LotteryCombinationBinding, Loto3LotteryCombinationView>(Lottery.LOTO3), Loto3LotteryCombinationView {
    /**
     * The moxyPresenter delegate supplies the presenter, and the lambda only says how to build it,
     * so code here reads the delegate and never calls the constructor directly.
     */
    private val presenter by moxyPresenter { Loto3LotteryCombinationPresenter() }
    /**
     * Stays null until initAdapter runs, and the show/notify callbacks below silently do nothing
     * while it is null.
     */
    private var combinationAdapter2: LotteryCombinationListAdapter? = null
    private var combinationAdapter3: LotteryCombinationListAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoto3LotteryCombinationBinding {
        return FragmentLoto3LotteryCombinationBinding.inflate(inflater, parent, false)
    }

    /**
     * initViewModel runs before super.initView, so the presenter already has the lottery config,
     * or null, when the base initialisation starts.
     */
    override fun initView() {
        initViewModel()
        super.initView()
    }

    /**
     * With a null model the safe call skips the assignment and the config is dropped without an
     * error.
     */
    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        // model is maybe null
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    /**
     * Hands the base class this fragment's presenter instance.
     */
    override val presenterInstance: Loto3LotteryCombinationPresenter get() {
        return presenter
    }

    /**
     * This getter and every binding-backed getter below throw a NullPointerException if called
     * while binding is null.
     */
    override val headerIncludeView: View get() {
        return binding!!.includeCommonCombinationHeader.root
    }

    override val headerCheckMyselfIncludeView: View get() {
        return binding!!.includeCommonCombinationHeaderCheckMyself.root
    }

    override val footerIncludeView: View get() {
        return binding!!.includeCommonLotteryCombinationFooter.root
    }

    /**
     * Returns the first of the three lists, so base-class list code only ever targets
     * rvLoto3CombinationList1.
     */
    override val combinationRecyclerView: RecyclerView get() {
        return binding!!.rvLoto3CombinationList1
    }

    override val countOfDrawsIncludeView: View get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws.root
    }

    override val rateIncreasingIncludeView: View get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing.root
    }

    override val countOfNumbersIncludeView: View get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers.root
    }

    override val systemGameIncludeView: View get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame.root
    }

    override val includeCancelAutoBtnsView: View get() {
        return binding!!.includeCommonCombinationCancelAutoBtns.root
    }

    override val partLotteryCombinationSystemGameBinding: PartLotteryCombinationSystemGameBinding get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame
    }

    override val partLotteryCombinationCountOfNumbersBinding: PartLotteryCombinationCountOfNumbersBinding get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers
    }

    override val partLotteryCombinationCountOfDrawsBinding: PartLotteryCombinationCountOfDrawsBinding get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws
    }

    override val partLotteryCombinationCancelAutoBtnsBinding: PartLotteryCombinationCancelAutoBtnsBinding get() {
        return binding!!.includeCommonCombinationCancelAutoBtns
    }

    override val partLotteryCombinationRateIncreasingBinding: PartLotteryCombinationRateIncreasingBinding get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing
    }

    override val elCommonCombinationHeaderBinding: ElCommonCombinationHeaderBinding get() {
        return binding!!.includeCommonCombinationHeader
    }

    override val bonusBallIncludeView: View get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root
    }

    override val partLotteryCombinationBonusBallBinding: PartLotteryCombinationBonusBallBinding get() {
        return binding!!.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall
    }

    /**
     * Replaces only the second list's data, and the first and third lists are untouched.
     */
    override fun showCombination2Numbers(numbers: List<LotteryCombinationListItem>) {
        if (combinationAdapter2 != null) {
            combinationAdapter2!!.setNewData(numbers)
        }
    }

    override fun showCombination3Numbers(numbers: List<LotteryCombinationListItem>) {
        if (combinationAdapter3 != null) {
            combinationAdapter3!!.setNewData(numbers)
        }
    }

    /**
     * Forces a full rebind of every visible row in the second list, with no per-item diff.
     */
    override fun notifyCombination2ItemsChanged() {
        if (combinationAdapter2 != null) {
            combinationAdapter2!!.notifyDataSetChanged()
        }
    }

    override fun notifyCombination3ItemsChanged() {
        if (combinationAdapter3 != null) {
            combinationAdapter3!!.notifyDataSetChanged()
        }
    }

    /**
     * The presenter passes resource ids, and the getDrawable extension turns them into the
     * drawable applied here.
     */
    override fun setCombinationTypeAccuracyBg(bgResId: Int) {
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsAccuracy
            .background = bgResId.getDrawable()
    }

    override fun setCombinationTypeAccuracyTextColor(colorResId: Int) {
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsAccuracy.setTextColor(colorResId.getColor())
    }

    override fun setCombinationTypeArbitraryBg(bgResId: Int) {
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsArbitrary
            .background = bgResId.getDrawable()
    }

    override fun setCombinationTypeArbitraryTextColor(colorResId: Int) {
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsArbitrary.setTextColor(colorResId.getColor())
    }

    override fun setCombinationTypeSystemBg(bgResId: Int) {
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsSystem
            .background = bgResId.getDrawable()
    }

    override fun setCombinationTypeSystemTextColor(colorResId: Int) {
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsSystem.setTextColor(colorResId.getColor())
    }

    override val headerCombinationNumberLayout: TextView get() {
        return binding!!.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination
    }

    override val headerCheckMyselfChooseNumbersTextView: TextView get() {
        return binding!!.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers
    }

    /**
     * Each adapter gets its own ArrayList copy of combArr, so changes the presenter makes through
     * one list's data leave the other lists unaffected. For example, one input list of five items
     * yields three independent five-item lists.
     */
    override fun showCombinationNumbers(combArr: List<LotteryCombinationListItem>) {
        super.showCombinationNumbers(ArrayList(combArr))
        if (combinationAdapter2 != null) {
            combinationAdapter2!!.setNewData(ArrayList(combArr))
        }
        if (combinationAdapter3 != null) {
            combinationAdapter3!!.setNewData(ArrayList(combArr))
        }
    }

    /**
     * Precondition: combinationAdapter2 and combinationAdapter3 must already exist, or the !! in
     * the calls below throws before any click listener is attached.
     */
    override fun initContentList(combinationRecyclerView: RecyclerView, combAdapter: LotteryCombinationListAdapter) {
        super.initContentList(combinationRecyclerView, combAdapter)
        super.initContentList(binding!!.rvLoto3CombinationList2, combinationAdapter2!!)
        super.initContentList(binding!!.rvLoto3CombinationList3, combinationAdapter3!!)

        // 1 combination list item clicked
        if (combinationAdapter != null) {
            // combination list adapter must be initialized
            combinationAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
                presenter.combination1NumberClicked(
                    adapter.getItem(i) as LotteryCombinationListItem,
                    combinationAdapter!!.data
                )
            }
        }
        // 2 combination list item clicked
        if (combinationAdapter2 != null) {
            // combination list adapter must be initialized
            combinationAdapter2!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
                presenter.combination2NumberClicked(
                    adapter.getItem(i) as LotteryCombinationListItem,
                    combinationAdapter2!!.data
                )
            }
        }
        // 3 combination list item clicked
        if (combinationAdapter3 != null) {
            // combination list adapter must be initialized
            combinationAdapter3!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
                presenter.combination3NumberClicked(
                    adapter.getItem(i) as LotteryCombinationListItem,
                    combinationAdapter3!!.data
                )
            }
        }
    }

    /**
     * Calls setGone(false) on the type-button row after the base footer setup, which is the
     * opposite of what showFooter does.
     */
    override fun setFooterForCheckMySelf() {
        super.setFooterForCheckMySelf()
        binding!!.includeLoto3CombinationHeaderBtns.root.setGone(false)
    }

    override fun showFooter() {
        super.showFooter()
        // Calls setGone(true) on the same row that setFooterForCheckMySelf changes, so whichever
        // of the two methods runs last decides the row's state.
        binding!!.includeLoto3CombinationHeaderBtns.root.setGone(true)
    }

    /**
     * Calls initLotteryConfigViewModel before reading lotteryConfigModel, so the presenter
     * receives whatever that call leaves in the model.
     */
    private fun initViewModel() {
        initLotteryConfigViewModel()
        // model is maybe null
        presenter.lotteryConfigModelInit(lotteryConfigModel?.lotteryConfig)
    }

    /**
     * The base listeners are attached first, and then this fragment's three type buttons and the
     * Cancel/Auto pair are wired.
     */
    override fun initListeners() {
        super.initListeners()
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsAccuracy
            .setOnClickListener { v: View? -> presenter.accuracyBtnClicked() }
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsArbitrary
            .setOnClickListener { v: View? -> presenter.arbitraryBtnClicked() }
        binding!!.includeLoto3CombinationHeaderBtns.btnLoto3CombTypeBtnsSystem
            .setOnClickListener { v: View? -> presenter.systemBtnClicked() }
        // Cancel and Auto both send all three adapters' data in list order. A click before
        // initAdapter has run throws on the !! dereferences.
        binding!!.includeCommonCombinationCancelAutoBtns.btnLotteryCombCancelAutoBtnsCancel
            .setOnClickListener { v: View? ->
                presenter.combinationCancelClicked(
                    combinationAdapter!!.data,
                    combinationAdapter2!!.data,
                    combinationAdapter3!!.data
                )
            }
        binding!!.includeCommonCombinationCancelAutoBtns.btnLotteryCombCancelAutoBtnsAuto
            .setOnClickListener { v: View? ->
                presenter.combinationAutoClicked(
                    combinationAdapter!!.data,
                    combinationAdapter2!!.data,
                    combinationAdapter3!!.data
                )
            }
    }

    /**
     * Both extra adapters use the same lottery type and the same width value as one another, read
     * when this method runs.
     */
    override fun initAdapter() {
        super.initAdapter()
        combinationAdapter2 = LotteryCombinationListAdapter(Lottery.LOTO3, getCombinationRecyclerViewWidthPx())
        combinationAdapter3 = LotteryCombinationListAdapter(Lottery.LOTO3, getCombinationRecyclerViewWidthPx())
    }

    /**
     * Turns off animation for the given view and then for all three lists. When the given view is
     * combinationRecyclerView, the first list is processed twice.
     */
    override fun disableCombinationListItemAnim(recyclerView: RecyclerView) {
        super.disableCombinationListItemAnim(recyclerView)
        super.disableCombinationListItemAnim(binding!!.rvLoto3CombinationList1)
        super.disableCombinationListItemAnim(binding!!.rvLoto3CombinationList2)
        super.disableCombinationListItemAnim(binding!!.rvLoto3CombinationList3)
    }

    companion object {
        val TAG = "Loto3LotteryCombinationFragment"
        /**
         * Packs the arguments under the keys "paramCheckMyself" and "paramCombinationDraft". The
         * draft defaults to null and is then stored as a null bundle value. bundleOf throws
         * IllegalArgumentException if LotteryCombinationData is not a type a Bundle accepts.
         */
        fun newInstance(checkMyself: Boolean, combinationDraft: LotteryCombinationData? = null): Fragment {
            val fragment = Loto3LotteryCombinationFragment()
            fragment.setArguments(
                bundleOf(
                    "paramCheckMyself" to checkMyself,
                    "paramCombinationDraft" to combinationDraft
                )
            )
            return fragment
        }
    }
}
