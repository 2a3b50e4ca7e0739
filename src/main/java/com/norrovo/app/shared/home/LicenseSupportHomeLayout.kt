/*
 * Stacks the support block, a divider between two 16dp gaps, and a fixed centered grey license
 * notice in one column on the theme's type1 background.
 */
package com.norrovo.app.shared.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextStyle

@Composable
fun LicenseSupportHomeLayout(modifier: Modifier = Modifier) {
    // The caller's modifier comes before background, so any padding it sets leaves an unpainted
    // margin around the type1 fill.
    Column(
        modifier = modifier.background(LocalTheme.current.type1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SupportLayout()

        Spacer(modifier = Modifier.height(16.dp))

        // The divider is drawn in the theme's background colour, not type1.
        HorizontalLine(color = LocalTheme.current.background)

        Spacer(modifier = Modifier.height(16.dp))

        // The text is hard-coded, so it does not change with locale, and its two \n breaks give
        // three centered lines.
        Text(
            text = "©«Зразкова Компанія»\nЛіцензія міністерства фінансів України\nA\u0412\u2116446756 від 02.09.2013",
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center,
            style = TextStyle.body2
        )

        // Trailing gap keeps the notice off the bottom edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
