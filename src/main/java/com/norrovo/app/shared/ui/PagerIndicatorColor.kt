/*
 * Pairs the colors used for active and inactive pager indicator states.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color

data class PagerIndicatorColor(
    val activeColor: Color,
    val inactiveColor: Color
)
