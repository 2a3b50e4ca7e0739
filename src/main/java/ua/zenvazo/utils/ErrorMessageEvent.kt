/*
 * Error view event carrying a plain message string for general failures.
 */
package ua.zenvazo.utils

data class ErrorMessageEvent(val message: String) : ErrorViewEvent()
