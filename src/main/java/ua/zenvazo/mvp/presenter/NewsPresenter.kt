/*
 * Shows one news item: onCreate pushes the given title, or an empty one, and the psevd string
 * itself as text, doing nothing when psevd is null. loadFullNews fetches an item by psevd and
 * shows its title and text.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.mvp.view.NewsView

class NewsPresenter : BasePresenter<NewsView>() {

    fun onCreate(title: String?, psevd: String?) {
        psevd?.let {
            viewState.setTitle(title ?: "")
            viewState.setText(psevd)
        }
    }

    private fun loadFullNews(psevd: String) =
            compositeDisposable.add(
                    api.getFullNewsItem(psevd)
                            .subscribe({
                                // An empty result leaves the view unchanged, with no error shown.
                                val newsItem = it.news.firstOrNull() ?: return@subscribe
                                viewState.setTitle(newsItem.title)
                                viewState.setText(newsItem.text)
                            }) {
                                viewState.showAlertDialog(R.string.error_loading_data, R.string.continue_res)
                            }
            )
}
