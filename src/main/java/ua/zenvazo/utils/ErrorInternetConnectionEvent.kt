/*
 * Singleton error event with no data, used for connectivity failures.
 */
package ua.zenvazo.utils

object ErrorInternetConnectionEvent : ErrorViewEvent()
