/*
 * Serializable destination that ActionTabContentNavigate passes to navigateTo, carrying the psevd
 * string.
 */
package com.norrovo.app.shared.promo

import kotlinx.serialization.Serializable

@Serializable
data class ActionWebScreen(val psevd: String = "")
