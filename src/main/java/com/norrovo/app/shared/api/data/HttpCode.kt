/*
 * Lists the result codes a lottery server response can be mapped to; HttpCodeKt converts them.
 */
package com.norrovo.app.shared.api.data

enum class HttpCode {
    UNKNOWN,
    ERROR,
    WIN,
    LOTTERY_NOT_WORKING,
    REQUESTS_OVERLOAD,
    LOSE,
    BIG_WIN,
    LOTTERY_WIN_ALREADY_RECEIVED,
    INTERNAL_ERROR,
    INCORRECT_PHONE,
    ALREADY_PAID,
    ;
}
