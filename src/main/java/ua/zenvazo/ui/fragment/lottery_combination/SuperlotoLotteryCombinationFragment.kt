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

class SuperlotoLotteryCombinationFragment : LotteryCombinationBaseFragment<FragmentCommonLotteryCombinationBinding, SuperlotoLotteryCombinationView>(
    Lottery.SUPERLOTO), SuperlotoLotteryCombinationView {

    /**
     * moxyPresenter creates the presenter lazily on first access.
     */
    private val presenter by moxyPresenter { SuperlotoLotteryCombinationPresenter() }
    override fun getPresenterInstance(): SuperlotoLotteryCombinationPresenter = presenter

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentCommonLotteryCombinationBinding.inflate(inflater, parent, false)

    override fun getHeaderIncludeView(): View = binding.includeCommonCombinationHeader.root

    override fun getHeaderCheckMyselfIncludeView(): View = binding.includeCommonCombinationHeaderCheckMyself.root

    override fun getFooterIncludeView(): View = binding.includeCommonLotteryCombinationFooter.root

    override fun getCombinationRecyclerView(): RecyclerView = binding.rvCommonCombinationList

    override fun getCountOfDrawsIncludeView(): View = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws.root

    override fun getRateIncreasingIncludeView(): View  = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing.root

    override fun getCountOfNumbersIncludeView(): View = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers.root

    override fun getSystemGameIncludeView(): View = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame.root

    override fun getIncludeCancelAutoBtnsView(): View = binding.includeCommonCombinationCancelAutoBtns.root

    override fun getHeaderCombinationNumberLayout(): TextView = binding.includeCommonCombinationHeader.tvCommonCombinationHeaderCombination

    override fun getHeaderCheckMyselfChooseNumbersTextView(): TextView = binding.includeCommonCombinationHeaderCheckMyself.tvCommonCombinationHeaderCheckMyselfChooseNumbers

    override fun getPartLotteryCombinationSystemGameBinding() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterSystemGame

    override fun getPartLotteryCombinationCountOfNumbersBinding() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfNumbers

    override fun getPartLotteryCombinationCountOfDrawsBinding() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterCountOfDraws

    override fun getPartLotteryCombinationCancelAutoBtnsBinding() = binding.includeCommonCombinationCancelAutoBtns

    override fun getPartLotteryCombinationRateIncreasingBinding() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterRateIncreasing

    override fun getElCommonCombinationHeaderBinding() = binding.includeCommonCombinationHeader

    override fun getBonusBallIncludeView(): View = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall.root

    override fun getPartLotteryCombinationBonusBallBinding() = binding.includeCommonLotteryCombinationFooter.includeCommonCombinationFooterBonusBall

    /**
     * The presenter is given the stored config before the base setup runs, so that setup works
     * against the current config.
     */
    override fun initView() {
        initViewModel()
        super.initView()
    }

    /**
     * This runs again on every resume, not only at first setup, so the presenter is handed the
     * config as stored now. It runs before super.onResume().
     */
    override fun onResume() {
        initViewModel()
        super.onResume()
    }

    /**
     * If getLotteryConfigModel() returns null, the config is dropped without error.
     */
    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        getLotteryConfigModel()?.setLotteryConfig(lotteryConfig)
    }

    /**
     * This runs from both initView and onResume, so it may run more than once per fragment. The
     * presenter can receive null here when no config model or config is available.
     */
    private fun initViewModel() {
        initLotteryConfigViewModel()
        presenter.lotteryConfigModelInit(getLotteryConfigModel()?.getLotteryConfig())
    }

    companion object {
        val TAG: String = "SuperlotoLotteryCombinationFragment"

        /**
         * The argument keys are plain strings, so any reader must use the same names.
         * combinationDraft defaults to null and is stored as a null value under its key. bundleOf
         * throws IllegalArgumentException for a value type a Bundle cannot hold.
         */
        fun newInstance(
            checkMyself: Boolean,
            combinationDraft: LotteryCombinationData? = null
        ): Fragment = SuperlotoLotteryCombinationFragment().apply {
            arguments = bundleOf(
                "paramCheckMyself" to checkMyself,
                "paramCombinationDraft" to combinationDraft
            )
        }
    }
}
