package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * No properties, so it serializes with no arguments, and being a data object every reference is
 * the same value.
 */
@Serializable
data object UpdatePasswordScreen
