/*
 * Shows a whole number as centered small text on a red circular background, sized by the text
 * unless the caller's modifier sets a size.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun NumberIndicator(
    modifier: Modifier = Modifier,
    number: Int
) {
    // Caller modifiers come before the background, so any padding they add lies outside the
    // circle. CircleShape rounds the corners by half the shorter side, so wide bounds, such as a
    // three-digit number, give a pill shape.
    Box(modifier.background(Colors.red1, CircleShape)) {
        Text(
            number.toString(),
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmall
        )
    }
}

@Preview
@Composable
fun Preview_NumberIndicator() {
    NumberIndicator(number = 12)
}
