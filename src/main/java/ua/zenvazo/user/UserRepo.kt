/*
 * UserRepo connects a remote UserService and the local UserPreferences, and turns every call into
 * a BaseResult. Every suspend method follows the same steps. It moves to Dispatchers.IO and calls
 * the service. It maps the two connection exceptions to errors. For a 2xx response it first checks
 * whether the body is an ErrorResponse that marks an error, and only then reads the real payload.
 * For a non-2xx response it builds the error from the error body or from the HTTP code. The image
 * methods share per-user state in preferences: saveImage writes a URI under the user id, and
 * getUser attaches it to the user it returns.
 */
package ua.zenvazo.user

import android.content.Context
import android.net.Uri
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
import com.norrovo.app.shared.utils.copyFileToInternalStorage
import com.norrovo.app.shared.utils.getCurrentTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Both dependencies are injected. The service does the network calls, and the preferences hold the
 * saved profile image URI for each user id.
 */
class UserRepo(
    private val service: UserService,
    private val userPreferences: UserPreferences,
) {
    /**
     * This is not a suspend function and does not switch dispatchers, so the copy runs on the
     * caller's thread. The copy is named from the id and the time, for example user 42 gives
     * "42_<time>.jpg". The URI of the copy is then stored as a string under that id, so a later
     * getUser can find it. Because the time is part of the name, each call makes a new file
     * instead of overwriting the old one.
     */
    fun saveImage(context: Context, userId: Long, imageUri: Uri): BaseResult =
        context.copyFileToInternalStorage(imageUri, "${userId}_${getCurrentTime()}.jpg")
            .let { userPreferences.setImageUri(userId, it.toString()); UserResult.SaveImage(it) }

    /**
     * This reads back the value saveImage stored for the id. It is private and is used only when
     * getUser builds its result.
     */
    private fun getImageUri(userId: Long) = userPreferences.getImageUri(userId)

    /**
     * This fetches the profile. It returns UserResult.GetUser holding a UiUser, or
     * BaseResult.Error with an ErrorType and the server's message.
     */
    suspend fun getUser(): BaseResult = withContext(Dispatchers.IO) {
        // Only these two exception types are turned into results. Any other exception from the
        // service call leaves this method.
        val response = try {
            service.getUser()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            // return@withContext leaves the whole IO block at once, so nothing below runs for an
            // offline device.
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A failure to reach the server has no ErrorType of its own here and is reported as
            // UNKNOWN.
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        // The body is read before the branch but is used only on the successful path. The failure
        // path reads errorBody() instead.
        val success = response.body()

        when {
            // isSuccessful covers HTTP codes 200 to 299. Such a response can still be an
            // application error, which the next parse detects.
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // Gson returns null for null input, and that case falls back to an
                    // ErrorResponse with status UNKNOWN. Malformed JSON falls to the no-argument
                    // ErrorResponse() in the catch below. Whether either fallback counts as an
                    // error is decided only by isError.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        // toErrorType picks the error category, and remoteMessage carries the
                        // server's text through to the caller.
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        // The same body is parsed a second time, now as the expected type.
                        val user = try {
                            // The anonymous TypeToken subclass keeps the generic type at runtime
                            // so Gson can build an AuthUser.
                            provideGson().fromJson<AuthUser>(
                                success,
                                object : TypeToken<AuthUser>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            // A body that passed the error check but is not a valid AuthUser ends
                            // as an UNKNOWN error. The catch returns from withContext, so no
                            // half-built user is returned.
                            Timber.e(e, "Failed to parse success response: $success")
                            return@withContext BaseResult.Error(
                                ErrorResponse(status = HttpStatus.UNKNOWN).toErrorType(),
                                ErrorResponse(status = HttpStatus.UNKNOWN).remoteMessage
                            )
                        }

                        Timber.d("onSuccess: $user")
                        // apply changes the parsed AuthUser in place, setting its imageUri from
                        // preferences before toUiUser copies it. The image saved on the device
                        // therefore appears in the UI model even though the server never sent it.
                        UserResult.GetUser(
                            user
                                .apply { imageUri = getImageUri(user.id) }
                                .toUiUser()
                        )
                    }
            }

            else -> {
                // Per OkHttp, a ResponseBody can be read only once, so the string is kept in
                // errorBody for both the parse and the log below. The value is null when there is
                // no error body.
                val errorBody = response.errorBody()?.string()
                try {
                    // With no error body, fromJson gives null and the status comes from the HTTP
                    // code instead. For example, a 404 with an empty body becomes
                    // ErrorResponse(status = 404.toHttpStatus()).
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    // Error text that is not JSON also falls back to the status from the HTTP
                    // code, so a failed HTTP call always ends as BaseResult.Error.
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        // When the parsed body does not mark itself as an error, the raw text is
                        // logged as well, since the result then rests only on the HTTP status
                        // mapping.
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * This sends the old and new passwords together in one UpdatePasswordRequest. Success carries
     * no data, only UserResult.UpdatePassword.
     */
    suspend fun updatePassword(
        oldPassword: String,
        newPassword: String,
    ): BaseResult = withContext(Dispatchers.IO) {
        // Connection failures are handled the same way as in getUser.
        val response = try {
            service.updatePassword(UpdatePasswordRequest(oldPassword, newPassword))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // This is the same check for an error inside a 2xx body as in getUser.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        Timber.d("onSuccess: $success")
                        // The value of this cast is discarded. The cast succeeds only when the
                        // body is a non-null String, and otherwise it throws out of the method
                        // instead of returning a result.
                        success as String
                        UserResult.UpdatePassword
                    }
            }

            else -> {
                // The body is read once into errorBody, for the reason given in getUser.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * This sends the edited profile and reports whether the server asks for confirmation.
     */
    suspend fun updateUser(user: UiUser): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            // Each UiUser field is copied into the request under the server's names: surname goes
            // into fam, patronymic into ot, and birthdate into birth.
            service.updateUser(
                UpdateUserRequest(
                    birth = user.birthdate,
                    email = user.email,
                    name = user.name,
                    fam = user.surname,
                    ot = user.patronymic,
                    phone = user.phone,
                    login = user.login,
                    cardStatus = user.cardStatus,
                    gender = user.gender,
                )
            )
        } catch (e: NoInternetConnectionException) {
            // Connection errors return early, before any response handling.
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // The body is checked for an error payload before being read as
                    // UpdateUserResponse.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        // This local response shadows the outer HTTP response inside the run
                        // block. From here on, the name refers to the parsed UpdateUserResponse.
                        val response = try {
                            provideGson().fromJson<UpdateUserResponse>(
                                success,
                                object : TypeToken<UpdateUserResponse>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            // A 2xx body that is neither a marked error nor a valid
                            // UpdateUserResponse is reported as UNKNOWN.
                            Timber.e(e, "Failed to parse success response: $success")
                            return@withContext BaseResult.Error(
                                ErrorResponse(status = HttpStatus.UNKNOWN).toErrorType(),
                                ErrorResponse(status = HttpStatus.UNKNOWN).remoteMessage
                            )
                        }

                        Timber.d("onSuccess: $response")
                        // Only the confirmationRequired flag is passed on, and the rest of the
                        // parsed response is dropped.
                        UserResult.UpdateUser(response.confirmationRequired)
                    }
            }

            else -> {
                // The same one-time read of the error body is used to build the failure result.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * This sends the code wrapped in ConfirmUserRequest. A successful answer maps to the data-free
     * UserResult.ConfirmUser.
     */
    suspend fun confirmUser(code: String): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            // No check is made on the code here. An empty or wrong code is left to the server,
            // which answers with an error that the branches below turn into a result.
            service.confirmUser(ConfirmUserRequest(code))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // A 2xx reply can still hold an error, for example for a rejected code, and
                    // that is caught here.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        Timber.d("onSuccess: $success")
                        // As in updatePassword, this cast only checks the type, and its value is
                        // unused.
                        success as String
                        UserResult.ConfirmUser
                    }
            }

            else -> {
                // This is the error path for non-2xx codes, with the same fallbacks to the HTTP
                // status.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * This takes no arguments, so which user is deleted is up to the service. Success maps to
     * UserResult.DeleteUser.
     */
    suspend fun deleteUser(): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            // Offline and no-server failures give the same two early results as the other calls.
            service.deleteUser()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // The body is checked for an embedded error before the delete is reported as
                    // done.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        Timber.d("onSuccess: $success")
                        // The body must be a String for this line to pass, but the text itself is
                        // not used.
                        success as String
                        UserResult.DeleteUser
                    }
            }

            else -> {
                // Failure bodies are parsed with the HTTP code as the fallback status.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * This asks the service to start confirmation by phone. It sends no payload and returns
     * UserResult.RequestConfirmByPhone on success.
     */
    suspend fun requestConfirmByPhone(): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            service.requestConfirmByPhone()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // An error object in a 2xx reply is turned into BaseResult.Error here.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        Timber.d("onSuccess: $success")
                        // This cast works only as a type check on the body.
                        success as String
                        UserResult.RequestConfirmByPhone
                    }
            }

            else -> {
                // A non-2xx reply is turned into an error through ErrorResponse, as in the other
                // methods.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * This sends the code in ConfirmByPhoneRequest. It uses a separate endpoint and result type
     * from confirmUser.
     */
    suspend fun confirmByPhone(code: String): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            service.confirmByPhone(ConfirmByPhoneRequest(code))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    // The reply is checked for an error payload before success is reported.
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        Timber.d("onSuccess: $success")
                        // The value of the cast is unused, and a body that is not a String throws
                        // here.
                        success as String
                        UserResult.ConfirmByPhone
                    }
            }

            else -> {
                // The same fallback to the HTTP status is used when the error body is missing or
                // not JSON.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }

    /**
     * The json property of the UserDocument is passed straight to the service. A successful reply
     * is parsed as GetDiyaLinkResponse, and only its deeplink reaches the caller inside
     * UserResult.GetDiyaLink.
     */
    suspend fun getDiyaLink(userDocument: UserDocument): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            service.getDiyaLink(userDocument.json)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val success = response.body()

        when {
            response.isSuccessful -> {
                // A successful response may still carry an error payload
                try {
                    provideGson().fromJson(success, ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                    .takeIf { it.isError }
                    ?.let {
                        Timber.d("onError: $it")
                        BaseResult.Error(it.toErrorType(), it.remoteMessage)
                    }
                    ?: run {
                        // This local response shadows the HTTP response, as in updateUser.
                        val response = try {
                            provideGson().fromJson<GetDiyaLinkResponse>(
                                success,
                                object : TypeToken<GetDiyaLinkResponse>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            // A 2xx body that is not a valid GetDiyaLinkResponse is reported as
                            // UNKNOWN instead of returning a null link.
                            Timber.e(e, "Failed to parse success response: $success")
                            return@withContext BaseResult.Error(
                                ErrorResponse(status = HttpStatus.UNKNOWN).toErrorType(),
                                ErrorResponse(status = HttpStatus.UNKNOWN).remoteMessage
                            )
                        }

                        Timber.d("onSuccess: $response")
                        UserResult.GetDiyaLink(response.deeplink)
                    }
            }

            else -> {
                // The error body is read once and then parsed, with the HTTP code as the status
                // fallback.
                val errorBody = response.errorBody()?.string()
                try {
                    provideGson().fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                    .also {
                        Timber.e("onError: $it")
                        if (!it.isError) Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    .let { BaseResult.Error(it.toErrorType(), it.remoteMessage) }
            }
        }
    }
}
