/*
 * Maxima version of the shared lottery-combination screen: it inflates the common combination
 * layout and gives the base fragment every included sub-view and sub-binding through overridden
 * getters, so the base class can work with any lottery's layout. The presenter comes from Moxy's
 * delegate and reaches the base class as presenterInstance. On start, initView first prepares the
 * lottery-config model and passes any stored config to the presenter, and only then runs the base
 * setup. When the presenter has to fetch the config itself, it writes the result back through
 * saveLotteryConfigToModel.
 */
package ua.zenvazo.features.lottery.maxima

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.View
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.ElCommonCombinationHeaderBinding
import ua.zenvazo.databinding.FragmentCommonLotteryCombinationBinding
import ua.zenvazo.databinding.PartLotteryCombinationBonusBallBinding
import ua.zenvazo.databinding.PartLotteryCombinationCancelAutoBtnsBinding
import ua.zenvazo.databinding.PartLotteryCombinationCountOfDrawsBinding
import ua.zenvazo.databinding.PartLotteryCombinationCountOfNumbersBinding
import ua.zenvazo.databinding.PartLotteryCombinationRateIncreasingBinding
import ua.zenvazo.databinding.PartLotteryCombinationSystemGameBinding
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.ui.fragment.lottery_combination.LotteryCombinationBaseFragment

class MaximaLotteryCombinationFragment
    : LotteryCombinationBaseFragment<FragmentCommonLotteryCombinationBinding, MaximaLotteryCombinationView>(Lottery.MAXIMA),
    MaximaLotteryCombinationView {

    // Created through Moxy's moxyPresenter delegate, so Moxy, not this fragment instance, owns the
    // presenter's lifetime.
    private val presenter by moxyPresenter { MaximaLotteryCombinationPresenter() }

    companion object {
        val TAG = "MaximaLotteryCombinationFragment"

        /**
         * combinationDraft defaults to null, so a bundle built without a draft still holds the
         * "paramCombinationDraft" key with a null value.
         */
        fun newInstance(
            checkMyself: Boolean,
            combinationDraft: LotteryCombinationData? = null
        ): Fragment {
            val fragment = MaximaLotteryCombinationFragment()
            // bundleOf accepts only types that a Bundle can store, so LotteryCombinationData must
            // be one of them or this call throws IllegalArgumentException at runtime.
            fragment.arguments = bundleOf(
                "paramCheckMyself" to checkMyself,
                "paramCombinationDraft" to combinationDraft
            )
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCommonLotteryCombinationBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentCommonLotteryCombinationBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        // Runs before super.initView so the presenter gets any saved config before the base setup
        // reads from it.
        initViewModel()
        super.initView()
    }

    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        // If lotteryConfigModel is null the assignment is skipped, and the loaded config then
        // lives only in the presenter.
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    // Hands the delegated presenter to the base class, which uses it as the presenter type for
    // this screen.
    override val presenterInstance: MaximaLotteryCombinationPresenter get() = presenter

    // This getter and those below read from binding on each access and cache nothing, so they work
    // only while the view binding exists.
    override val headerIncludeView: View get() = binding.includeCommonCombinationHeader.root

    override val headerCheckMyselfIncludeView: View get() =
        binding.includeCommonCombinationHeaderCheckMyself.root

    override val footerIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.root

    override val combinationRecyclerView: RecyclerView get() =
        binding.rvCommonCombinationList

    // The count-of-draws, rate-increasing, count-of-numbers, system-game and bonus-ball parts are
    // all nested inside the common footer include, not directly under the root binding.
    override val countOfDrawsIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws.root

    override val rateIncreasingIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing.root

    override val countOfNumbersIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers.root

    override val systemGameIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame.root

    override val includeCancelAutoBtnsView: View get() =
        binding.includeCommonCombinationCancelAutoBtns.root

    override val headerCombinationNumberLayout: TextView get() =
        binding.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination

    override val headerCheckMyselfChooseNumbersTextView: TextView get() =
        binding.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers

    // Some includes are exposed both as a root View and as their typed binding, so the base class
    // can toggle visibility and also reach the controls inside.
    override val partLotteryCombinationSystemGameBinding: PartLotteryCombinationSystemGameBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame

    override val bonusBallIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root

    override val partLotteryCombinationBonusBallBinding: PartLotteryCombinationBonusBallBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall

    override val partLotteryCombinationCountOfNumbersBinding: PartLotteryCombinationCountOfNumbersBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers

    override val partLotteryCombinationCountOfDrawsBinding: PartLotteryCombinationCountOfDrawsBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws

    override val partLotteryCombinationCancelAutoBtnsBinding: PartLotteryCombinationCancelAutoBtnsBinding get() =
        binding.includeCommonCombinationCancelAutoBtns

    override val partLotteryCombinationRateIncreasingBinding: PartLotteryCombinationRateIncreasingBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing

    override val elCommonCombinationHeaderBinding: ElCommonCombinationHeaderBinding get() =
        binding.includeCommonCombinationHeader

    private fun initViewModel() {
        // Runs first so that lotteryConfigModel can be set up before it is read on the next line.
        initLotteryConfigViewModel()

        // Passes null when the model or its config is missing, and the presenter ignores null, so
        // its config stays unloaded until loadConfig runs.
        presenter.lotteryConfigModelInit(lotteryConfigModel?.lotteryConfig)
    }

}
