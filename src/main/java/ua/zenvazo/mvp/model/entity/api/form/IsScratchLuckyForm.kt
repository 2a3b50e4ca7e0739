/*
 * Carries a number and a username, which Gson writes under keys of the same names.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class IsScratchLuckyForm(
    @SerializedName("number")
    val number: String = "",
    @SerializedName("username")
    val username: String = "example_user"
)
