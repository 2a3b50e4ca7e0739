package com.norrovo.app.shared.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Haptic feedback of BaseActivity.vibrate: NONE does not vibrate; amplitude is 1..255.
 */
enum class VibroType(val duration: Duration, val amplitude: Int) {
    NONE(0.milliseconds, 0),
    VERY_SMALL_CLICK(5.milliseconds, 40),
    SMALL_CLICK(10.milliseconds, 80),
    MEDIUM_CLICK(20.milliseconds, 140),
    SHORT_NOTIFICATION(100.milliseconds, 180),
    LONG_NOTIFICATION(300.milliseconds, 255),
}
