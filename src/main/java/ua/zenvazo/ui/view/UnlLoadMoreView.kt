package ua.zenvazo.ui.view

import com.chad.library.adapter.base.loadmore.LoadMoreView
import ua.zenvazo.R

/**
 * Load-more row of the vertical lists: loading, failure (a tap retries) and end views of
 * partial_load_more_view.
 */
class UnlLoadMoreView : LoadMoreView() {
    override fun getLayoutId() = R.layout.partial_load_more_view
    override fun getLoadingViewId() = R.id.load_more_loading_view
    override fun getLoadFailViewId() = R.id.load_more_load_fail_view
    override fun getLoadEndViewId() = R.id.load_more_end_list_view
}
