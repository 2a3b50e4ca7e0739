package ua.zenvazo.user

import ua.zenvazo.blitz.BlitzToken

/**
 * Fixed placeholder profile. cardExpiredAt is Double.MAX_VALUE, unlike the 0.0 that
 * AuthUser.toUiUser sets.
 */
class Guest: UiUser(
    id = 1234L,
    name = "Гість",
    surname = "",
    patronymic = "",
    login = "login",
    birthDate = "",
    email = "guest@mail.example",
    phoneNumber = "+380971234567",
    gender = Gender.UNKNOWN,
    verifyStatus = UserVerifyStatus.UNVERIFIED,
    phoneVerified = false,
    citizenship = "",
    verifyPhotoUrl = "",
    cardStatus = UserCardStatus.UNKNOWN,
    cardExpiredAt = Double.MAX_VALUE,
    accessor = BlitzToken()
)
