package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * Moving or renaming this object changes its default serial name and breaks decoding.
 */
@Serializable
public data object IntroScreen
