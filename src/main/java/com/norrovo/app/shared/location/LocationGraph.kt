package com.norrovo.app.shared.location

import kotlinx.serialization.Serializable

/**
 * Navigation graph for the location feature.
 */
@Serializable
internal data object LocationGraph
