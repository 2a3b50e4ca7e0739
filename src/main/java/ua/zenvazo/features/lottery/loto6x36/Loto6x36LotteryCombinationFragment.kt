/*
 * Supplies the LOTO 6x36 combination screen to a shared base fragment, which gets every header,
 * footer, list and control view from the getters here. It inflates one common layout and points
 * each getter into its nested include bindings. During view setup it first pulls the lottery
 * config from a shared model and hands it to the presenter, and only then runs the base
 * initialization. When the presenter later loads the config from the network, it writes the result
 * back into that model through saveLotteryConfigToModel.
 */
package ua.zenvazo.features.lottery.loto6x36

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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

/**
 * The LOTO6x36 value passed to the base constructor must match the lottery reported by the
 * presenter, since both describe the same game.
 */
class Loto6x36LotteryCombinationFragment :
    LotteryCombinationBaseFragment<FragmentCommonLotteryCombinationBinding, Loto6x36LotteryCombinationView>(
        Lottery.LOTO6x36
    ), Loto6x36LotteryCombinationView {

    /**
     * The presenter is created through Moxy's delegate instead of by hand, so Moxy owns its
     * lifecycle and attaches this fragment as its view.
     */
    private val presenter by moxyPresenter {
        Loto6x36LotteryCombinationPresenter()
    }

    override val presenterInstance: Loto6x36LotteryCombinationPresenter
        get() = presenter

    /**
     * Each getter reads binding again on every access instead of caching a view, so it always
     * returns the child of the binding that is current at that moment.
     */
    override val headerIncludeView: View
        get() = binding.includeCommonCombinationHeader.root

    override val headerCheckMyselfIncludeView: View
        get() = binding.includeCommonCombinationHeaderCheckMyself.root

    override val footerIncludeView: View
        get() = binding.includeCommonLotteryCombinationFooter.root

    override val combinationRecyclerView: RecyclerView
        get() = binding.rvCommonCombinationList

    /**
     * The footer controls all come from includes inside includeCommonLotteryCombinationFooter; if
     * one include is renamed in the layout, both its root-view getter and its binding getter below
     * must change.
     */
    override val countOfDrawsIncludeView: View
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws.root

    override val rateIncreasingIncludeView: View
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing.root

    override val countOfNumbersIncludeView: View
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers.root

    override val systemGameIncludeView: View
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame.root

    override val includeCancelAutoBtnsView: View
        get() = binding.includeCommonCombinationCancelAutoBtns.root

    override val headerCombinationNumberLayout: TextView
        get() = binding.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination

    override val headerCheckMyselfChooseNumbersTextView: TextView
        get() = binding.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers

    override val partLotteryCombinationSystemGameBinding: PartLotteryCombinationSystemGameBinding
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame

    override val bonusBallIncludeView: View
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root

    override val partLotteryCombinationBonusBallBinding: PartLotteryCombinationBonusBallBinding
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall

    override val partLotteryCombinationCountOfNumbersBinding: PartLotteryCombinationCountOfNumbersBinding
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers

    override val partLotteryCombinationCountOfDrawsBinding: PartLotteryCombinationCountOfDrawsBinding
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws

    override val partLotteryCombinationCancelAutoBtnsBinding: PartLotteryCombinationCancelAutoBtnsBinding
        get() = binding.includeCommonCombinationCancelAutoBtns

    override val partLotteryCombinationRateIncreasingBinding: PartLotteryCombinationRateIncreasingBinding
        get() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing

    override val elCommonCombinationHeaderBinding: ElCommonCombinationHeaderBinding
        get() = binding.includeCommonCombinationHeader

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCommonLotteryCombinationBinding {
        return FragmentCommonLotteryCombinationBinding.inflate(inflater, parent, false)
    }

    /**
     * The order matters: the presenter receives the stored config before the base class runs its
     * own view setup.
     */
    override fun initView() {
        initViewModel()
        super.initView()
    }

    /**
     * If the model holds no config, lotteryConfigModelInit leaves the presenter without one, and
     * its isLotteryCommonConfigLoaded stays false.
     */
    private fun initViewModel() {
        initLotteryConfigViewModel()
        presenter.lotteryConfigModelInit(lotteryConfigModel?.lotteryConfig)
    }

    /**
     * The presenter calls this after a successful games request. If lotteryConfigModel is null,
     * the safe call simply drops the config.
     */
    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    companion object {
        val TAG = "Loto6x36LotteryCombinationFragment"

        /**
         * The bundle keys must match what the base fragment reads. combinationDraft defaults to
         * null, so the screen can be opened without an existing draft.
         */
        fun newInstance(
            checkMyself: Boolean,
            combinationDraft: LotteryCombinationData? = null
        ): Fragment = Loto6x36LotteryCombinationFragment().apply {
            arguments = bundleOf(
                "paramCheckMyself" to checkMyself,
                "paramCombinationDraft" to combinationDraft
            )
        }
    }
}
