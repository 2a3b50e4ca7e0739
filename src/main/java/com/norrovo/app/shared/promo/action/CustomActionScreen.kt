package com.norrovo.app.shared.promo.action

import kotlinx.serialization.Serializable

/**
 * Uses kotlinx.serialization, not Gson; psevd has no default, so it's required.
 */
@Serializable
data class CustomActionScreen(
    val psevd: String,
)
