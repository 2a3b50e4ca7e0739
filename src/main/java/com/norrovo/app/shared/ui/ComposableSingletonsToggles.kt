/*
 * Keeps three composable lambdas that render toggle controls in fixed sample states: a checked
 * checkbox, then radio buttons with a radio row, then two switches. None takes parameters. The
 * switches get their state from remember, so it survives recomposition of the call site.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsToggles {
    internal val `lambda-1`: @Composable () -> Unit = {
        BaseCheckbox(checked = true, enabled = true)
    }
    /**
     * Shows the checked and unchecked forms of both plain and labeled radio buttons, then a row
     * built from the three option strings.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        BaseRadioButton(checked = true, enabled = true)
        BaseRadioButton(checked = false, enabled = true)
        TextRadioButton(checked = true, enabled = true, text = "Прийняти")
        TextRadioButton(checked = false, enabled = true, text = "Відхилити")

        val radioOptions = listOf("red", "green", "yellow")
        TextRadioGroupRow(texts = radioOptions)
    }
    /**
     * Each switch gets its own remembered MutableState. The second starts off and disabled, and
     * the 8 dp spacer keeps the two apart.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        SwitchButton(checked = remember { mutableStateOf(true) }, enabled = true)
        Spacer(Modifier.height(8.dp))
        SwitchButton(checked = remember { mutableStateOf(false) }, enabled = false)
    }
}
