/*
 * Maps Gender to and from integer codes 0–2, and from the lowercase strings "male" and "female".
 */
package ua.zenvazo.user

enum class Gender {
    UNKNOWN,
    MALE,
    FEMALE
}

fun Gender.toInt(): Int {
    return when(this) {
        Gender.UNKNOWN -> 0
        Gender.MALE -> 1
        Gender.FEMALE -> 2
    }
}

/**
 * Any code other than 1 or 2, including 0, gives UNKNOWN.
 */
fun Int.toGender() : Gender {
    return when(this) {
        1 -> Gender.MALE
        2 -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }
}

fun String.toGender() : Gender {
    return when(this) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }
}
