/*
 * Fetches a game's guide on the IO dispatcher and turns the reply into a result. A successful HTTP
 * reply is first read as an error envelope, and only if that reports no error is the same body
 * read again as a RemoteGuide. That guide's sections are merged, ordered and mapped into Guide
 * values for GuideResult.GetGuide. Failed HTTP replies fall back to the status code when their
 * body is missing or unreadable, and both caught connection exceptions become BaseResult.Error.
 */
package ua.zenvazo.guide

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GuideRepo(private val service: GuideService) {
    /**
     * Only the two connection exceptions caught at the end are handled here; any other exception
     * reaches the caller.
     */
    suspend fun getGuide(gameId: GameId): BaseResult = withContext(Dispatchers.IO) {
        try {
            val gson = provideGson()
            service.getGuide(gameId.json).run {
                if (isSuccessful) {
                    val errorResponse = try {
                        // A null parse, as for an empty body, gives an UNKNOWN status, while
                        // malformed JSON falls back to a default-constructed ErrorResponse.
                        gson.fromJson(body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse()
                    }

                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    } else {
                        val result = try {
                            val type = object : TypeToken<RemoteGuide>() {}.type
                            // The same body is parsed a second time, now as the full guide model.
                            gson.fromJson<RemoteGuide>(body(), type)
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e, "Failed to parse success response: ${body()}")
                            val defaultErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                            // This leaves the whole withContext block at once, so an unparsable
                            // success body becomes an UNKNOWN error rather than an empty guide
                            // list.
                            return@withContext BaseResult.Error(
                                defaultErrorResponse.toErrorType(),
                                defaultErrorResponse.remoteMessage
                            )
                        }

                        Timber.d("onSuccess: $result")
                        // If the game has no guide, rules or sections, the result is an empty
                        // list, still returned as a success.
                        val gameGuides = result.getGuideGame(gameId)?.rules?.sections.orEmpty().run {
                            this.map { remoteGuideSection ->
                                // Merge all content kinds into one set ordered by their position
                                val orderedSet = sortedSetOf<Ordered>().apply {
                                    // In a sorted set an item that compares equal to one already
                                    // added is dropped, so texts, added first, win over later
                                    // kinds that compare equal.
                                    remoteGuideSection.texts?.let { addAll(it) }
                                    remoteGuideSection.linkedTexts?.let { addAll(it) }
                                    remoteGuideSection.images?.let { addAll(it) }
                                    remoteGuideSection.videos?.let { addAll(it) }
                                    remoteGuideSection.tables?.let { addAll(it) }
                                }

                                // Images are counted within this section only, so with text,
                                // image, text, image the images get indices 0 and 1, and the next
                                // section starts again at 0.
                                var imageIndex = 0
                                val sections = orderedSet.map { ordered ->
                                    when (ordered) {
                                        is RemoteGuideText -> ordered.toTextGuide()
                                        is RemoteGuideLinkText -> ordered.toLinkTextGuide()
                                        is RemoteGuideImage -> ordered.toImageGuide(imageIndex++)
                                        is RemoteGuideVideo -> ordered.toVideoGuide()
                                        is RemoteGuideTable -> ordered.toTableGuide()
                                        // No other Ordered kind exists; an empty text stands in.
                                        else -> TextGuide(emptyList())
                                    }
                                }
                                // A missing bgcolor gives a transparent background.
                                Guide(
                                    headline = remoteGuideSection.headline,
                                    backgroundColor = remoteGuideSection.bgcolor?.let { color(it) } ?: Colors.transparent,
                                    sections = sections
                                )
                            }
                        }
                        GuideResult.GetGuide(guides = gameGuides)
                    }
                } else {
                    // The error body stream can be consumed only once, so it is read into a string
                    // that is reused for parsing and logging.
                    val bodyString = errorBody()?.string()
                    val errorResponse = try {
                        // Both a null parse and malformed JSON take their status from the HTTP
                        // code.
                        gson.fromJson(bodyString, ErrorResponse::class.java)
                            ?: ErrorResponse(status = code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = code().toHttpStatus())
                    }

                    Timber.e("onError: $errorResponse")
                    // The raw body is logged when the parsed response still does not mark an
                    // error.
                    if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $bodyString")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            }
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            BaseResult.Error(type = ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A lost server connection has no error type of its own here and is reported as
            // UNKNOWN.
            BaseResult.Error(type = ErrorType.UNKNOWN)
        }
    }
}
