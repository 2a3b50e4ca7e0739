/*
 * Holds four composable lambdas, each laying out a full-width row with two buttons: plain, enabled
 * and disabled, loading, and image-button variants. Every click handler is empty, so each row only
 * displays the buttons without reacting to taps. The last two lambdas create their boolean flags
 * with remember, so the flags keep their values across recompositions while the lambda stays in
 * composition.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val buttonsLambda1: @Composable () -> Unit = {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Giving both children weight(1f) splits the width left after the 20.dp gap equally
        // between the two buttons.
        PrimaryButton(
            "Primary",
            modifier = Modifier.weight(1f),
            onClick = { }
        )
        SecondaryButton(
            "Secondary",
            modifier = Modifier.weight(1f),
            onClick = { }
        )
    }
}

internal val buttonsLambda2: @Composable () -> Unit = {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        PrimaryButtonEnabled(
            "Primary Enabled",
            modifier = Modifier.weight(1f),
            enabled = true,
            onClick = { }
        )
        // This button gets enabled = false, so the row shows an enabled button next to a disabled
        // one.
        SecondaryButtonEnabled(
            "Secondary Enabled",
            modifier = Modifier.weight(1f),
            enabled = false,
            onClick = { }
        )
    }
}

internal val buttonsLambda3: @Composable () -> Unit = {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Each loading button gets its own remembered MutableState starting at false, and the
        // callee receives the state object rather than a plain value.
        PrimaryButtonLoading(
            "Primary Enabled",
            modifier = Modifier.weight(1f),
            state = remember { mutableStateOf(false) },
            enabled = true,
            onClick = { }
        )
        SecondaryButtonLoading(
            "Secondary Enabled",
            modifier = Modifier.weight(1f),
            state = remember { mutableStateOf(false) },
            enabled = false,
            onClick = { }
        )
    }
}

/**
 * The two flags are remembered separately, so each image button has its own state. This row uses a
 * 10.dp gap and no weights.
 */
internal val buttonsLambda4: @Composable () -> Unit = {
    val state = remember { mutableStateOf(false) }
    val state1 = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The painter is null, and the title contains a line break.
        HorizontalImageButton(
            title = "Primary\nLoading",
            painter = null,
            state = state,
            modifier = Modifier,
        )
        HorizontalImageButton(
            title = "Secondary\nLoading",
            painter = null,
            state = state1,
            modifier = Modifier,
        )
    }
}
