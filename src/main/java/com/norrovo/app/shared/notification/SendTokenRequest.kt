package com.norrovo.app.shared.notification

import com.google.gson.annotations.SerializedName

/**
 * Body of POST device-token: the FCM registration token.
 */
data class SendTokenRequest(
    @SerializedName("token") val token: String,
)
