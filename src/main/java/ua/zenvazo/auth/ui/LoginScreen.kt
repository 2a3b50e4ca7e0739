package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * Being a data object, there is one instance, and toString prints just its name.
 */
@Serializable
public data object LoginScreen
