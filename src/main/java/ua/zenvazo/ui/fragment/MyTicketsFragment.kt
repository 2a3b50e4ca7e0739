/*
 * Shows the user's tickets as a horizontal list that snaps to one ticket per swipe, driven by a
 * Moxy presenter. The fragment passes its creation arguments, item clicks, load-more requests and
 * prize-payment callbacks to the presenter. The presenter answers through the view methods here,
 * which fill the adapter, open dialogs, toggle loaders and copy text. Remote config is fetched on
 * creation, and its check_ticket_error string goes to the presenter only after a successful fetch
 * and activate. ticketAdapter is lateinit and assigned only in initRecycler, so any view callback
 * that reaches it before initView runs throws UninitializedPropertyAccessException.
 */
package ua.zenvazo.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import moxy.ktx.moxyPresenter
import net.cachapa.expandablelayout.ExpandableLayout
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentMyTicketsBinding
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.MyTicketsPresenter
import ua.zenvazo.mvp.view.MyTicketsView
import ua.zenvazo.mvp.view.PayWinPrizeCallback
import ua.zenvazo.ui.adapter.MyTicketsAdapter
import ua.zenvazo.ui.dialog.LoadingDialog
import ua.zenvazo.ui.dialog.SendTicketDialog
import ua.zenvazo.ui.dialog.TicketLoseDialog
import ua.zenvazo.ui.dialog.TicketWinDialog
import ua.zenvazo.ui.view.UnlLoadMoreViewHorizontal
import ua.zenvazo.utils.HorizontalListItemDecorator
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.setGone

class MyTicketsFragment : BaseFragment<FragmentMyTicketsBinding>(), MyTicketsView,
    BaseQuickAdapter.RequestLoadMoreListener,
    PayWinPrizeCallback {
    private val presenter by moxyPresenter { MyTicketsPresenter() }

    lateinit var ticketAdapter: MyTicketsAdapter
    private var status: String = ""
    /**
     * Created on the first call to setAnimatedTicketLoaderVisibility and reused for every later
     * call.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMyTicketsBinding {
        return FragmentMyTicketsBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter's onCreate is never called, but the remote-config fetch
        // below still runs.
        arguments?.let {
            val args = MyTicketsFragmentArgs.fromBundle(it)
            status = args.status
            presenter.onCreate(args.status, args.number, mainViewModel.tax)
        }
        fetchCheckError()
    }

    private fun fetchCheckError() {
        val remoteConfig = Firebase.remoteConfig
        // A zero interval makes each fetch go to the server instead of reusing a recently fetched
        // value.
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 0 }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults supply check_ticket_error when nothing has been fetched yet.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener is tied to the activity's lifecycle. When the task fails, the presenter is
        // not called at all.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val checkTicketError = remoteConfig["check_ticket_error"].asString()
                    presenter.onCheckErrorDownload(checkTicketError)
                }
            }
    }

    override fun initView() {
        initRecycler()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            isBackButtonEnabled = true
            iconResId = R.drawable.ic_menu_tickets
            // orEmpty gives a blank title when the locale key has no text.
            title = LocalePackage.getLocaleText("cabinet__tickets__headline").orEmpty()
        }.also { mainViewModel.toolbarEntity.value = it }
    }

    override fun showTickets(data: List<TicketEntity>) {
        ticketAdapter.run {
            // setNewData replaces the whole list rather than appending. loadMoreComplete resets
            // the footer so the next scroll to the end can request another page.
            setNewData(data)
            loadMoreComplete()
        }
    }

    override fun showLoadMoreEndData() {
        ticketAdapter.loadMoreEnd()
    }

    override fun showLoadMoreFail() {
        ticketAdapter.loadMoreFail()
    }

    override fun showLoseTicketDialog() {
        TicketLoseDialog.show(childFragmentManager)
    }

    override fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean
    ) {
        // The empty string and false are fixed here. Only the balance-method flag comes from the
        // presenter, whereas openTicketWinDialog always passes true.
        TicketWinDialog.show(childFragmentManager, prize, ticketNumber, "",
            isBalanceMethodEnabled,
            false
        )
    }

    override fun openTicketWinDialog(prize: Float, ticketNumber: String) {
        TicketWinDialog.show(childFragmentManager, prize, ticketNumber, "",
            true,
            false
        )
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarMyTickets.setGone(isVisible)
    }

    override fun scrollTo(position: Int) {
        binding.recyclerViewMyTickets.scrollToPosition(position)
    }

    override fun openSendTicketDialog(email: String, ticketId: String) {
        SendTicketDialog.show(childFragmentManager, email, ticketId)
    }

    override fun notifyTicketChanged(position: Int) {
        ticketAdapter.notifyItemChanged(position)
    }

    override fun removeTicketFromList(position: Int) {
        // Positions at or past the current size are ignored. For example, with 3 items a request
        // for position 3 does nothing, which covers a position that went stale after the list
        // shrank.
        if (position < ticketAdapter.data.size) ticketAdapter.remove(position)
    }

    override fun updateTicket(position: Int) {
        ticketAdapter.notifyItemChanged(position)
    }

    override fun saveTextToClipboard(text: String) {
        val clip = ClipData.newPlainText(
            "ticket_number",
            text
        )
        (context?.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager).setPrimaryClip(clip)

        // The confirmation is shown after the clip is set, so it follows a successful copy.
        showAlertDialog(R.string.ticket_number_copied)
    }

    override fun setAnimatedTicketLoaderVisibility(
        isVisible: Boolean,
        anim: Int?,
        minProgress: Float
    ) {
        // The dialog is built only once, with the first call's anim (or clock_loader when that is
        // null) and minProgress. Later calls pass their own values to show instead.
        if (loadingDialog == null) loadingDialog = LoadingDialog(
            layoutInflater,
            anim ?: R.raw.clock_loader,
            minProgress
        )

        if (isVisible) {
            // A visible request with a null anim shows nothing, although it may still have created
            // the dialog above.
            anim?.let { showedAnim -> loadingDialog?.show(showedAnim, minProgress) }
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The adapter calls this when scrolling nears the end of the list, as set by setPreLoadNumber
     * in initRecycler.
     */
    override fun onLoadMoreRequested() {
        presenter.onLoadMoreRequested()
    }

    override fun onWinPaid() {
        presenter.onWinPaid()
    }

    private fun initRecycler() {
        ticketAdapter = MyTicketsAdapter(R.layout.item_ticket_full, emptyList()).apply {
            closeLoadAnimation()
            // Load-more fires once the bound position comes within 5 items of the end, not only at
            // the last item.
            setPreLoadNumber(5)
            setLoadMoreView(UnlLoadMoreViewHorizontal())
            setOnLoadMoreListener(this@MyTicketsFragment, binding.recyclerViewMyTickets)
            // The listener dispatches on the id of the clicked child view, and position is the
            // adapter position of that ticket.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_ticket_send_to_email -> presenter.onSendTicketClick(position)
                    R.id.tv_ticket_ticket_number -> presenter.onTicketNumberClick(position)
                    // The check button reads the ticket itself, so a position with no item
                    // (getItem returns null) sends nothing to the presenter.
                    R.id.btn_ticket_check -> getItem(position)?.let {
                        presenter.onCheckTicketClick(it.status, it.dateList, it.ticketNumber, position)
                    }
                    R.id.btn_ticket_delete -> presenter.onRemoveClick(position)
                    R.id.btn_ticket_get_prize -> presenter.onGetPrizeClick(position)
                }
            }
        }

        binding.recyclerViewMyTickets.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ticketAdapter
            // Keeps up to 5 off-screen ticket views bound, so tickets swiped back into view are
            // reused rather than rebound.
            setItemViewCacheSize(5)
            addItemDecoration(HorizontalListItemDecorator(16.dp))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val layoutManager = binding.recyclerViewMyTickets.layoutManager as LinearLayoutManager
                    val lastCompleteItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Once a swipe settles, the neighbours on either side of the last fully
                    // visible ticket are rebound if their result panel is still expanded.
                    // NO_POSITION (-1) skips this.
                    if (lastCompleteItemIndex >= 0) {
                        val prevPosition = lastCompleteItemIndex - 1
                        val nextPosition = lastCompleteItemIndex + 1

                        if (prevPosition >= 0) { // Notify to reset items
                            val handler = Handler(Looper.getMainLooper())
                            // The 50 ms delay lets the settle finish before the check runs. The
                            // view is looked up when the delay ends. If that position has no bound
                            // view, the cast yields null and nothing is notified. For example,
                            // with last fully visible index 4, positions 3 and 5 are checked.
                            handler.postDelayed({
                                val layout =
                                    ticketAdapter.getViewByPosition(prevPosition, R.id.expandable_layout_ticket_result) as ExpandableLayout?
                                if (layout?.isExpanded == true)
                                    // Rebinding the position makes the adapter redraw the ticket
                                    // with the result panel in whatever state its bind sets.
                                    ticketAdapter.notifyItemChanged(prevPosition)
                            }, 50)
                        }

                        if (nextPosition >= 0) { // Notify to reset items
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                val layout =
                                    ticketAdapter.getViewByPosition(nextPosition, R.id.expandable_layout_ticket_result) as ExpandableLayout?
                                if (layout?.isExpanded == true)
                                    ticketAdapter.notifyItemChanged(nextPosition)
                            }, 50)
                        }
                    }
                }
            })
            // Snapping makes each swipe settle on a single ticket, so the idle state read in
            // onScrollStateChanged refers to one centred item.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }
}
