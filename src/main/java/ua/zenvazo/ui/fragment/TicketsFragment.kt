/*
 * Hosts the ticket lists as tabs in a ViewPager linked to a TabLayout, and sets up the toolbar for
 * the tickets screen. onCreate passes the navigation argument page to the presenter, which later
 * picks the visible tab through navigateToPage. When there are no arguments, the presenter gets no
 * onCreate call at all.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentTicketsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.TicketsPresenter
import ua.zenvazo.mvp.view.TicketsView
import ua.zenvazo.ui.adapter.TicketsPagerAdapter
import ua.zenvazo.utils.LocalePackage

class TicketsFragment : BaseFragment<FragmentTicketsBinding>(), TicketsView {

    private val presenter by moxyPresenter { TicketsPresenter() }

    private lateinit var adapter: TicketsPagerAdapter

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentTicketsBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val page =
                TicketsFragmentArgs.fromBundle(it).page
            presenter.onCreate(page)
        }
    }

    override fun initView() {
        // Uses childFragmentManager so the page fragments stay nested under this fragment.
        adapter = TicketsPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPagerTickets.adapter = adapter
        binding.tabLayoutTickets.setupWithViewPager(binding.viewPagerTickets)
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // Changes the given entity in place and publishes it through the shared view model; if the
        // localized headline is missing, the title is empty.
        mainViewModel.toolbarEntity.value = toolbar.apply {
            isBackButtonEnabled = true
            iconResId = R.drawable.ic_menu_tickets
            title = LocalePackage.getLocaleText("cabinet__tickets__headline") ?: ""
        }
    }

    override fun navigateToPage(position: Int) {
        binding.viewPagerTickets.currentItem = position
    }
}
