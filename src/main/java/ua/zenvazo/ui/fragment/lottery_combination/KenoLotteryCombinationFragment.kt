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
     * Moxy creates the presenter on first access and keeps it across configuration changes, so
     * state held in it outlives a recreated view.
     */
    private val presenter by moxyPresenter {
        KenoLotteryCombinationPresenter()
    }

    companion object {
        val TAG = KenoLotteryCombinationFragment::class.java.simpleName

        fun newInstance(
            checkMyself: Boolean,
            combinationDraft: LotteryCombinationData? = null,
        ): Fragment =
            KenoLotteryCombinationFragment().apply {
                // With no draft, the bundle still holds the draft key with a null value, so a
                // lookup finds the key but returns null.
                arguments = bundleOf(
                    "paramCheckMyself" to checkMyself,
                    "paramCombinationDraft" to combinationDraft
                )
            }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentCommonLotteryCombinationBinding
            .inflate(inflater, parent, false)

    /**
     * The view model is set up and the presenter receives the stored config before the base setup
     * runs, so that setup already sees the config.
     */
    override fun initView() {
        initViewModel()
        super.initView()
    }

    /**
     * Nothing is saved when no config model is available; the call is skipped without error.
     */
    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        getLotteryConfigModel()?.lotteryConfig = lotteryConfig
    }

    override fun getPresenterInstance() = presenter

    override fun getHeaderIncludeView(): View = binding.includeCommonCombinationHeader.root

    override fun getHeaderCheckMyselfIncludeView(): View =
        binding.includeCommonCombinationHeaderCheckMyself.root

    override fun getFooterIncludeView(): View = binding.includeCommonLotteryCombinationFooter.root

    override fun getCombinationRecyclerView() = binding.rvCommonCombinationList

    /**
     * The draws, rate, numbers, system game and bonus ball parts are all nested inside the single
     * included footer layout.
     */
    override fun getCountOfDrawsIncludeView(): View =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws.root

    override fun getRateIncreasingIncludeView(): View =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing.root

    override fun getCountOfNumbersIncludeView(): View =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers.root

    override fun getSystemGameIncludeView(): View =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame.root

    override fun getIncludeCancelAutoBtnsView(): View =
        binding.includeCommonCombinationCancelAutoBtns.root

    override fun getHeaderCombinationNumberLayout() =
        binding.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination

    override fun getHeaderCheckMyselfChooseNumbersTextView() =
        binding.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers

    override fun getPartLotteryCombinationSystemGameBinding() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame

    override fun getPartLotteryCombinationCountOfNumbersBinding() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers

    override fun getPartLotteryCombinationCountOfDrawsBinding() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws

    override fun getPartLotteryCombinationCancelAutoBtnsBinding() =
        binding.includeCommonCombinationCancelAutoBtns

    override fun getPartLotteryCombinationRateIncreasingBinding() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing

    override fun getElCommonCombinationHeaderBinding() = binding.includeCommonCombinationHeader

    override fun getBonusBallIncludeView(): View =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root

    override fun getPartLotteryCombinationBonusBallBinding() =
        binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall

    /**
     * The config passed on is null when no config model exists or it holds no config yet.
     */
    private fun initViewModel() {
        initLotteryConfigViewModel()
        presenter.lotteryConfigModelInit(getLotteryConfigModel()?.lotteryConfig)
    }
}
