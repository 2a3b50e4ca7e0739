/*
 * NewsViewModel whose overrides do nothing, so it needs no repository.
 */
package com.norrovo.app.shared.news

class NewsViewModelPreview: NewsViewModel() {
    override suspend fun getNews(loadNext: Boolean) {}

    override fun findNews(psevd: String) {}
}
