/*
 * Wraps the shared HorizontalLine, with its defaults, as a parameterless composable.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.ui.HorizontalLine

internal val loginScreenLambda2: @Composable () -> Unit = {
    HorizontalLine()
}
