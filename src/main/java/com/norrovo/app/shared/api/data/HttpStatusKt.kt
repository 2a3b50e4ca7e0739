package com.norrovo.app.shared.api.data

// HTTP codes in the order of the HttpStatus entries; UNKNOWN is -1 and GAME_LIMIT is the backend's own 460.
private val HTTP_CODES = intArrayOf(
    -1, 200, 201, 202, 203, 204, 205, 206,
    400, 401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413, 414, 415, 416, 417, 421, 422, 426, 428, 429, 431, 451,
    460, 500, 501, 502, 503, 504, 505, 506, 510, 511,
)

fun HttpStatus.toInt(): Int = HTTP_CODES[ordinal]

fun Int.toHttpStatus(): HttpStatus = HttpStatus.entries[HTTP_CODES.indexOf(this).coerceAtLeast(0)]

fun Boolean.toHttpStatus(): HttpStatus = if (this) HttpStatus.OK else HttpStatus.BAD_REQUEST

/**
 * "ok"/"success"/"true" and "error"/"fail"/"false" (any case), or a number; any other word reports no error.
 */
fun String.toHttpStatus(): HttpStatus = when (trim().lowercase()) {
    "ok", "success", "true" -> HttpStatus.OK
    "error", "fail", "failed", "false" -> HttpStatus.BAD_REQUEST
    else -> trim().toIntOrNull()?.toHttpStatus() ?: HttpStatus.OK
}

/**
 * Everything but the 2xx codes is an error, UNKNOWN too (no status could be read).
 */
fun HttpStatus.isError(): Boolean = toInt() !in 200..299

fun HttpStatus.toErrorType(): ErrorType = when {
    this == HttpStatus.NOT_AUTHORIZED -> ErrorType.NOT_AUTHORIZED
    this == HttpStatus.TOO_MANY_REQUESTS -> ErrorType.SERVER_RATE_LIMIT_EXCEEDED
    this == HttpStatus.GAME_LIMIT -> ErrorType.GAME_LIMIT
    toInt() >= 500 -> ErrorType.SERVER_INTERNAL_ERROR
    else -> ErrorType.UNKNOWN
}
