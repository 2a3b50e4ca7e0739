/*
 * Hosts the responsible-gaming section as a tabbed pager. start reaches it from the menu through
 * the navigation graph. initView attaches a ResponsibleGameMainPagerAdapter backed by the child
 * fragment manager and links the tab strip to the pager. initTexts fills the description, and
 * initToolbar publishes the back button, icon and title through the shared main view model.
 */
package ua.zenvazo.ui.fragment.responsible_game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentResponsibleGameMainBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.responsible_game.ResponsibleGameMainPresenter
import ua.zenvazo.mvp.view.responsible_game.ResponsibleGameMainView
import ua.zenvazo.ui.adapter.pager.ResponsibleGameMainPagerAdapter
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.ui.fragment.MenuFragmentDirections
import ua.zenvazo.utils.LocalePackage

/**
 * Главный фрагмент раздела ответственной игры с вкладками.
 */
class ResponsibleGameMainFragment : BaseFragment<FragmentResponsibleGameMainBinding>(),
    ResponsibleGameMainView {

    companion object {

        /**
         * Uses the generated menu-to-responsible-game action, so the view must sit in a navigation
         * host whose current destination is the menu. From any other destination, navigate throws.
         */
        fun start(view: View) {
            val action = MenuFragmentDirections.actionMenuToResponsibleGameFragment()
            view.findNavController().navigate(action)
        }
    }

    private val presenter by moxyPresenter { ResponsibleGameMainPresenter() }

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var responsibleGameMainPagerAdapter: ResponsibleGameMainPagerAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResponsibleGameMainBinding {
        return FragmentResponsibleGameMainBinding.inflate(inflater, container, false)
    }

    override fun initView() = with(binding) {
        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than to
        // the activity's.
        responsibleGameMainPagerAdapter =
            ResponsibleGameMainPagerAdapter(requireContext(), childFragmentManager)
        viewPagerResponsibleGameMain.adapter = responsibleGameMainPagerAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and pager position in sync, so the adapter must be set before this call.
        tabLayoutResponsibleGameMain.setupWithViewPager(viewPagerResponsibleGameMain)
    }

    override fun initTexts() {
        super.initTexts()

        binding.tvResponsibleGameMainDescription.text =
            LocalePackage.getLocaleText("responsibility__responsible_text")
    }

    /**
     * Fills the passed entity, then assigns it to mainViewModel.toolbarEntity so the toolbar can
     * be redrawn from it. A missing locale key gives an empty title instead of null.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = true
        toolbar.iconResId = R.drawable.ic_menu_responsible_game
        toolbar.title = LocalePackage.getLocaleText("nav__responsible_game") ?: ""
        mainViewModel.toolbarEntity.value = toolbar
    }
}
