package com.norrovo.app.shared.ui

import com.norrovo.app.shared.core.VibroType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Defaults: three seconds, auto-hide on, vibration on; linkClick does nothing unless given.
 */
data class Popup(
    val type: PopupType,
    val message: String,
    val link: String? = null,
    val linkClick: () -> Unit = {},
    val duration: Duration = 3.seconds,
    val autoHide: Boolean = true,
    val vibrationEnabled: Boolean = true,
    val vibroType: VibroType = VibroType.LONG_NOTIFICATION
)
