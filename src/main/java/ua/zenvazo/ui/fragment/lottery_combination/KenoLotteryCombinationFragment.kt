/*
 * Binds the shared lottery-combination screen to the Keno lottery. The base fragment is built with
 * Lottery.KENO and drives the combination UI. This class supplies the inflated layout, the Moxy
 * presenter, and getters that map each header, footer, list and button section of the common
 * binding onto the base's abstract members. In initView it first sets up the lottery-config view
 * model and hands its current config to the presenter, and only then runs the base initialisation.
 * Config passed back through saveLotteryConfigToModel is written into that same model.
 */
package ua.zenvazo.ui.fragment.lottery_combination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import moxy.ktx.moxyPresenter

import ua.zenvazo.databinding.FragmentCommonLotteryCombinationBinding
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.lottery_combination.KenoLotteryCombinationPresenter
import ua.zenvazo.mvp.view.lottery_combination.KenoLotteryCombinationView

class KenoLotteryCombinationFragment :
    LotteryCombinationBaseFragment<FragmentCommonLotteryCombinationBinding, KenoLotteryCombinationView>(
        Lottery.KENO
    ), KenoLotteryCombinationView {

    /**
     * moxyPresenter creates the presenter through Moxy's delegate tied to this view;
     * presenterInstance exposes it to the base class.
     */
    private val presenter by moxyPresenter {
        KenoLotteryCombinationPresenter()
    }

    companion object {
        val TAG = KenoLotteryCombinationFragment::class.java.simpleName

        /**
         * The bundle keys must match the ones the reading side looks up. A missing draft is stored
         * as a null entry. bundleOf throws IllegalArgumentException if LotteryCombinationData is
         * not a type a Bundle can hold.
         */
        fun newInstance(
            checkMyself: Boolean,
            combinationDraft: LotteryCombinationData? = null,
        ): Fragment =
            KenoLotteryCombinationFragment().apply {
                arguments = bundleOf(
                    "paramCheckMyself" to checkMyself,
                    "paramCombinationDraft" to combinationDraft
                )
            }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentCommonLotteryCombinationBinding
            .inflate(inflater, parent, false)

    /**
     * initViewModel must run before super.initView, so the presenter already holds the current
     * config when the base initialisation starts.
     */
    override fun initView() {
        initViewModel()
        super.initView()
    }

    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        // The safe call drops the config silently when no model has been obtained yet.
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    override val presenterInstance get() = presenter

    override val headerIncludeView: View get() = binding.includeCommonCombinationHeader.root

    override val headerCheckMyselfIncludeView: View get() =
        binding.includeCommonCombinationHeaderCheckMyself.root

    /**
     * The footer include nests the draws, rate, count-of-numbers, system-game and bonus-ball
     * includes. The *IncludeView getters return a nested include's root view for whole-section
     * handling. The part*Binding getters return the include binding itself, giving access to its
     * child views.
     */
    override val footerIncludeView: View get() = binding.includeCommonLotteryCombinationFooter.root

    override val combinationRecyclerView get() = binding.rvCommonCombinationList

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

    override val headerCombinationNumberLayout get() =
        binding.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination

    override val headerCheckMyselfChooseNumbersTextView get() =
        binding.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers

    override val partLotteryCombinationSystemGameBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame

    override val partLotteryCombinationCountOfNumbersBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers

    override val partLotteryCombinationCountOfDrawsBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws

    override val partLotteryCombinationCancelAutoBtnsBinding get() =
        binding.includeCommonCombinationCancelAutoBtns

    override val partLotteryCombinationRateIncreasingBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing

    override val elCommonCombinationHeaderBinding get() = binding.includeCommonCombinationHeader

    override val bonusBallIncludeView: View get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root

    override val partLotteryCombinationBonusBallBinding get() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall

    /**
     * lotteryConfigModel is read right after initLotteryConfigViewModel, so that call must set it
     * first. Otherwise the presenter receives null.
     */
    private fun initViewModel() {
        initLotteryConfigViewModel()
        presenter.lotteryConfigModelInit(lotteryConfigModel?.lotteryConfig)
    }
}
