/*
 * A serializable, field-less route key that navigation uses to reach the locale destination.
 */
package com.norrovo.app.shared.settings

import kotlinx.serialization.Serializable

@Serializable
data object LocaleScreen
