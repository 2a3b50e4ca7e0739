/*
 * Draws a circular tappable container whose background color and scale animate between a rest look
 * and a pressed look over 100 ms. One remembered pressed flag is handed to the click modifier and
 * drives both animations, and a disabled box is drawn at half opacity.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.shadowBlurred

@Composable
fun CircleBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    defaultColor: Color = LocalTheme.current.background,
    pressColor: Color = LocalTheme.current.line,
    vibroType: VibroType = VibroType.NONE,
    content: @Composable BoxScope.() -> Unit,
) {
    // Kept across recompositions; only click receives this state, so that modifier is what can
    // switch the pressed look on and off.
    val isPressed = remember { mutableStateOf(false) }

    // The enabled flag is also forwarded to click.
    val enableAlpha = if (enabled) 1f else 0.5f
    val bgColor by animateColorAsState(
        if (isPressed.value) pressColor else defaultColor, tween(100)
    )

    // A pressed box shrinks to 95%, so a 48 dp box draws at about 45.6 dp.
    val scale by animateFloatAsState(
        if (isPressed.value) 0.95f else 1f, tween(100)
    )

    // Modifier order matters: alpha and scale wrap everything after them, including the shadow and
    // the background, while padding comes last so the content is inset inside the circle.
    Box(
        modifier = modifier
            .alpha(enableAlpha)
            .scale(scale)
            .click(onClick, isPressed, color = pressColor, enabled = enabled, type = vibroType)
            .shadowBlurred(
                Colors.shadow,
                alpha = 0.15f,
                blurRadius = 50.dp,
                borderRadius = 8.dp
            )
            .background(bgColor, CircleShape)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
        content = content
    )
}
