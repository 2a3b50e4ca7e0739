/*
 * Builds a RemoteError from a string, keeping the text as the message only when its ErrorType is
 * UNKNOWN.
 */
package com.norrovo.app.shared.api.data

fun String.toRemoteMessage(): String {
    if (this.toErrorType() == ErrorType.UNKNOWN) {
        return this
    }
    return ""
}

fun String.toRemoteError(): RemoteError {
    return RemoteError(this.toErrorType(), this.toRemoteMessage())
}
