/*
 * Fetches news through the repository, sending every result to resultFlow and only GetNews results
 * to news.
 */
package com.norrovo.app.shared.news

class NewsViewModelImpl(
    private val newsRepo: NewsRepo
): NewsViewModel() {
    override suspend fun getNews(loadNext: Boolean) {
        // filterGridItem must hold a NewsCategory here, or the cast throws.
        val result = newsRepo.getNews(loadNext, filterGridItem as NewsCategory)
        resultFlow.emit(result)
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
