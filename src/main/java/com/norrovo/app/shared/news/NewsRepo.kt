/*
 * NewsRepo loads news through NewsService and turns each outcome into a BaseResult. getNews holds
 * a mutex, returns the items the pager already has when pager.isLastPage(loadNext) is true, and
 * otherwise requests the next page on the IO dispatcher and hands the validated items to
 * pager.nextPage. findNews makes one lookup by pseudo without the lock or the pager and returns
 * the first item found. Both parse a 2xx body twice: first as ErrorResponse to catch an error
 * reported inside a successful reply, then as GetNewsResponse. Connection exceptions and non-2xx
 * replies become BaseResult.Error.
 */
package com.norrovo.app.shared.news

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The pager holds the news loaded so far and decides page numbers and sizes, so getNews results
 * depend on the calls made before it.
 */
class NewsRepo(
    internal val service: NewsService,
    private val pager: Pager<RemoteNews>
) {
    /**
     * Only getNews takes this lock, so concurrent getNews calls cannot read the pager's page state
     * at the same time and then both append to it.
     */
    private val mutex = Mutex()
    /**
     * Get news.
     * @param loadNext load next page
     * @return result of action
     * @sample [GetNews]
     */
    suspend fun getNews(
        loadNext: Boolean,
        category: NewsCategory
    ): BaseResult = mutex.withLock {
           withContext(Dispatchers.Default) {
                // When this is true, no request is sent and the result is built only from items
                // the pager already holds.
                if (pager.isLastPage(loadNext)) {
                    // UNKNOWN means no filter. For example, if the pager holds 5 items and 2 of
                    // them have category X, asking for X returns those 2, while UNKNOWN returns
                    // all 5.
                    val cachedNews = if (category != NewsCategory.UNKNOWN) {
                        pager.items.filter {
                            it.category == category
                        }
                    } else {
                        pager.items
                    }
                    return@withContext NewsResult.GetNews(cachedNews)
                } else {
                    // The network call and parsing run on IO; the value of this block becomes the
                    // result of the outer block and of getNews.
                    withContext(Dispatchers.IO) {
                        val getNewsParams = GetNewsQueryMap().apply {
                            // Page size and page number both come from the pager with the same
                            // loadNext flag, so the request matches the pager's state.
                            perPage = pager.getPageSize(loadNext)
                            page = pager.getNextPage(loadNext)
                            this.category = category
                        }
                        // Only these two exception types become error results; any other exception
                        // thrown by the service reaches the caller.
                        val news = try {
                            service.getNews(getNewsParams)
                        } catch (ex: NoInternetConnectionException) {
                            Timber.w(ex)
                            // This return leaves only the IO block, but since that block is the
                            // last expression of the outer one, its value is still what getNews
                            // returns.
                            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                        } catch (ex: NoServerConnectionException) {
                            Timber.w(ex)
                            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                        }
                        val gson = provideGson()
                        if (news.isSuccessful) {
                            // Parse success response into an ErrorResponse to detect a reported error
                            val baseResponse = try {
                                // A null parse result falls back to status UNKNOWN, while
                                // malformed JSON falls back to a default ErrorResponse, so the two
                                // cases can map to different error types.
                                gson.fromJson(
                                    news.body(),
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                            } catch (e: JsonSyntaxException) {
                                // If parsing fails, fall back to a default response
                                ErrorResponse()
                            }

                            // A 2xx reply can still carry an error flag in its body; that case
                            // becomes an error result with the server's message.
                            if (baseResponse.isError) {
                                Timber.d("onError: $baseResponse")
                                BaseResult.Error(baseResponse.toErrorType(), baseResponse.remoteMessage)

                            } else {
                                val response = if (GetNewsResponse::class == String::class){
                                    Timber.d("onSuccess: ${news.body()}")
                                    news.body() as GetNewsResponse
                                } else {
                                    // TypeToken keeps the full type of GetNewsResponse so Gson can
                                    // parse it at runtime.
                                    val successType = object : TypeToken<GetNewsResponse>() {}.type
                                    val successResponse: GetNewsResponse? = try {
                                        // Malformed JSON here ends the call with an error result
                                        // built from an UNKNOWN status instead of throwing.
                                        gson.fromJson(news.body(), successType)
                                    } catch (e: JsonSyntaxException) {
                                        Timber.e(e, "Failed to parse success response: ${news.body()}")
                                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                                        return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                                    }
                                    Timber.d("onSuccess: $successResponse")
                                    // If Gson returns null, this throws a NullPointerException
                                    // instead of returning an error result.
                                    successResponse!!
                                }
                                // A missing news list counts as empty, so the pager is still told
                                // that the page came back, just with no items.
                                val newsList = response.news ?: emptyList()
                                newsList.forEach {
                                    // Each item is validated before the pager receives it.
                                    it.validate()
                                }
                                // The pager gets the whole unfiltered page, and only the list it
                                // returns is filtered, by the same UNKNOWN rule used for cached
                                // items.
                                val nextCachedNews = if (category != NewsCategory.UNKNOWN) {
                                    pager.nextPage(loadNext, newsList).filter {
                                        it.category == category
                                    }
                                } else {
                                    pager.nextPage(loadNext, newsList)
                                }
                                NewsResult.GetNews(nextCachedNews)
                            }
                        } else {
                            // The error body is read into a string once, because an OkHttp
                            // response body can be read only one time, and the string is needed
                            // for both parsing and logging.
                            val errorBodyString = news.errorBody()?.string()
                            // HTTP error (non-2xx response from server)
                            // The error message would be in news.errorBody()
                            val errorResponse = try {
                                // When the error body is empty or parses to null, the status comes
                                // from the HTTP code through toHttpStatus.
                                gson.fromJson(
                                    errorBodyString,
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse(status = news.code().toHttpStatus())
                            } catch (e: JsonSyntaxException) {
                                // If the error body is not parsable or not what we expect for an error
                                ErrorResponse(status = news.code().toHttpStatus())
                            }

                            Timber.e("onError: $errorResponse")
                            // A body without an error flag is only logged; the call still returns
                            // an error result.
                            if (!errorResponse.isError) {
                                Timber.e("Unknown HTTP error body: $errorBodyString")
                            }
                            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        }
                    }
                }
            }
    }

    /**
     * Find news by pseudo.
     * @param psevd pseudo
     * @return result of action
     * @sample [FindNews]
     */
    suspend fun findNews(psevd: String): BaseResult = withContext(Dispatchers.IO) {
        // Unlike getNews, this neither locks nor touches the pager, so it can run alongside a page
        // load.
        val news = try {
            service.findNews(psevd)
        } catch (ex: NoInternetConnectionException) {
            Timber.w(ex)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (ex: NoServerConnectionException) {
            Timber.w(ex)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()

        if (news.isSuccessful) {
            // Parse success response into an ErrorResponse to detect a reported error
            val baseResponse = try {
                // The parsing and fallbacks here follow the same rules as in getNews.
                gson.fromJson(
                    news.body(),
                    ErrorResponse::class.java
                ) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                // If parsing fails, fall back to a default response
                ErrorResponse()
            }

            if (baseResponse.isError) {
                Timber.d("onError: $baseResponse")
                BaseResult.Error(baseResponse.toErrorType(), baseResponse.remoteMessage)

            } else {
                val response = if (GetNewsResponse::class == String::class){
                    Timber.d("onSuccess: ${news.body()}")
                    news.body() as GetNewsResponse
                } else {
                    val successType = object : TypeToken<GetNewsResponse>() {}.type
                    val successResponse: GetNewsResponse? = try {
                        gson.fromJson(news.body(), successType)
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${news.body()}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                    Timber.d("onSuccess: $successResponse")
                    successResponse!!
                }
                val newsList = response.news ?: emptyList()
                // Only the first item is returned; it is null when the list is empty or absent.
                NewsResult.FindNews(
                    newsList.firstOrNull()
                )
            }
        } else {
            // The error body is read into a string once because it can be consumed only one time.
            val errorBodyString = news.errorBody()?.string()
            // HTTP error (non-2xx response from server)
            // The error message would be in news.errorBody()
            val errorResponse = try {
                gson.fromJson(
                    errorBodyString,
                    ErrorResponse::class.java
                ) ?: ErrorResponse(status = news.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                // If the error body is not parsable or not what we expect for an error
                ErrorResponse(status = news.code().toHttpStatus())
            }

            Timber.e("onError: $errorResponse")
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyString")
            }
            // Any non-2xx reply ends in an error result, even when its body does not flag one.
            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
        }
    }
}
