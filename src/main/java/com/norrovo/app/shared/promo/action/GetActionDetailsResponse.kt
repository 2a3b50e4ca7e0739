package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Обёртка ответа сервера для деталей акции.
 */
data class GetActionDetailsResponse(
    @SerializedName("options") val details: RemoteActionDetails,
)
