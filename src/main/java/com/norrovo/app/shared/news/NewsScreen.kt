package com.norrovo.app.shared.news

import kotlinx.serialization.Serializable

/**
 * Stateless serializable singleton, internal to this module, unlike public NewsGraph.
 */
@Serializable
internal data object NewsScreen
