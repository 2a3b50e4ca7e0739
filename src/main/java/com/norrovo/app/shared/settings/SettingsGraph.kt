/*
 * A serializable, field-less route key naming the nested settings navigation graph.
 */
package com.norrovo.app.shared.settings

import kotlinx.serialization.Serializable

@Serializable
data object SettingsGraph
