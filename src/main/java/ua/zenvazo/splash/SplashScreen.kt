package ua.zenvazo.splash

import kotlinx.serialization.Serializable

/**
 * A field-less singleton, so every instance serializes identically.
 */
@Serializable
data object SplashScreen
