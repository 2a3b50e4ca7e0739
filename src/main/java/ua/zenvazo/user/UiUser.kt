/*
 * Holds a user's profile, verification, card and withdrawal-limit data as one kotlinx-serializable
 * value, where only login, name parts, birthdate, gender and citizenship can be reassigned.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable
import ua.zenvazo.blitz.BlitzToken

/**
 * The class is open so that subclasses can extend it, and decoding falls back to an empty imageUri
 * when that key is missing.
 */
@Serializable
open class UiUser(
    val id: Long,
    var login: String,
    var name: String,
    var surname: String,
    var patronymic: String,
    var birthdate: String,
    val email: String,
    val phone: String,
    var gender: Gender,
    val verifyStatus: UserVerifyStatus,
    val phoneVerified: Boolean,
    var citizenship: String,
    val cardMask: String,
    val cardStatus: UserCardStatus,
    val withdrawMin: Double,
    val withdrawMax: Double,
    val blitzToken: BlitzToken,
    val imageUri: String = ""
)
