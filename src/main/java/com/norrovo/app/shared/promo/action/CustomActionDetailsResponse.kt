/*
 * Gson model of the details payload; a missing options field stays null.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

data class CustomActionDetailsResponse(
    @SerializedName(value = "options")
    val options: CustomActionOptions? = null,
)
