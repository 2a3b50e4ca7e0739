/*
 * Implements a DrawScope drawing function whose invocation draws nothing.
 */
package com.norrovo.app.shared.settings

import androidx.compose.ui.graphics.drawscope.DrawScope

object AppUpdateProgressDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Do nothing
    }
}
