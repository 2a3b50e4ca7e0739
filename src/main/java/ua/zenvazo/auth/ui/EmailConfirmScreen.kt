package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * Renaming email changes its serialized key, so previously encoded values stop decoding.
 */
@Serializable
public data class EmailConfirmScreen(val email: String)
