/*
 * Declares what a presenter can send to the news list screen; the Moxy strategies decide that the
 * latest list is restored when a view reattaches, while the other calls are delivered once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity

interface NewsListView : BaseView {

    @AddToEndSingle
    fun showNewsList(newsList: List<NewsEntity>)

    @OneExecution
    fun setProgressVisibility(isVisible: Boolean)

    @OneExecution
    fun showLoadMoreEndData()

    @OneExecution
    fun showLoadMoreFail()

    @OneExecution
    fun navigateToNewsPager(page: Int, newsPerPage: Int, id: Int)

}
