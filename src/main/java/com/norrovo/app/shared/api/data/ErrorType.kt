/*
 * Lists the error kinds the app tells apart and maps raw server strings onto them; ErrorResponse
 * passes its message and name through String.toErrorType when no earlier source applies.
 */
package com.norrovo.app.shared.api.data

/**
 * Declaration order sets each constant's ordinal, so reordering the list changes ordinal values
 * and the natural sort order of ErrorType.
 */
enum class ErrorType {
    UNKNOWN,
    NO_INTERNET_CONNECTION,
    NOT_AUTHORIZED,
    GOOGLE_AUTH,
    LOCATION,
    LOCATION_NOT_ALLOWED,
    EMAIL_FORMAT,
    EMAIL_EXISTS,
    EMAIL_NOT_FOUND,
    PHONE_FORMAT,
    PHONE_EXISTS,
    PHONE_NOT_FOUND,
    CARD_FORMAT,
    PASSWORD_INCORRECT,
    TICKET_LOSE,
    TICKET_INCORRECT_WIN,
    TICKET_CLAIMED,
    TICKET_NOT_CREATED,
    TICKET_PAID,
    TICKET_INVALID_PAY_REQUEST,
    SETTING_1,
    SETTING_2,
    OUT_TICKET,
    TICKET_NUMBER,
    PROMO_BALANCE_IN,
    PROMO_BALANCE_OUT,
    PROMO_ACTIVATE,
    PROMO_CHECK,
    PROMO_CODE,
    SERVER_RATE_LIMIT_EXCEEDED,
    SERVER_INTERNAL_ERROR,
    LOTTERY_NOT_WORKING,
    LOTTERY_WIN_ALREADY_RECEIVED,
    LOTTERY_WIN_ALREADY_PAID,
    SCAN_BLITZ_TICKET_FORMAT,
    SCAN_BLITZ_TICKET_CLAIMED,
    SCAN_BLITZ_TICKET_NOT_SOLD,
    PRIZE_ON_GROUND,
    GAME_LIMIT
}

/**
 * Matches the whole string exactly and case-sensitively, so "Email error", or "email error" with a
 * trailing space, falls to UNKNOWN, as does any unlisted string.
 */
fun String.toErrorType(): ErrorType {
    // Several strings share one result: "ctp_err_3" and "ctp_res_700" both give
    // LOTTERY_NOT_WORKING, and "ctp_res_905" and "phone error" both give PHONE_FORMAT; some
    // constants, such as NO_INTERNET_CONNECTION or GOOGLE_AUTH, are never produced here.
    return when(this) {
        "ctp_res_900" -> ErrorType.TICKET_LOSE
        "ctp_res_901" -> ErrorType.TICKET_INCORRECT_WIN
        "ctp_res_902" -> ErrorType.TICKET_CLAIMED
        "ctp_res_903" -> ErrorType.TICKET_NOT_CREATED
        "ctp_res_904" -> ErrorType.SERVER_INTERNAL_ERROR
        "ctp_res_905" -> ErrorType.PHONE_FORMAT
        "ctp_res_906" -> ErrorType.TICKET_INVALID_PAY_REQUEST
        "ctp_res_912" -> ErrorType.TICKET_PAID
        "ctp_res_777" -> ErrorType.SERVER_RATE_LIMIT_EXCEEDED
        "ctp_err_3" -> ErrorType.LOTTERY_NOT_WORKING
        "ctp_res_700" -> ErrorType.LOTTERY_NOT_WORKING
        "setting error" -> ErrorType.SETTING_1
        "setting error2" -> ErrorType.SETTING_2
        "out ticket error" -> ErrorType.OUT_TICKET
        "ticket error" -> ErrorType.TICKET_NUMBER
        "email error" -> ErrorType.EMAIL_FORMAT
        "phone error" -> ErrorType.PHONE_FORMAT
        "user not found" -> ErrorType.EMAIL_NOT_FOUND
        "Користувача не знайдено" -> ErrorType.PHONE_NOT_FOUND
        "duplicate phone" -> ErrorType.PHONE_EXISTS
        "card error" -> ErrorType.CARD_FORMAT
        "balance in error" -> ErrorType.PROMO_BALANCE_IN
        "balance out error" -> ErrorType.PROMO_BALANCE_OUT
        "activate error" -> ErrorType.PROMO_ACTIVATE
        "check error" -> ErrorType.PROMO_CHECK
        "code error" -> ErrorType.PROMO_CODE
        else -> ErrorType.UNKNOWN
    }
}
