/*
 * Start screen that shows a loading image while a Moxy StartScreenPresenter does its startup work,
 * then goes to login or home depending on which view callback the presenter calls. The presenter
 * hands over the lottery configuration, which is stored in the shared lotteryConfigModel, and
 * reports when the language package has loaded so MainActivity can react. On failure the loading
 * image is replaced by an error group whose retry button asks the presenter to try again.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentStartScreenBinding
import ua.zenvazo.features.auth.login.LoginFragment
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.StartScreenPresenter
import ua.zenvazo.mvp.view.StartScreenView
import ua.zenvazo.ui.activity.MainActivity

class StartScreenFragment :
    BaseFragment<FragmentStartScreenBinding>(),
    StartScreenView {

    companion object {
        /**
         * Navigates to the start destination by its id from any screen that holds a NavController.
         */
        fun start(navController: NavController) {
            navController.navigate(R.id.startFragment)
        }
    }

    private val presenter by moxyPresenter { StartScreenPresenter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStartScreenBinding {
        return FragmentStartScreenBinding.inflate(inflater, container, false)
    }

    override fun initToolbar(toolbar: ToolbarEntity) {}

    override fun initView() {
        connectToRemoteConfig()
        initLotteryConfigViewModel()
        binding.btnRetry.setOnClickListener { presenter.retry() }
    }

    override fun openSessionHasEndedDialog() {
        // view?.let skips navigation when the view is already gone, such as when the callback
        // arrives after the view was destroyed.
        view?.let { LoginFragment.startFromStartScreen(it) }
    }

    override fun openHome() {
        view?.let { HomeFragment.startFromStartScreen(it) }
    }

    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        // When lotteryConfigModel is null, the config is not stored anywhere.
        lotteryConfigModel?.lotteryConfig = lotteryConfig
    }

    /**
     * The host activity must be MainActivity; otherwise the cast throws.
     */
    override fun notifyLangPackageLoaded() {
        (activity as MainActivity).onLangPackageLoaded()
    }

    /**
     * title is a string resource id, which is why it goes through setText rather than being
     * assigned as text.
     */
    override fun showError(title: Int) {
        binding.ivStartScreenLoading.isVisible = false
        binding.groupError.isVisible = true
        binding.tvErrorTitle.setText(title)
    }

    override fun hideError() {
        binding.ivStartScreenLoading.isVisible = true
        binding.groupError.isVisible = false
    }

    private fun connectToRemoteConfig() {
    }

}
