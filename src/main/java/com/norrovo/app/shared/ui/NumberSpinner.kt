/*
 * Renders a stepper made of a round "-" button, a rounded box showing the number, and a round "+"
 * button. The caller owns the number and passes it in with increase and decrease callbacks. The
 * spinner never changes the number itself; it only decides, using min and max, whether a tap
 * reaches a callback. Each button keeps its own boolean state, which drives a short animation.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.utils.*

@Composable
fun NumberSpinner(modifier: Modifier = Modifier, number: Int, min: Int = Int.MIN_VALUE, max: Int = Int.MAX_VALUE, increase: () -> Unit, decrease: () -> Unit) {

    //properties
    val theme = LocalTheme.current
    // The text turns grey when the number sits on either bound, so with min = 0 and number = 0 it
    // shows in textGrey.
    val textColor = if(number == min || number == max) theme.textGrey  else theme.text


    //content
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Keying on number, min and decrease rebuilds the lambda when any of them changes;
        // otherwise the check would compare an old number. At number == min a tap does nothing.
        NumberSpinnerButton("-", onClick = remember(number,min,decrease) { {if(number > min) decrease()} } )
        Spacer(Modifier.width(8.dp))
        Box(modifier = Modifier.width(59.dp).height(32.dp).background(theme.type1, RoundedCornerShape(16.dp)), contentAlignment = Alignment.Center) {
            TextResizable(text = number.toString(),style = TextStyle.body1, color = textColor, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.width(8.dp))
        // With the default max of Int.MAX_VALUE, increase is not called at that value, so the
        // counter is never pushed past it.
        NumberSpinnerButton("+", onClick = remember(number,max,increase) { {if(number < max) increase()} })
    }

}

@Composable
fun NumberSpinnerButton(text: String, onClick: () -> Unit) {

    //content
    val state  = remember { mutableStateOf(false) }
    // While state is true, the button animates to blue2 and a scale of 1.1 over 100 ms.
    val linear = animateGradientLinearAsState(if(state.value) Gradients.blue2 else Gradients.blue1, animationSpec = tween(100))
    val scale  by animateFloatAsState(if(state.value) 1.1f else 1f, tween(100))

    Box(
        Modifier.size(32.dp).clip(CircleShape).scale(scale).gradientLinear(linear)
            .click(state = state,onClick = onClick), contentAlignment = Alignment.Center) {

        Text(text, modifier = Modifier.scale(1.5f), color = Colors.white, textAlign = TextAlign.Center, style = TextStyle.body1)

    }

}

@PreviewLayout
@Composable
fun Preview_NumberSpinner()
{
    //properties
    var number by remember { mutableIntStateOf(0) }

    PreviewLayout {

        //content
        val inc = remember { { number += 1 } }
        val dec = remember { { number -= 1 } }

        // No min or max is passed, so the Int bounds apply.
        NumberSpinner(number = number, increase = inc, decrease = dec)

    }
}
