/*
 * Pairs a rectangle with composable content that runs in a BoxScope.
 */
package com.norrovo.app.shared.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect

data class BlurItem(
    val rect: Rect,
    val content: @Composable BoxScope.() -> Unit
)
