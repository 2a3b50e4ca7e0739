/*
 * Converts between HttpCode and raw integer codes, and classifies each code as an error and as an
 * ErrorType. The two directions are not mirror images: toInt turns ERROR into 500, but toHttpCode
 * maps the whole 300..599 range to ERROR, and both -3 and 700 read back as LOTTERY_NOT_WORKING.
 */
package com.norrovo.app.shared.api.data

fun HttpCode.toInt() = when (this) {
    HttpCode.UNKNOWN -> -1

    HttpCode.ERROR -> 500

    HttpCode.WIN -> 0

    HttpCode.LOTTERY_NOT_WORKING -> -3
    HttpCode.REQUESTS_OVERLOAD -> 777
    HttpCode.LOSE -> 900
    HttpCode.BIG_WIN -> 901
    HttpCode.LOTTERY_WIN_ALREADY_RECEIVED -> 902
    HttpCode.INTERNAL_ERROR -> 904
    HttpCode.INCORRECT_PHONE -> 905
    HttpCode.ALREADY_PAID -> 912
}

/**
 * Branches are checked in order, so any code not listed, such as -1 or 200, becomes UNKNOWN.
 */
fun Int.toHttpCode() = when (this) {
    in 300..599 -> HttpCode.ERROR
    0 -> HttpCode.WIN

    -3 -> HttpCode.LOTTERY_NOT_WORKING
    777 -> HttpCode.REQUESTS_OVERLOAD
    700 -> HttpCode.LOTTERY_NOT_WORKING
    900 -> HttpCode.LOSE
    901 -> HttpCode.BIG_WIN
    902 -> HttpCode.LOTTERY_WIN_ALREADY_RECEIVED
    904 -> HttpCode.INTERNAL_ERROR
    905 -> HttpCode.INCORRECT_PHONE
    912 -> HttpCode.ALREADY_PAID
    else -> HttpCode.UNKNOWN
}

/**
 * UNKNOWN counts as a non-error here, so unrecognised codes are not flagged.
 */
fun HttpCode.isError() = when (this) {
    HttpCode.UNKNOWN, HttpCode.WIN, HttpCode.LOSE, HttpCode.BIG_WIN -> false
    else -> true
}

/**
 * WIN and codes with no specific type, such as ERROR, fall through to ErrorType.UNKNOWN.
 */
fun HttpCode.toErrorType(): ErrorType = when (this) {
    HttpCode.WIN -> ErrorType.UNKNOWN
    HttpCode.LOTTERY_NOT_WORKING -> ErrorType.LOTTERY_NOT_WORKING
    HttpCode.REQUESTS_OVERLOAD -> ErrorType.SERVER_RATE_LIMIT_EXCEEDED
    HttpCode.LOTTERY_WIN_ALREADY_RECEIVED -> ErrorType.LOTTERY_WIN_ALREADY_RECEIVED
    HttpCode.INTERNAL_ERROR -> ErrorType.SERVER_INTERNAL_ERROR
    HttpCode.INCORRECT_PHONE -> ErrorType.PHONE_FORMAT
    HttpCode.ALREADY_PAID -> ErrorType.LOTTERY_WIN_ALREADY_PAID

    else -> ErrorType.UNKNOWN
}
