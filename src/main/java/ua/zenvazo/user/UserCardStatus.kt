/*
 * Maps card status to and from integer wire codes.
 */
package ua.zenvazo.user

enum class UserCardStatus {
    UNKNOWN,
    NOT_ALLOWED,
    ALLOWED
}

/**
 * Only 0 and 1 are recognised; any other code, such as 5, becomes UNKNOWN.
 */
fun Int.toUserCardStatus(): UserCardStatus {
    return when (this) {
        0 -> UserCardStatus.NOT_ALLOWED
        1 -> UserCardStatus.ALLOWED
        else -> UserCardStatus.UNKNOWN
    }
}

fun UserCardStatus.toInt(): Int {
    return when (this) {
        UserCardStatus.NOT_ALLOWED -> 0
        UserCardStatus.ALLOWED -> 1
        // UNKNOWN writes as -1, which reads back as UNKNOWN.
        UserCardStatus.UNKNOWN -> -1
    }
}
