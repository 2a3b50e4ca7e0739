/*
 * Wraps preview content in ComposeLocals with a given theme, light by default. PreviewLayout
 * frames the content in a themed column, while PreviewScreen passes it through unframed.
 */
package com.norrovo.app.shared.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.ui.Theme
import com.norrovo.app.shared.ui.lightTheme

/**
 * The column reads LocalTheme.current inside the ComposeLocals block, so its background follows
 * the theme argument, and it shrinks to the content's size.
 */
@Composable
fun PreviewLayout(theme: Theme = lightTheme(), content: @Composable () -> Unit) = ComposeLocals(selectedTheme = theme, false) {
    Column(
        modifier = Modifier
            .background(LocalTheme.current.background)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two 8 dp spacers add 16 dp of height in total around the content.
        Spacer(Modifier.height(8.dp))
        content()
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun PreviewScreen(theme: Theme = lightTheme(), content: @Composable () -> Unit) =
    ComposeLocals(selectedTheme = theme, false, content)
