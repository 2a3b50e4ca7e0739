/*
 * Verification states mapped to JSON integers; UNKNOWN and UNVERIFIED both use 0.
 */
package ua.zenvazo.user

import com.norrovo.app.shared.json.JsonIntEnum

enum class UserVerifyStatus(override val jsonInt: Int) : JsonIntEnum {
    UNKNOWN(0),
    UNVERIFIED(0),
    VERIFYING_DOCUMENTS(1),
    VERIFIED_NEED_TO_UPDATE_DOCUMENTS(2),
    VERIFIED(3)
}
