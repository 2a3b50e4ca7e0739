/*
 * Draws a centered progress spinner over any content while a loading flag is set, and offers a
 * full-screen form that shows only the spinner.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout

@Composable
fun LoadingBox(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    content: @Composable() BoxScope.() -> Unit = {}
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        content()
        // The spinner is emitted after the content, so it draws on top of it; the content stays
        // composed and visible underneath.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(64.dp),
                color = LocalTheme.current.textBlue
            )
        }
    }
}

@Composable
fun LoadingScreen() {
    // No content is passed, so the empty default lambda leaves only the spinner, centered in the
    // full screen.
    LoadingBox(Modifier.fillMaxSize(), true)
}

@PreviewLayout
@Composable
fun Preview_LoadingBox() = PreviewLayout {
    // With loading left at its false default, this preview shows an empty box with no spinner.
    LoadingBox(Modifier.fillMaxSize())
}
