/*
 * Draws a pressable "+N" label that adds a fixed increment to a shared Money value, never going
 * above max, and writes its own index into a shared selection state. The pressed flag drives two
 * 100 ms animations: the background fades from transparent to the primary button gradient, and the
 * label shrinks to 0.85 scale. The pressed flag and the click handler are both handed to click;
 * nothing else here writes pressed.
 */
package ua.zenvazo.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.primaryButtonStyle
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click

import ua.zenvazo.balance.Money
import ua.zenvazo.balance.toDouble
import ua.zenvazo.balance.toMoney

@Composable
fun IncrementButton(
    modifier: Modifier = Modifier,
    value: MutableState<Money>,
    increment: Int,
    max: Double,
    index: Int,
    selectedIndex: MutableState<Int>
) {
    val pressed = remember { mutableStateOf(false) }
    val style = primaryButtonStyle()
    // The !! throws if the primary button style has no normal gradient.
    val defaultGradient = style.normal.gradient!!
    val transparentGradient = Gradients.transparent
    val enabledGradientState = animateGradientLinearAsState(
        targetValue = if (!pressed.value) transparentGradient else defaultGradient,
        animationSpec = tween(100)
    )
    val scaleState = animateFloatAsState(
        targetValue = if (pressed.value) 0.85f else 1f,
        animationSpec = tween(100)
    )
    val strokeColor = LocalTheme.current.line
    // Keyed on every input the lambda reads, so a new value or limit never leaves a handler
    // holding old state.
    val onClick = remember(value, increment, max, selectedIndex, index) {
        {
            // Adds the increment, capped at max
            val newValue = value.value.toDouble() + increment
            // Example: value 95, increment 10, max 100 gives 105, which is above max, so 100 is
            // stored; 85 plus 10 gives 95 and is kept.
            val finalValue = if (newValue > max) max else newValue
            value.value = finalValue.toMoney()
            // Selection is set on every click, even when the value is already at max and does not
            // change.
            selectedIndex.value = index
        }
    }
    TextResizable(
        modifier = modifier
            .scale(scaleState.value)
            .gradientLinear(enabledGradientState, style.cornerRadius)
            .border(1.dp, strokeColor, RoundedCornerShape(16.dp))
            .padding(vertical = 8.dp)
            .click(onClick, pressed),
        text = "+$increment",
        style = TextStyle.body2Bold,
        color = LocalTheme.current.text,
        textAlign = TextAlign.Center
    )
}
