package com.norrovo.app.shared.location

import kotlinx.serialization.Serializable

/**
 * Route of the location map destination.
 *
 * The [Serializable] annotation allows the route to participate in type-safe navigation.
 * As a data object, this route carries no arguments of its own.
 */
@Serializable
internal data object LocationMapScreen
