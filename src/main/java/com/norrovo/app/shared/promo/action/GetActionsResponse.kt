package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Response model for the actions API
 */
data class GetActionsResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("items") val actions: List<RemoteAction>? = emptyList(),
)
