package ua.zenvazo.user

import ua.zenvazo.blitz.BlitzToken

/**
 * Fixed placeholder profile. withdrawMax is Double.MAX_VALUE, unlike the 0.0 that
 * AuthUser.toUiUser sets.
 */
class Guest: UiUser(
    id = 1234L,
    name = "Гість",
    surname = "",
    patronymic = "",
    login = "login",
    birthdate = "",
    email = "guest@mail.example",
    phone = "+380971234567",
    gender = Gender.UNKNOWN,
    verifyStatus = UserVerifyStatus.UNVERIFIED,
    phoneVerified = false,
    citizenship = "",
    cardMask = "",
    cardStatus = UserCardStatus.UNKNOWN,
    withdrawMin = 0.0,
    withdrawMax = Double.MAX_VALUE,
    blitzToken = BlitzToken()
)
