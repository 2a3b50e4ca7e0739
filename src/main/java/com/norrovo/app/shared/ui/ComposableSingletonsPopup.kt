/*
 * Holds one RowScope composable lambda whose only content is a Text reading "Show Popups".
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$PopupKt` {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("Show Popups")
    }
}
