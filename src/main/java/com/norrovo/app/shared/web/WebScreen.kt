package com.norrovo.app.shared.web

import kotlinx.serialization.Serializable

/**
 * Serializable so kotlinx.serialization can encode and restore the url.
 */
@Serializable
data class WebScreen(val url: String)
