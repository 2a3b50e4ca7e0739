/*
 * Stateless, kotlinx-serializable singleton identifying the location search screen.
 */
package com.norrovo.app.shared.location

import kotlinx.serialization.Serializable

@Serializable
data object LocationSearchScreen
