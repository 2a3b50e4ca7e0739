/*
 * Shows the user's transaction history in a list. On creation it observes the shared balance data
 * and passes the table items from each update to the presenter. The view's showHistory then
 * replaces the adapter's contents. The adapter is only built in initView, so showHistory must not
 * run before it.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.MoxyKtxDelegate
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentTransactionHistoryBinding
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.TransactionHistoryPresenter
import ua.zenvazo.mvp.view.TransactionHistoryView
import ua.zenvazo.ui.adapter.TransactionHistoryListAdapter

class TransactionHistoryFragment : BaseFragment<FragmentTransactionHistoryBinding>(),
    TransactionHistoryView {

    /**
     * Set only by initRecycler, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TransactionHistoryListAdapter

    /**
     * The Moxy delegate supplies the presenter under a tag made of the presenter class name plus
     * ".presenter", building it with the lambda when needed.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        TransactionHistoryPresenter::class.java.name + ".presenter"
    ) { TransactionHistoryPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, ): FragmentTransactionHistoryBinding {
        return FragmentTransactionHistoryBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to the fragment's lifecycle rather than the view's, and it
        // forwards only the table items of each balance update.
        mainViewModel.userBalanceData.observe(this, { data ->
            presenter.onTransactionHistoryChanged(data.table.items)
        })
    }

    override fun initView() {
        initRecycler()
    }

    override fun showHistory(data: List<UserBalanceResponse.TransactionEntity>) {
        adapter.setNewData(data)
    }

    private fun initRecycler() {
        // The adapter starts with an empty list, so rows appear only once showHistory supplies
        // data.
        adapter = TransactionHistoryListAdapter(emptyList(), R.layout.item_history)
        adapter.apply {
            closeLoadAnimation()
            setPreLoadNumber(5)
            bindToRecyclerView(binding.recyclerViewTransactionHistory)
        }
        binding.recyclerViewTransactionHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this.adapter
        }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        //not in usage
    }
}
