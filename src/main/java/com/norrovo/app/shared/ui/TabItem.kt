/*
 * Describes one tab: enum tag, label, count, weight, click action and composable page content.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable

data class TabItem(
    val tag: Enum<*>,
    val text: String,
    val count: Int = 0,
    val weight: Float = 0f,
    val onClick: () -> Unit = {},
    val page: @Composable () -> Unit = {},
)
