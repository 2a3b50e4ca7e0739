/*
 * Sealed root of the error events; ErrorHttpEvent, ErrorMessageEvent, ErrorDialogMessageEvent and
 * ErrorInternetConnectionEvent leave error at its null default.
 */
package ua.zenvazo.utils

sealed class ErrorViewEvent(val error: Throwable? = null)
