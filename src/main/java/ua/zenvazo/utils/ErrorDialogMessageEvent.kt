/*
 * Error view event variant that carries a single message string.
 */
package ua.zenvazo.utils

data class ErrorDialogMessageEvent(val message: String) : ErrorViewEvent()
