package com.norrovo.app.shared.home

import androidx.annotation.RawRes

/**
 * Every field has a default, so HomeAnimation() builds with no arguments.
 */
data class HomeAnimation(
    val title: String = "",
    val duration: Long = 0L,
    @param:RawRes val rawRes: Int = 0,
)
