package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * Serializable singleton with no fields, so every instance encodes the same and compares equal.
 */
@Serializable
data object RegisterConfirmScreen
