/*
 * Renders one RemoteLocation as a rounded card with three labelled sections: the sales point name,
 * its address and the maximum payout of winnings. Each section is a grey label, an 8dp gap, then
 * the value in the theme's text colour. The first two sections end with a divider and a 16dp gap
 * before the next label. All colours except the payout highlight come from LocalTheme.current, so
 * the card follows the active theme.
 */
package com.norrovo.app.shared.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle

class LocationDetailsColumn(
    private val location: RemoteLocation,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Modifier order matters here. The bottom padding sits outside the background and leaves a
        // transparent 16dp gap below the card, while the later 16dp padding insets the content
        // inside the rounded background.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .background(LocalTheme.current.background, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                text = "Точка продажу",
                color = LocalTheme.current.textGrey,
                style = TextStyle.body1
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = location.name,
                color = LocalTheme.current.text,
                style = TextStyle.body1
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalLine()
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Адреса",
                color = LocalTheme.current.textGrey,
                style = TextStyle.body1
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = location.address,
                color = LocalTheme.current.text,
                style = TextStyle.body1
            )
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalLine()
            Spacer(modifier = Modifier.height(16.dp))
            // The highlight span is built from maxWin.toString(), which is the same text the
            // string template inserts, so the span text matches the displayed number. For a maxWin
            // of 5000, the line reads "до 5000 грн. включно" and the span covers "5000".
            Text(
                text = "Виплата виграшів",
                color = LocalTheme.current.textGrey,
                style = TextStyle.body1
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The amount itself is highlighted in bold red
            TextSpannable(
                text = "до ${location.maxWin} грн. включно",
                spans = listOf(Span(location.maxWin.toString(), TextStyle.body1Bold, Colors.red1)),
                style = TextStyle.body1,
                color = LocalTheme.current.text
            )
        }
    }
}
