/*
 * Holds a server error body whose code, status and error fields go through custom adapters, and
 * derives from it an error flag, one ErrorType and a message to show.
 */
package com.norrovo.app.shared.api.data

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.api.adapters.HttpCodeAdapter
import com.norrovo.app.shared.api.adapters.HttpStatusAdapter
import com.norrovo.app.shared.api.adapters.RemoteErrorAdapter

data class ErrorResponse(

    @JsonAdapter(HttpCodeAdapter::class)
    @SerializedName("code")
    val code: HttpCode = HttpCode.UNKNOWN,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("name")
    val name: String = "",

    @JsonAdapter(HttpStatusAdapter::class)
    @SerializedName("status")
    val status: HttpStatus = HttpStatus.OK,

    @JsonAdapter(RemoteErrorAdapter::class)
    @SerializedName("error")
    val errors: List<RemoteError> = emptyList(),

    @SerializedName("responseCode")
    val responseCode: Int = 0,
){
    val isError: Boolean
        get() = code.isError() || status.isError() || errors.isNotEmpty()

    /**
     * Checks sources in a fixed priority: the first parsed error, then code, then status, then
     * message text, then name, stopping at the first that applies.
     */
    fun toErrorType(): ErrorType {
        return when {
            errors.isNotEmpty() -> errors.first().type
            code.isError() -> code.toErrorType()
            status.isError() -> status.toErrorType()
            message.isNotEmpty() -> message.toErrorType()
            name.isNotEmpty() -> name.toErrorType()
            else -> ErrorType.UNKNOWN
        }
    }

    /**
     * Unlike toErrorType, a code or status error is checked first and gives an empty message even
     * when errors is filled; with only errors set, the first error's message is used.
     */
    val remoteMessage: String
        get() = when {
            status.isError() -> ""
            code.isError() -> ""
            errors.isNotEmpty() -> errors.first().message
            message.isNotEmpty() -> message.toRemoteMessage()
            name.isNotEmpty() -> name.toRemoteMessage()
            else -> ""
        }
}
