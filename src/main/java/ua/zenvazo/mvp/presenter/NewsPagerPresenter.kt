/*
 * Drives a pager of news pages by loading either a paged list of news items or, when a psevd is
 * given, one item looked up by it, and pushing a NewsFragment to the view per item. onCreate must
 * run first, because it stores the page, page size and target id that onPageSelected and loadNews
 * reuse. The fields newsList, page, totalNewsCount and isLoading are shared between the paging
 * trigger in onPageSelected and the success and error callbacks of loadNews. The toolbar logo and
 * title follow the item on screen.
 */
package ua.zenvazo.mvp.presenter

import android.os.Handler
import android.os.Looper

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity
import ua.zenvazo.mvp.view.NewsPagerView
import ua.zenvazo.ui.fragment.NewsFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.Utils

class NewsPagerPresenter : BasePresenter<NewsPagerView>() {

    private var page: Int = 0
    private var totalNewsCount = 0
    private var newsPerPage = 10
    private val newsList = arrayListOf<NewsEntity>()
    /**
     * Id of the item the pager should scroll to once its page arrives; it is also reused for every
     * later page request.
     */
    private var newsId = 0
    /**
     * Set before a next-page request and cleared in both callbacks, so only one page load runs at
     * a time.
     */
    private var isLoading = false

    fun onCreate(page: Int, newsPerPage: Int, id: Int, psevd: String?) {
        this.page = page
        this.newsPerPage = newsPerPage
        this.newsId = id

        // The load starts 300 ms later on the main looper; a null or empty psevd selects the paged
        // list, and anything else selects the single-item lookup.
        Handler(Looper.getMainLooper()).postDelayed({
            if (psevd.isNullOrEmpty()) {
                loadNews(page, newsPerPage, id)
            } else {
                loadFullNews(psevd)
            }
        }, 300L)
    }

    fun onPageSelected(position: Int) {
        // position must be a valid index into newsList, so it can only come from pages already
        // added by loadNews.
        val newsItem = newsList[position]
        setToolbar(newsItem)
        // Load the next page when the user gets close to the end of the list
        if (!isLoading && newsList.lastIndex - position < 2) {
            // With 35 items and 10 per page, integer division gives 3, so pages up to 3 are
            // requested and page 4 is not; the trigger fires when position is within two of the
            // end, such as position 8 of 10 items (9 - 8 = 1).
            if (page + 1 <= totalNewsCount / newsPerPage) {
                isLoading = true
                loadNews(page + 1, newsPerPage, newsId)
            }
        }
    }

    private fun setToolbar(newsEntity: NewsEntity) {
        // The category is compared in lower case, so "Keno" and "keno" get the same logo; unknown
        // categories fall back to ic_logo_ball.
        val logoResId = when (newsEntity.category.lowercase()) {
            "maxima" -> R.drawable.ic_maxima
            "superloto" -> R.drawable.ic_superloto
            "keno" -> R.drawable.ic_keno
            "loto3" -> R.drawable.ic_loto3
            else -> R.drawable.ic_logo_ball
        }
        viewState.setToolbar(newsEntity.name ?: "", logoResId, newsEntity.createDate)
    }

    private fun loadNews(page: Int, newsPerPage: Int, newsId: Int) =
            compositeDisposable.add(
                    api.getNews(Utils.getLocale(), page, newsPerPage)
                            .subscribe({
                                viewState.setProgressVisibility(false)

                                isLoading = false
                                // page advances only on success, so after a failed load the same
                                // next page is requested again on a later selection.
                                this.page = page
                                totalNewsCount = it.count
                                // Only the first batch sets the toolbar here; for later batches
                                // onPageSelected updates it as pages change.
                                if (newsList.isEmpty()) {
                                    it.news.firstOrNull()?.let { newsItem ->
                                        setToolbar(newsItem)
                                    }
                                }
                                newsList.addAll(it.news)
                                it.news.forEachIndexed { index, newsItem ->
                                    viewState.addNewsFragment(NewsFragment.newInstance(newsItem.title, newsItem.text))
                                    // index counts items within this response, and the pager
                                    // scrolls to it when an item's id equals the id passed to
                                    // onCreate.
                                    if (newsItem.id == newsId) {
                                        viewState.scrollViewPagerTo(index)
                                    }
                                }

                            }, {
                                isLoading = false
                                viewState.setProgressVisibility(false)
                                viewState.showAlertDialog(R.string.error_loading_data)
                            })
            )

    private fun loadFullNews(psevd: String) =
            compositeDisposable.add(
                    api.getFullNewsItem(psevd)
                            .subscribe({
                                // Only an item whose psevd matches is used; if none matches,
                                // newsItem is null and the fallbacks below give empty text and the
                                // default logo.
                                val newsItem = it.news.firstOrNull { it.psevd == psevd }
                                val logoResId = when (newsItem?.category?.lowercase()) {
                                    "maxima" -> R.drawable.ic_maxima
                                    "superloto" -> R.drawable.ic_superloto
                                    "keno" -> R.drawable.ic_keno
                                    "loto3" -> R.drawable.ic_loto3
                                    else -> R.drawable.ic_logo_ball
                                }
                                viewState.addNewsFragment(NewsFragment.newInstance(newsItem?.title ?: "", newsItem?.text ?: ""))
                                // Unlike setToolbar, the title here is the localized category
                                // label looked up under "global__" plus the lowercased category,
                                // not the item's name.
                                viewState.setToolbar(LocalePackage.getLocaleText("global__${newsItem?.category?.lowercase() ?: ""}") ?: "",
                                        logoResId, newsItem?.date ?: "")
                            }) {
                                viewState.showAlertDialog(R.string.error_loading_data)
                            }
            )
}
