package com.norrovo.app.shared.settings

import kotlinx.serialization.Serializable

/**
 * Serializable singleton carrying no data, so encoding it has no fields.
 */
@Serializable
data object SettingsScreen
