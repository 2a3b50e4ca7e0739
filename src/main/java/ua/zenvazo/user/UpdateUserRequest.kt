/*
 * Profile-update request body serialized by Gson; each property is written under its JSON key, and
 * card status and gender go through custom adapters to produce their wire values.
 */
package ua.zenvazo.user

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("birth") val birth: String,
    @SerializedName("email") val email: String,
    @SerializedName("fam") val fam: String,
    @SerializedName("ik_token_allow") @JsonAdapter(UserCardStatusAdapter::class) val cardStatus: UserCardStatus,
    @SerializedName("login") val login: String,
    @SerializedName("name") val name: String,
    @SerializedName("ot") val ot: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("sex") @JsonAdapter(GenderAdapter::class) val gender: Gender
)
