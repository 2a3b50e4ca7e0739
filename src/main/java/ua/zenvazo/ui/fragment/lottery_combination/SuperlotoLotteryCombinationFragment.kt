/*
 * Shows the Superloto combination screen by handing pieces of the shared combination layout to the
 * base fragment's abstract view hooks and wiring in a Moxy presenter. Each overridden property
 * reads through binding to a header, footer, list or button include, so the base class can drive
 * them without knowing the layout. Before the base class runs its own setup in initView and
 * onResume, the lottery config is loaded into the presenter. Instances come from newInstance,
 * which stores the check-myself flag and an optional draft in the arguments bundle.
 */
package ua.zenvazo.ui.fragment.lottery_combination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentCommonLotteryCombinationBinding
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.lottery_combination.SuperlotoLotteryCombinationPresenter
import ua.zenvazo.mvp.view.lottery_combination.SuperlotoLotteryCombinationView

/**
 * Passes Lottery.SUPERLOTO to the base constructor, which selects the lottery this screen works
 * with.
 */
class SuperlotoLotteryCombinationFragment : LotteryCombinationBaseFragment<FragmentCommonLotteryCombinationBinding, SuperlotoLotteryCombinationView>(
    Lottery.SUPERLOTO), SuperlotoLotteryCombinationView {

    /**
     * Moxy's delegate supplies the presenter, and presenterInstance hands the same object to the
     * base class under its concrete type.
     */
    private val presenter by moxyPresenter { SuperlotoLotteryCombinationPresenter() }
    override val presenterInstance: SuperlotoLotteryCombinationPresenter get() = presenter

    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentCommonLotteryCombinationBinding.inflate(inflater, parent, false)

    /**
     * These getters read binding on every access, so they only give a view while the binding
     * exists.
     */
    override val headerIncludeView: View get() = binding.includeCommonCombinationHeader.root

    override val headerCheckMyselfIncludeView: View get() = binding.includeCommonCombinationHeaderCheckMyself.root

    override val footerIncludeView: View get() = binding.includeCommonLotteryCombinationFooter.root

    override val combinationRecyclerView: RecyclerView get() = binding.rvCommonCombinationList

    /**
     * The footer's sub-sections are nested includes, reached through
     * includeCommonLotteryCombinationFooter.
     */
    override val countOfDrawsIncludeView: View get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws.root

    override val rateIncreasingIncludeView: View  get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing.root

    override val countOfNumbersIncludeView: View get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers.root

    override val systemGameIncludeView: View get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame.root

    override val includeCancelAutoBtnsView: View get() = binding.includeCommonCombinationCancelAutoBtns.root

    override val headerCombinationNumberLayout: TextView get() = binding.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination

    override val headerCheckMyselfChooseNumbersTextView: TextView get() = binding.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers

    override val partLotteryCombinationSystemGameBinding get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame

    override val partLotteryCombinationCountOfNumbersBinding get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers

    override val partLotteryCombinationCountOfDrawsBinding get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws

    override val partLotteryCombinationCancelAutoBtnsBinding get() = binding.includeCommonCombinationCancelAutoBtns

    override val partLotteryCombinationRateIncreasingBinding get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing

    override val elCommonCombinationHeaderBinding get() = binding.includeCommonCombinationHeader

    override val bonusBallIncludeView: View get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root

    override val partLotteryCombinationBonusBallBinding get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall

    /**
     * initViewModel runs first so the presenter already holds the config when the base setup runs.
     */
    override fun initView() {
        initViewModel()
        super.initView()
    }

    /**
     * Loads the model's current config into the presenter again each time the screen resumes.
     */
    override fun onResume() {
        initViewModel()
        super.onResume()
    }

    /**
     * If lotteryConfigModel returns null, the config is dropped without error.
     */
    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        // Writes the config back to the shared model, so the next initViewModel call passes this
        // value to the presenter.
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    private fun initViewModel() {
        // This call comes first so that lotteryConfigModel is set up before it is read on the next
        // line.
        initLotteryConfigViewModel()
        presenter.lotteryConfigModelInit(lotteryConfigModel?.lotteryConfig)
    }

    companion object {
        val TAG: String = "SuperlotoLotteryCombinationFragment"

        fun newInstance(
            checkMyself: Boolean,
            combinationDraft: LotteryCombinationData? = null
        ): Fragment = SuperlotoLotteryCombinationFragment().apply {
            // The keys are plain strings, so any code reading these arguments must use the same
            // spelling. A null draft is stored as a null entry, and bundleOf throws if the draft's
            // type cannot be put into a Bundle.
            arguments = bundleOf(
                "paramCheckMyself" to checkMyself,
                "paramCombinationDraft" to combinationDraft
            )
        }
    }
}
