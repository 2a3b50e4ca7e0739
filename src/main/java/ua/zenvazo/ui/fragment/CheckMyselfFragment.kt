/*
 * Shows an instant-check screen for one lottery and sends the combination the user entered to the
 * presenter. The lottery arrives as a navigation argument and is handed to the presenter. The show
 * callbacks place one combination-entry child fragment in the container, filed under that
 * fragment's TAG. On a button press, the child is looked up again by a tag derived from the same
 * argument, and its data goes to the presenter. Results are stored in an activity-scoped view
 * model before the results screen is opened.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentCheckMyselfBinding
import ua.zenvazo.features.lottery.maxima.MaximaLotteryCombinationFragment
import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.viewmodel.CheckMyselfViewModel
import ua.zenvazo.mvp.presenter.CheckMyselfPresenter
import ua.zenvazo.mvp.view.CheckMyselfView
import ua.zenvazo.mvp.view.lottery_combination.LotteryCombinationBaseView
import ua.zenvazo.ui.fragment.lottery_combination.KenoLotteryCombinationFragment
import ua.zenvazo.ui.fragment.lottery_combination.Loto3LotteryCombinationFragment
import ua.zenvazo.ui.fragment.lottery_combination.LotteryCombinationBaseFragment
import ua.zenvazo.ui.fragment.lottery_combination.SuperlotoLotteryCombinationFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.log
import ua.zenvazo.utils.setGone

class CheckMyselfFragment : BaseFragment<FragmentCheckMyselfBinding>(), CheckMyselfView {

    companion object {

        private const val TAG = "CheckMyselfFragment"

        /**
         * Navigates from the lottery list through its generated action, so it must be called while
         * the list screen is the current destination.
         */
        fun start(view: View, lottery: Lottery) {
            val action = LotteryListFragmentDirections.actionLotoListFragmentToCheckMyselfFragment(lottery)
            view.findNavController().navigate(action)
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCheckMyselfBinding {
        return FragmentCheckMyselfBinding.inflate(inflater, parent, false)
    }

    private val presenter by moxyPresenter { CheckMyselfPresenter() }

    /**
     * Obtained from the activity rather than this fragment, so other fragments of the same
     * activity see the stored check results after navigation.
     */
    private lateinit var checkMyselfModel: CheckMyselfViewModel

    private val args: CheckMyselfFragmentArgs by navArgs()

    private lateinit var lottery: Lottery

    /**
     * The view model is set up first, so it exists before any results can be saved; listeners are
     * attached last, after the presenter has the lottery.
     */
    override fun initView() {
        initMyselfViewModel()
        initLottery()
        initListeners()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            title = getString(R.string.menu_check_myself)
            iconResId = R.drawable.ic_menu_check_myself
            isBackButtonEnabled = true
        }
    }

    override fun initTexts() {
        super.initTexts()
        binding.btnCheckMyself.text = LocalePackage.getLocaleText("cabinet__instant__check")
    }

    override fun showKenoLottery() {
        showLotteryFragment(KenoLotteryCombinationFragment.newInstance(true), KenoLotteryCombinationFragment.TAG)
    }

    override fun showMaximaLottery() {
        showLotteryFragment(MaximaLotteryCombinationFragment.newInstance(true), MaximaLotteryCombinationFragment.TAG)
    }

    override fun showSuperlotoLottery() {
        showLotteryFragment(SuperlotoLotteryCombinationFragment.newInstance(true), SuperlotoLotteryCombinationFragment.TAG)
    }

    override fun showLoto3Lottery() {
        showLotteryFragment(Loto3LotteryCombinationFragment.newInstance(true), Loto3LotteryCombinationFragment.TAG)
    }

    override fun saveCheckMyselfResults(results: CheckMyselfResponse) {
        checkMyselfModel.checkMyselfResult = results
    }

    override fun openCheckMyselfResults() {
        val currentDestination = findNavController().currentDestination
        // Skips navigation when another destination is already showing, for example if the
        // callback arrives again after the results screen opened.
        if (currentDestination?.id == R.id.checkMyselfFragment) {
            view?.let {
                // Prefers the lottery from the argument bundle and falls back to the stored field
                // only when no arguments exist.
                val apiName = arguments?.let { bundle -> CheckMyselfFragmentArgs.fromBundle(bundle).lottery.apiName } ?: lottery.apiName
                CheckMyselfResultsFragment.start(it, apiName)
            }
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progressBarCheckMyself.setGone(isVisible)
    }

    override fun setButtonVisibility(isVisible: Boolean) {
        binding.btnCheckMyself.isVisible = isVisible
    }

    private fun initMyselfViewModel() {
        checkMyselfModel = ViewModelProvider(requireActivity()).get(CheckMyselfViewModel::class.java)
    }

    private fun initLottery() {
        arguments?.let {
            lottery = CheckMyselfFragmentArgs.fromBundle(it).lottery
            presenter.initLottery(lottery)
        }
    }

    /**
     * Replace keeps a single child in the container; the tag must match the mapping in
     * getLotteryFragmentTag or the later lookup finds nothing.
     */
    private fun showLotteryFragment(instance: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_check_myself_fragment_container, instance, tag)
            .commit()
    }

    private fun initListeners() {
        binding.btnCheckMyself.setOnClickListener {
            presenter.checkMyselfClicked(getLotteryFragmentData())
        }
    }

    private fun getLotteryFragmentData(): LotteryCombinationData? {
        return try {
            // If the tag is null or no child is committed yet, casting null to this non-null type
            // throws, and the catch returns null to the presenter instead of crashing.
            val fragment = childFragmentManager.findFragmentByTag(getLotteryFragmentTag()) as LotteryCombinationBaseFragment<*, LotteryCombinationBaseView>
            fragment.lotteryCombinationData
        } catch (e: Exception) {
            log(TAG, "getLotteryFragmentData failed", e)
            null
        }
    }

    private fun getLotteryFragmentTag(): String? {
        arguments ?: return null

        val lottery = args.lottery

        // Mirrors the show callbacks: KENO yields the Keno tag used by showKenoLottery, and any
        // lottery not listed falls to the Loto3 tag.
        return when (lottery) {
            Lottery.SUPERLOTO -> SuperlotoLotteryCombinationFragment.TAG
            Lottery.MAXIMA -> MaximaLotteryCombinationFragment.TAG
            Lottery.KENO -> KenoLotteryCombinationFragment.TAG
            else -> Loto3LotteryCombinationFragment.TAG
        }
    }

}
