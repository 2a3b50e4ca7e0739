/*
 * Draws a section header row with a single-line title on the left and a small rounded pill on the
 * right that calls onAllClick when tapped. One remembered Boolean drives the pill's look. It is
 * handed to the click modifier, and while it is true the pill animates to the theme's blue
 * background at 95% size. When it is false, the pill returns to the type2 colour at full size.
 */
package com.norrovo.app.shared.home

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.utils.click

/**
 * The modifier argument styles only the outer Row. The title uses headerStyle, which defaults to
 * header1, so callers can swap the header size without touching the pill.
 */
@Composable
internal fun HeaderAllRow(
    modifier: Modifier = Modifier,
    text: String,
    headerStyle: TextStyle = com.norrovo.app.shared.ui.TextStyle.header1,
    onAllClick: () -> Unit,
) {
    // The click modifier and both animations below share this flag. It is remembered so that its
    // value survives recomposition.
    val interactionSource = remember { mutableStateOf(false) }

    // The target switches between blue and type2 and eases over 100 ms, so even a short tap shows
    // a brief colour change rather than a jump.
    val color =
        animateColorAsState(
            targetValue =
                if (interactionSource.value) {
                    LocalTheme.current.blue
                } else {
                    LocalTheme.current.type2
                },
            animationSpec = tween(100),
        )
    // When the flag turns true, the scale eases from 1 to 0.95 over 100 ms, which shrinks the pill
    // by 5% around its centre.
    val scale =
        animateFloatAsState(
            targetValue =
                if (interactionSource.value) {
                    0.95f
                } else {
                    1f
                },
            animationSpec = tween(durationMillis = 100),
        )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights 0.8 and 0.2 split the width left after the 8 dp spacer in a 4:1 ratio. For
        // example, a 328 dp row leaves 320 dp, giving the title 256 dp and the pill slot 64 dp.
        TextResizable(
            modifier = Modifier.weight(0.8f),
            text = text,
            color = LocalTheme.current.text,
            style = headerStyle,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        Spacer(Modifier.width(8.dp))
        // Modifier order matters here. wrapContentWidth lets the pill shrink to its content and
        // centres it within its slot. scale comes before background, so the background shrinks
        // with the pill. click comes before padding, so the padded area is both tappable and
        // covered by the background.
        Row(
            modifier =
                Modifier
                    .weight(0.2f)
                    .wrapContentWidth()
                    .scale(scale.value)
                    .background(
                        color = color.value,
                        shape = RoundedCornerShape(16.dp),
                    ).click(
                        state = interactionSource,
                        onClick = onAllClick,
                    ).padding(vertical = 8.dp, horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextResizable(
                text = "Всі",
                style = com.norrovo.app.shared.ui.TextStyle.buttonSmall,
                color = LocalTheme.current.textBlue,
            )
            Spacer(Modifier.width(4.dp))
            // The icon has no content description because the label beside it carries the meaning.
            // The tint matches the label's textBlue.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LocalTheme.current.textBlue),
            )
        }
    }
}
