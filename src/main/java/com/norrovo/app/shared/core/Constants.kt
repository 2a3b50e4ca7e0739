/*
 * Shared app-wide constants for locales, time, money limits, the MIME type and display characters.
 */
package com.norrovo.app.shared.core

import java.util.Locale

val INVALID_BALL = -1

val PAY_METHOD_ID_BALANCE = 2 // payment method id for paying from the balance
val LOCALE_ENG: Locale = Locale.ENGLISH
val LOCALE_UA = Locale("uk", "UA")
val LOCALE_RU = Locale("ru", "RU")
/**
 * 24 × 3600 × 1000 = 86,400,000 ms, and the L keeps the product a Long.
 */
val DAY_IN_MILLIS = 24L * 3600 * 1000
val DEFAULT_DATE_TIME_FORMAT = "dd.MM.yyyy"
val WITHDRAW_LIMIT_MAX = 4999.0
val MIME_TYPE_APK = "application/vnd.android.package-archive"
val DOWNLOAD_ID_INVALID =  -1L
val WEBVIEW_JS_INTERFACE = "android"
val REGULAR_TAX_RATE = 0.18
val CHAR_ARROW_UP = "\u2191"
val CHAR_ARROW_DOWN = "\u2193"
val UAH = "₴"
