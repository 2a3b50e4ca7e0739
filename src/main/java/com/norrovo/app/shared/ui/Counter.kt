/*
 * Draws a small circular badge holding a count, shrinking the font as the number gains digits and
 * capping the shown text at 99+.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.core.LocalTheme

@Composable
fun Counter(
    modifier: Modifier = Modifier,
    count: Int
) {

    // Counts of zero or below fall to else and get 6.sp, like counts above 99; e.g. 5 gives 10.sp
    // and 42 gives 8.sp.
    val size = when(count) {
        in 1..9 -> 10.sp
        in 10..99 -> 8.sp
        else -> 6.sp
    }

    val text = if (count > 99) "99+" else count.toString()

    val textStyle = TextStyle.bodySmall.copy(fontSize = size)

    // Padding comes after size, so the background fills 14 by 16 dp inside the box.
    Box (
        modifier = modifier
            .size(16.dp)
            .padding(start = 2.dp)
            .background(
                color = Colors.red1,
                shape = CircleShape
            )
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = LocalTheme.current.background,
            style = textStyle
        )

    }

}
