/*
 * Fetches the details of one promo action by psevd. Transport failures and error payloads become
 * BaseResult.Error, and any other response becomes an ActionResult.GetCustomActionDetails built
 * from the raw JSON string body. execute calls repo.service first and then branches on the HTTP
 * status. On success, the body is first read as an ErrorResponse to detect an error envelope, and
 * only when that is not an error is it parsed by hand into id, options and paper games. Other
 * responses parse errorBody into an ErrorResponse, falling back to a status derived from the HTTP
 * code.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import timber.log.Timber

class CustomActionDetailsRequest(
    private val repo: ActionRepo,
    private val psevd: String
) {
    /**
     * Returns either BaseResult.Error or the details object; exceptions from the service call
     * other than the two caught below propagate to the caller.
     */
    suspend fun execute(): BaseResult {
        val response = try {
            repo.service.getActionDetails(GetActionDetailsRequest(psevd))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A failed server connection is reported as UNKNOWN rather than as a
            // connection-specific error type.
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()

        return if (response.isSuccessful) {
            val errorResponse = try {
                // A 2xx body can still carry an error envelope. Gson returns null for an empty
                // body, which maps to an UNKNOWN status, and malformed JSON falls back to a
                // default ErrorResponse.
                gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }
            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            } else {
                val result: Any = if (String::class == String::class) {
                    // String
                    Timber.d("onSuccess: ${response.body()}")
                    (response.body() as String)
                } else {
                    val parsed = try {
                        gson.fromJson<String>(response.body(), object : TypeToken<String>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body()}")
                        return BaseResult.Error(ErrorResponse(status = HttpStatus.UNKNOWN).toErrorType(), ErrorResponse(status = HttpStatus.UNKNOWN).remoteMessage)
                    }
                    Timber.d("onSuccess: $parsed")
                    parsed
                }

                // Manually parse the response into the action details
                val jsonString = result as String
                val gson = com.norrovo.app.shared.modules.provideGson()

                // A top-level JSON array is treated as no details: id 0, default options and an
                // empty game list.
                val details: ActionResult.GetCustomActionDetails = if (jsonString.trim().startsWith("[")) {
                    ActionResult.GetCustomActionDetails(0, CustomActionOptions(), emptyList())
                } else {
                    val jsonObject = gson.fromJson(jsonString, JsonObject::class.java)

                    // Handle 'id' field
                    val idField = jsonObject["id"]
                    // A missing id key becomes 0; for example, {"options":{}} gives actualId 0.
                    val actualId = idField?.asInt ?: 0

                    // Handle 'options' field which is actually an object
                    val optionsElement = jsonObject.getAsJsonObject("options")
                    val paperGamesList = mutableListOf<PaperGame>()
                    val optionsPaperGamesElement = optionsElement?.get("paperGames")
                    // 'paperGames' may come either as an object or as a JSON string holding an object
                    val optionsPaperGamesObject = when {
                        optionsPaperGamesElement == null -> null
                        optionsPaperGamesElement.isJsonObject -> optionsPaperGamesElement.asJsonObject
                        // A string value is parsed only when it is non-blank and starts with "{".
                        // For example, "{\"7\":{...}}" yields an object keyed 7, while "" or "[]"
                        // yields null and so an empty game list.
                        optionsPaperGamesElement.isJsonPrimitive && optionsPaperGamesElement.asJsonPrimitive.isString -> {
                            val raw = optionsPaperGamesElement.asString
                            if (raw.isNotBlank() && raw.startsWith("{")) {
                                gson.fromJson(raw, JsonObject::class.java)
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                    // Each key of paperGames becomes the PaperGame id, and entries whose value is
                    // not an object are skipped; for example, {"5":{...},"6":1} produces one game
                    // with id 5.
                    optionsPaperGamesObject?.entrySet()?.forEach { (gameId, gameObj) ->
                        if (gameObj.isJsonObject) {
                            // Only number, img and maxSize of the parsed entry are carried into
                            // the PaperGame.
                            val paperGameData = gson.fromJson(gameObj, PaperGameData::class.java)
                            paperGamesList.add(
                                PaperGame(
                                    gameId,
                                    paperGameData.number,
                                    paperGameData.img,
                                    paperGameData.maxSize
                                )
                            )
                        }
                    }
                    // With options present, each flag and text is read with its own fallback, and
                    // the id is also stored inside the options. formSubtitle_1 first falls back to
                    // formLabel_1 and then to its literal. Without options, only the id is passed.
                    val actionOptions = optionsElement?.let { options ->
                        CustomActionOptions(
                            actualId,
                            null,
                            ActionRepo.getBooleanOrPlus(options, "showForm", true),
                            ActionRepo.getBooleanOrPlus(options, "showWinners", false),
                            ActionRepo.getBooleanOrPlus(options, "FNPRequired", false),
                            ActionRepo.getBooleanOrPlus(options, "phoneOrMail", false),
                            ActionRepo.getStringOrNull(options, "hint_1") ?: "Номер білета має містити 12 цифр",
                            ActionRepo.getStringOrNull(options, "hint_2") ?: "Невірний номер гри",
                            ActionRepo.getStringOrNull(options, "hint_3") ?: "Невірний номер білета в пачці",
                            ActionRepo.getStringOrNull(options, "formSubtitle_1") ?: ActionRepo.getStringOrNull(options, "formLabel_1") ?: "Знайдіть номер знизу на білеті",
                            ActionRepo.getStringOrNull(options, "formLabel_1") ?: "Натисніть іконку вашої гри:",
                            ActionRepo.getStringOrNull(options, "formLabel_3") ?: "Обрано гру:",
                            ActionRepo.getStringOrNull(options, "formLabel_2") ?: "Доповніть номер білета",
                            ActionRepo.getStringOrNull(options, "formSubtitle_2") ?: "Як вам повідомити про виграш?",
                            ActionRepo.getStringOrNull(options, "title") ?: ""
                        )
                    } ?: CustomActionOptions(actualId)

                    ActionResult.GetCustomActionDetails(
                        actualId,
                        actionOptions,
                        paperGamesList
                    )
                }

                details
            }
        } else {
            // The error body is read into a string once and reused for both parsing and logging.
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                // An empty error body makes fromJson return null, so the status comes from the
                // HTTP code; for example, a 404 with no body yields ErrorResponse(status =
                // 404.toHttpStatus()).
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")
            // If the parsed body does not mark an error, the raw body is logged, but an Error
            // result is still returned below.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
        }
    }
}
