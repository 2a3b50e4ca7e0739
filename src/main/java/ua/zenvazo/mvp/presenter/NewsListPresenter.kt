/*
 * Pages through news for the current locale, ten items per request, and appends each page to one
 * list that is shown to the view in full. page and totalNewsCount are shared between load-more
 * calls and responses. A failed load rolls page back so the next request asks for it again.
 */
package ua.zenvazo.mvp.presenter

import moxy.InjectViewState
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity
import ua.zenvazo.mvp.view.NewsListView
import ua.zenvazo.utils.Utils

@InjectViewState
class NewsListPresenter : BasePresenter<NewsListView>() {
    private var page = 0
    private var totalNewsCount = 0
    private val newsPerPage = 10
    private val newsList = arrayListOf<NewsEntity>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setProgressVisibility(true)
        loadNews(page)
    }

    fun onLoadMoreRequested() {
        page += 1
        // Pages are zero-based, so with 25 news 25 / 10 = 2 allows pages 1 and 2, and page 3 ends
        // loading. Before any response totalNewsCount is 0, so only page 0 can load.
        if (page <= totalNewsCount / newsPerPage) {
            loadNews(page)
        } else {
            viewState.showLoadMoreEndData()
        }
    }

    fun onItemClick(position: Int) {
        if (position < newsList.size) {
            // position / newsPerPage gives the page that holds the item; for example, position 23
            // falls on page 2.
            viewState.navigateToNewsPager(position / newsPerPage, newsPerPage, newsList[position].id)
        }
    }

    private fun loadNews(page: Int) =
        compositeDisposable.add(api.getNews(Utils.getLocale(), page, newsPerPage)
            .subscribe({ response ->
                viewState.setProgressVisibility(false)
                totalNewsCount = response.count
                newsList.addAll(response.news)
                viewState.showNewsList(newsList)
            }, {
                // Rolls page back to the last loaded value so that a later onLoadMoreRequested
                // asks for the same page again.
                this.page = page - 1
                viewState.setProgressVisibility(false)
                viewState.showLoadMoreFail()
                viewState.showAlertDialog(R.string.error_loading_data)
            }))
}
