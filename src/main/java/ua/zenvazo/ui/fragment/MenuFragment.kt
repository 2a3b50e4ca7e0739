/*
 * Shows the main menu screen as the view half of a Moxy presenter pair. Each item's click listener
 * only reports the tap to MenuPresenter, which then calls back into the MenuView methods here to
 * open a screen, toggle the signed-in items, show progress or show a ticket result dialog. Every
 * open method first checks that the navigation controller still sits on the menu destination, so a
 * call arriving after the screen has moved on does nothing. Labels come from LocalePackage keys,
 * and the update card depends on a version code held in the shared mainViewModel.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentMenuBinding
import ua.zenvazo.features.scan.ScanFragment
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection
import ua.zenvazo.mvp.presenter.MenuPresenter
import ua.zenvazo.mvp.view.MenuView
import ua.zenvazo.ui.dialog.TicketLoseDialog
import ua.zenvazo.ui.dialog.TicketWinDialog
import ua.zenvazo.ui.fragment.responsible_game.ResponsibleGameMainFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class MenuFragment : BaseFragment<FragmentMenuBinding>(), MenuView {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentMenuBinding.inflate(inflater, parent, false)

    /**
     * Built through Moxy's delegate, so the presenter's lifetime is managed by Moxy rather than by
     * this fragment's view.
     */
    private val presenter by moxyPresenter { MenuPresenter() }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the presenter is told each time the menu
        // comes back to the front, for example after returning from a child screen.
        presenter.onResume()
    }

    override fun initView() {
        initListeners()
        // Checked once per initView call, so a later change of appCodeVersion does not show or
        // hide the card until the view is set up again.
        binding.cvNewVersion.isVisible = isUpdateAvailable()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // The passed entity is edited in place: no back arrow, the logo as icon and an empty
        // title.
        toolbar.apply {
            isBackButtonEnabled = false

            isIconEnabled = true
            iconResId = R.drawable.ic_logo
            title = ""

            isNavigationToHomeEnabled = true
        }

        // Publishes the edited entity through the shared view model, which is how the toolbar
        // outside this fragment learns the menu's settings.
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun initTexts() = with(binding) {
        tvMenuTickets.text = LocalePackage.getLocaleText("cabinet__tickets__headline")
        tvMenuResults.text = LocalePackage.getLocaleText("nav__results")
        tvMenuFavouriteCombinations.text =
            LocalePackage.getLocaleText("cabinet__combinations__headline")
        tvMenuStatistics.text = LocalePackage.getLocaleText("nav__statistics")
        tvMenuContacts.text = LocalePackage.getLocaleText("nav__contacts")
        tvMenuUnitPos.text = LocalePackage.getLocaleText("sale__points")
        tvMenuNews.text = LocalePackage.getLocaleText("nav__news")
        tvMenuResponsibleGame.text = LocalePackage.getLocaleText("nav__responsible_game")
        tvMenuAboutCompany.text = LocalePackage.getLocaleText("about_us__about_company")
        tvMenuSupport.text = LocalePackage.getLocaleText("cabinet__support")
        tvMenuSettings.text = LocalePackage.getLocaleText("cabinet__settings")
    }

    override fun setAuthorizedItemsVisibility(isVisible: Boolean) = with(binding) {
        // The same flag is passed to all seven signed-in items so they switch together; the other
        // items, such as results and statistics, are left as they are.
        tvMenuProfile.setGone(isVisible)

        tvMenuTickets.setGone(isVisible)
        tvMenuScanTickets.setGone(isVisible)

        tvMenuFavouriteCombinations.setGone(isVisible)
        tvMenuCheckMyself.setGone(isVisible)

        tvMenuResponsibleGame.setGone(isVisible)
        tvMenuSettings.setGone(isVisible)
    }

    override fun openProfile() {
        // Navigation rejects an action that the current destination does not define, so each open
        // method checks that the menu is still current, e.g. when a second tap arrives after the
        // first has already navigated.
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            val directions = MenuFragmentDirections.actionMenuFragmentToProfileFragment()
            if (findNavController().currentDestination?.id == R.id.menuFragment) {
                findNavController().navigate(directions)
            }
        }
    }

    override fun openTickets() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            findNavController().navigate(
                MenuFragmentDirections.actionMenuToTicketsFragment().apply {
                    // The generated directions object carries the tickets screen's arguments; page
                    // is set to "all" before navigating.
                    page = "all"
                }
            )
        }
    }

    override fun openResults() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            // view?.let skips the call when the fragment's view is already gone, since these start
            // helpers take a View rather than the controller.
            view?.let { LotteryListFragment.start(it, LotteryListDirection.RESULTS) }
        }
    }

    override fun openFavouriteCombinations() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            view?.let { FavouritesFragment.start(it) }
        }
    }

    override fun openCheckMyself() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            view?.let { LotteryListFragment.start(it, LotteryListDirection.CHECK_MYSELF) }
        }
    }

    override fun openStatistics() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            view?.let { LotteryListFragment.start(it, LotteryListDirection.STATISTICS) }
        }
    }

    override fun openContacts() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            findNavController().navigate(MenuFragmentDirections.actionMenuToContactsFragment())
        }
    }

    override fun openUnitPos() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            view?.let { SalesPointsFragment.start(it) }
        }
    }

    override fun openNews() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            findNavController().navigate(MenuFragmentDirections.actionMenuToNewsListFragment())
        }
    }

    override fun openResponsibleGame() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            view?.let { ResponsibleGameMainFragment.start(it) }
        }
    }

    override fun openAboutCompany() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            view?.let { AboutCompanyFragment.start(it) }
        }
    }

    override fun openSupport() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            findNavController().navigate(MenuFragmentDirections.actionMenuToContactsFragment())
        }
    }

    override fun openSettings() {
        if (findNavController().currentDestination?.id == R.id.menuFragment) {
            // Settings reuses ProfileFragment, passing true as its second argument.
            view?.let { ProfileFragment.start(it, true) }
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        // The presenter drives this, e.g. while it checks a scanned ticket.
        binding.progressBarHome.setGone(isVisible)
    }

    override fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean
    ) {
        // Shown through childFragmentManager, so the dialog is owned by this fragment; note that
        // lotteryName is passed before isBalanceMethodEnabled, unlike this method's parameter
        // order.
        TicketWinDialog.show(
            childFragmentManager,
            prize,
            ticketNumber,
            lotteryName,
            isBalanceMethodEnabled,
            isInfinityLottery
        )
    }

    override fun showLoseTicketDialog() {
        // Reached when the presenter decides a checked ticket has not won.
        TicketLoseDialog.show(childFragmentManager)
    }

    private fun initListeners() = with(binding) {
        tvMenuProfile.setOnClickListener {
            presenter.profileClicked()
        }

        tvMenuTickets.setOnClickListener {
            presenter.ticketsClicked()
        }

        tvMenuScanTickets.setOnClickListener {
            // Scanning is the one item that opens a screen without the presenter; the scanned code
            // comes back in the callback and is then handed to the presenter with true.
            ScanFragment.start(findNavController(), this@MenuFragment) { code: String ->
                presenter.onCheckOfflineTicketClick(code, true)
            }
        }

        tvMenuResults.setOnClickListener {
            presenter.resultsClicked()
        }

        tvMenuFavouriteCombinations.setOnClickListener {
            presenter.favouriteCombinationsClicked()
        }

        tvMenuCheckMyself.setOnClickListener {
            presenter.checkMyselfClicked()
        }

        tvMenuStatistics.setOnClickListener {
            presenter.statisticsClicked()
        }

        tvMenuContacts.setOnClickListener {
            presenter.contactsClicked()
        }

        tvMenuUnitPos.setOnClickListener {
            presenter.unitPosClicked()
        }

        tvMenuNews.setOnClickListener {
            presenter.newsClicked()
        }

        tvMenuResponsibleGame.setOnClickListener {
            presenter.responsibleGameClicked()
        }

        tvMenuAboutCompany.setOnClickListener {
            presenter.aboutCompanyClicked()
        }

        tvMenuSupport.setOnClickListener {
            presenter.supportClicked()
        }

        tvMenuSettings.setOnClickListener {
            presenter.onSettingsClicked()
        }

        btnDownloadNewVersion.setOnClickListener {
            // requireView is used because a click can only come from this fragment's live view.
            InstallLastVersionFragment.start(requireView())
        }
    }

    // An update exists when the latest known version code is above this build's code
    private fun isUpdateAvailable(): Boolean {
        // The check is strict: an appCodeVersion equal to 112 leaves the card hidden, while 113
        // shows it.
        return 112 < mainViewModel.appCodeVersion
    }
}
