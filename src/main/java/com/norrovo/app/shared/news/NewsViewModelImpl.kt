package com.norrovo.app.shared.news

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NewsViewModelImpl(
    private val newsRepo: NewsRepo
): NewsViewModel() {
    // A refresh and a next-page load can run at once; each publishes before the other fetches, so
    // the older list never lands last
    private val publishing = Mutex()

    override suspend fun getNews(loadNext: Boolean) = publishing.withLock {
        // Unchecked cast: a filterGridItem that is not a NewsCategory throws ClassCastException
        // here.
        val result = newsRepo.getNews(loadNext, filterGridItem as NewsCategory)
        resultFlow.emit(result)
        // news only changes on a GetNews result.
        if (result is NewsResult.GetNews){
            news.emit(result.news)
        }
    }

    override fun findNews(psevd: String) {
        launch {
            resultFlow.emit(newsRepo.findNews(psevd))
        }
    }
}
