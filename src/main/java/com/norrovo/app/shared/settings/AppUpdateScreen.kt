/*
 * A serializable singleton with no fields, so it encodes with no properties.
 */
package com.norrovo.app.shared.settings

import kotlinx.serialization.Serializable

@Serializable
data object AppUpdateScreen
