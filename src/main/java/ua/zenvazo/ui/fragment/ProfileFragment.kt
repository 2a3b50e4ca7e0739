/*
 * Shows the user's profile as tabbed pages, with a Moxy presenter driving it through ProfileView
 * callbacks. Other screens enter through start, which passes openSettings and amountToRecharge as
 * navigation arguments. initView reads those arguments to build the pager and, when asked, jump to
 * the settings tab. The balance text is seeded from the shared mainViewModel and replaced whenever
 * setUserBalance is called.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import moxy.ktx.moxyPresenter

import ua.zenvazo.databinding.FragmentProfileBinding
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.ProfilePresenter
import ua.zenvazo.mvp.view.ProfileView
import ua.zenvazo.ui.adapter.pager.ProfilePagerAdapter
import ua.zenvazo.utils.LocalePackage

class ProfileFragment : BaseFragment<FragmentProfileBinding>(), ProfileView {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Created through moxyPresenter so the presenter outlives configuration changes instead of
     * being rebuilt with the fragment.
     */
    private val presenter by moxyPresenter { ProfilePresenter() }

    private val args by navArgs<ProfileFragmentArgs>()

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    companion object {
        /**
         * With the defaults the first tab opens and 0 is passed on as the recharge amount; the
         * view must sit in a graph where the menu action to this screen exists.
         */
        fun start(view: View, openSettings: Boolean = false, amountToRecharge: Int = 0) =
            view.findNavController().navigate(
                MenuFragmentDirections.actionToProfileFragment().apply {
                    setOpenSettings(openSettings)
                    setAmountToRecharge(amountToRecharge)
                }
            )
    }

    private lateinit var adapter: ProfilePagerAdapter

    override fun initView() {
        // Must be assigned before the adapter.count read below, since the lateinit field throws if
        // read unset.
        adapter = ProfilePagerAdapter(childFragmentManager, args.amountToRecharge)
        binding.viewPagerProfileContainer.adapter = adapter
        binding.tabLayoutProfile.setupWithViewPager(binding.viewPagerProfileContainer)

        binding.ivProfileToolbarBack.setOnClickListener { presenter.onBackClick() }
        binding.ivProfileToolbarSettings.setOnClickListener { presenter.onSettingsClick() }
        // Shows the balance cached in the shared view model until setUserBalance supplies a fresh
        // value.
        binding.tvProfileBalance.text = mainViewModel.balance.value
        // The settings page is the last tab
        if (args.openSettings) binding.viewPagerProfileContainer.setCurrentItem(adapter.count - 1, true)
    }

    override fun initTexts() {
        super.initTexts()
        binding.tvProfileOnYourBalance.text = LocalePackage.getLocaleText("cabinet__on_your_balance")
    }

    override fun initToolbar(toolbar: ToolbarEntity) {

    }

    override fun openSettingsTab() {
        // Fixed index 3, set without the smooth scroll used in initView.
        binding.viewPagerProfileContainer.currentItem = 3
    }

    override fun setUserBalance(balance: String) {
        binding.tvProfileBalance.text = balance
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun storeUserBalance(data: UserBalanceResponse) {
        // Kept in the shared view model so other screens using mainViewModel can read the full
        // balance response.
        mainViewModel.userBalanceData.value = data
    }

    override fun openSessionHasEndedDialog() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToLoginFragment())
    }
}
