package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * Serializable so this argument-free object can act as a navigation route.
 */
@Serializable
data object RegisterScreen
