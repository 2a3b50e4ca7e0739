/*
 * Pairs an ErrorType with a message, which defaults to empty.
 */
package com.norrovo.app.shared.api.data

data class RemoteError(
    val type: ErrorType,
    val message: String = "",
)
