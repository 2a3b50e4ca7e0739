/*
 * Shows one list of tickets as a paged RecyclerView, chosen by the ticket type string passed in
 * arguments and driven by a Moxy presenter. The fragment forwards lifecycle events, load-more
 * requests, row clicks and the paid-win callback to the presenter. The presenter answers through
 * TicketListView: it fills the adapter, ends or fails paging, updates or removes rows, toggles
 * loaders, shows win or lose dialogs or navigates. The adapter is built only in initRecycler, so
 * any view callback that touches ticketAdapter needs initView to have run first.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentTicketListBinding
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.TicketListPresenter
import ua.zenvazo.mvp.view.PayWinPrizeCallback
import ua.zenvazo.mvp.view.TicketListView
import ua.zenvazo.ui.adapter.TicketListAdapterNew
import ua.zenvazo.ui.dialog.LoadingDialog
import ua.zenvazo.ui.dialog.TicketLoseDialog
import ua.zenvazo.ui.dialog.TicketWinDialog
import ua.zenvazo.ui.view.UnlLoadMoreView
import ua.zenvazo.utils.setGone

class TicketListFragment : BaseFragment<FragmentTicketListBinding>(), TicketListView,
    BaseQuickAdapter.RequestLoadMoreListener, PayWinPrizeCallback {

    private val presenter by moxyPresenter { TicketListPresenter() }

    /**
     * Created on the first setAnimatedTicketLoaderVisibility call and reused after that, so that
     * first call fixes the dialog's initial animation.
     */
    private var loadingDialog: LoadingDialog? = null

    private lateinit var ticketAdapter: TicketListAdapterNew

    companion object {
        private const val KEY_TICKET_TYPE = "ticketType"
        /**
         * Stores the type under KEY_TICKET_TYPE for onCreate to read back; a fragment built
         * without this factory passes null to the presenter.
         */
        fun newInstance(ticketType: String): TicketListFragment {
            val fragment = TicketListFragment()
            val args = bundleOf(KEY_TICKET_TYPE to ticketType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentTicketListBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(arguments?.getString(KEY_TICKET_TYPE))
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun initView() {
        initRecycler()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
    }

    override fun showTickets(data: List<TicketEntity>) {
        // Replaces the whole list instead of appending, then clears the adapter's loading state so
        // a later scroll near the end can ask for more.
        ticketAdapter.setNewData(data)
        ticketAdapter.loadMoreComplete()
    }

    override fun onLoadMoreRequested() {
        presenter.onLoadMoreRequest()
    }

    override fun showLoadMoreEndData() {
        ticketAdapter.loadMoreEnd()
    }

    override fun showLoadMoreFail() {
        ticketAdapter.loadMoreFail()
    }

    override fun navigateToMyTickets(status: String, number: Long) {
        // Navigate only while the tickets screen is the current destination
        if (findNavController().currentDestination?.id == R.id.ticketsFragment) {
            val directions =
                TicketsFragmentDirections.actionTicketsFragmentToMyTicketsFragment(
                    status,
                    number
                )
            findNavController().navigate(directions)
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarTicketList.setGone(isVisible)
    }

    override fun setAnimatedTicketLoaderVisibility(
        isVisible: Boolean,
        anim: Int?,
        minProgress: Float
    ) {
        if (loadingDialog == null) {
            // If anim is null on this first call, the dialog is built with the clock loader
            // animation.
            loadingDialog = LoadingDialog(layoutInflater, anim ?: R.raw.clock_loader, minProgress)
        }

        if (isVisible) {
            // A show request with a null animation does nothing, even when the dialog already
            // exists.
            if (anim != null) loadingDialog?.show(anim, minProgress)
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun openTicketWinDialog(
        prize: Float,
        ticketNumber: String,
        lotteryName: String,
        isInfinityLottery: Boolean
    ) {
        // Unlike showWinTicketDialog, this path always enables the balance payout method.
        TicketWinDialog.show(
            childFragmentManager,
            prize,
            ticketNumber,
            lotteryName,
            isBalanceMethodEnabled = true,
            isInfinityLottery = isInfinityLottery
        )
    }

    /**
     * Called back by a prize dialog once the win has been paid, so the presenter can refresh its
     * state.
     */
    override fun onWinPaid() {
        presenter.onWinPaid()
    }

    override fun updateTicket(position: Int) {
        ticketAdapter.notifyItemChanged(position)
    }

    override fun showLoseTicketDialog() {
        TicketLoseDialog.show(childFragmentManager)
    }

    override fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean
    ) {
        TicketWinDialog.show(
            childFragmentManager,
            prize,
            ticketNumber,
            lotteryName,
            isBalanceMethodEnabled = isBalanceMethodEnabled,
            isInfinityLottery = isInfinityLottery
        )
    }

    override fun removeTicketFromList(position: Int) {
        // Ignores positions past the end; for example, position 5 on a 5-item list removes
        // nothing.
        if (position < ticketAdapter.data.size) {
            ticketAdapter.remove(position)
        }
    }

    private fun initRecycler() {
        ticketAdapter = TicketListAdapterNew(requireContext(), emptyList())
            .apply {
                closeLoadAnimation()
                // Load-more fires once the user scrolls within 5 items of the end of the list.
                setPreLoadNumber(5)
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    presenter.onItemClick(position)
                }
                setLoadMoreView(UnlLoadMoreView())
                // Routes paging requests for this RecyclerView to onLoadMoreRequested, which asks
                // the presenter for the next page.
                setOnLoadMoreListener(this@TicketListFragment, binding.recyclerViewTicketList)
            }

        binding.recyclerViewTicketList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ticketAdapter
        }

        ticketAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // If no item exists at this position, the handler returns without calling the
                    // presenter.
                    R.id.btn_item_ticket_check -> ticketAdapter.getItem(position)
                        ?.run {
                            presenter.onCheckTicketClick(status, dateList, ticketNumber, position)
                        }
                        ?: return@OnItemChildClickListener

                    // Only the prize button's position is passed; the presenter looks up the
                    // ticket itself.
                    R.id.btn_item_ticket_get_prize -> presenter.onGetPrizeClick(position)
                }
            }
    }
}
