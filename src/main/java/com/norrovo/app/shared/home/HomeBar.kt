/*
 * Closed set of top-bar variants a screen can ask for. The object cases carry no data. The class
 * cases carry composable content drawn in a column, a row or no scope, and Game also carries a
 * gradient.
 */
package com.norrovo.app.shared.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norrovo.app.shared.ui.GradientLinear

sealed interface HomeBar {
    data object None : HomeBar
    data object Home : HomeBar
    data object Back : HomeBar
    data object BackWallet : HomeBar
    data class Game(
        val gradient: GradientLinear,
        val content: @Composable ColumnScope.() -> Unit
    ) : HomeBar
    data class BackContent(val content: @Composable RowScope.() -> Unit) : HomeBar
    data class Content(val content: @Composable () -> Unit) : HomeBar
}
