/*
 * Error view event for an HTTP failure, holding its display message and status code.
 */
package ua.zenvazo.utils

data class ErrorHttpEvent(val message: String, val code: Int) : ErrorViewEvent()
