/*
 * Base news view model: it holds the article list flow and supplies NewsFilterScreen and
 * NewsCategory.UNKNOWN to the filter logic. Refresh and next-page loads both go through one
 * abstract getNews call, whose flag tells them apart.
 */
package com.norrovo.app.shared.news

import com.norrovo.app.shared.filter.FilterViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class NewsViewModel : FilterViewModel() {
    val news = MutableStateFlow<List<RemoteNews>>(listOf())

    override fun getScreen(): Any = NewsFilterScreen
    override fun getDefaultGridItem(): Enum<*> = NewsCategory.UNKNOWN
    override fun refresh() {
        refreshing {
            getNews(false)
        }
    }

    protected abstract suspend fun getNews(loadNext: Boolean)
    fun loadNextNews() {
        synchronized {
            getNews(true)
        }
    }

    abstract fun findNews(psevd: String)
}
