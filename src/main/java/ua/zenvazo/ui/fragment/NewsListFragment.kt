/*
 * Shows a paginated news list in a RecyclerView and opens the pager screen when an item is tapped.
 * The adapter is built in initRecycler during initView and forwards end-of-list load requests and
 * item clicks to the presenter. The presenter answers through showNewsList, showLoadMoreEndData,
 * showLoadMoreFail and navigateToNewsPager. Toolbar state is published through the shared main
 * view model rather than drawn here.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentNewsListBinding
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.NewsListPresenter
import ua.zenvazo.mvp.view.NewsListView
import ua.zenvazo.ui.adapter.NewsListAdapter
import ua.zenvazo.ui.view.UnlLoadMoreView
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class NewsListFragment : BaseFragment<FragmentNewsListBinding>(), NewsListView,
        BaseQuickAdapter.RequestLoadMoreListener {

    // Presenter --------------------------------------------------------------------------

    private val presenter by moxyPresenter {
        NewsListPresenter()
    }

    // Initialization ---------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentNewsListBinding.inflate(inflater, parent, false)

    override fun initView() {
        initRecycler()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        with(mainViewModel.toolbarEntity) {
            toolbar.isBackButtonEnabled = true
            toolbar.iconResId = R.drawable.ic_menu_news
            // A missing locale key gives an empty title instead of null.
            toolbar.title = LocalePackage.getLocaleText("nav__news") ?: ""
            // The LiveData value is assigned only after every field is set, so observers receive
            // the toolbar fully configured.
            value = toolbar
        }
    }

    // Interface --------------------------------------------------------------------------

    override fun setProgressVisibility(isVisible: Boolean) = binding.progressBarNewsList.setGone(isVisible)

    override fun showLoadMoreEndData() = newsAdapter.loadMoreEnd()

    override fun showLoadMoreFail() = newsAdapter.loadMoreFail()

    override fun showNewsList(newsList: List<NewsEntity>) {
        // setNewData replaces the adapter's whole list, and loadMoreComplete clears the loading
        // footer so the next load-more request can fire.
        newsAdapter.setNewData(newsList)
        newsAdapter.loadMoreComplete()
    }

    // NewsAdapter ------------------------------------------------------------------------

    private lateinit var newsAdapter: NewsListAdapter

    override fun onLoadMoreRequested() = presenter.onLoadMoreRequested()

    // Navigation -------------------------------------------------------------------------

    override fun navigateToNewsPager(page: Int, newsPerPage: Int, id: Int) {
        // The last argument, psevd, is always passed as null from this screen.
        val action = NewsListFragmentDirections.actionNewsListFragmentToNewsPagerFragment(page, newsPerPage, id, null)
        findNavController().navigate(action)
    }

    // Other methods ----------------------------------------------------------------------

    private fun initRecycler() {

        newsAdapter = NewsListAdapter(emptyList(), R.layout.item_news_list).apply {
            setLoadMoreView(UnlLoadMoreView())
            setOnLoadMoreListener(this@NewsListFragment, binding.recyclerViewNewsList)
            closeLoadAnimation()
            // Load more is requested once the list scrolls within 5 items of its end, not only at
            // the last item.
            setPreLoadNumber(5)

            // The click position i is the item's position in the adapter's current list.
            setOnItemClickListener { _, _, i -> presenter.onItemClick(i) }
        }

        binding.recyclerViewNewsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = newsAdapter
        }
    }
}
