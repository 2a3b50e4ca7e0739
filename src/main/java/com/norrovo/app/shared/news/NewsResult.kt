/*
 * Results of news calls: a fetched article list, or one lookup that may be null.
 */
package com.norrovo.app.shared.news

import com.norrovo.app.shared.core.BaseResult

sealed interface NewsResult : BaseResult {
    data class GetNews(val news: List<RemoteNews>) : NewsResult
    data class FindNews(val news: RemoteNews?) : NewsResult
}
