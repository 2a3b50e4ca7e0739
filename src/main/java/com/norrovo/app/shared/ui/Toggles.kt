/*
 * Builds the app's toggle controls in Compose. The checkbox and radio button wrap the Material3
 * widgets, call vibrate() on the context, then pass the user's choice to the caller. The radio
 * groups emit one TextRadioButton per string, mark the item whose index equals checkedIndex, and
 * report taps by index. The Row and Column variants differ only in the layout they wrap around
 * TextRadioGroup. SwitchButton is drawn by hand on a Canvas: it picks colors from enabled and
 * checked, animates the thumb's x position, and flips its own MutableState on tap. The previews
 * show each control in fixed or remembered states.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewLayout as PreviewsLayout
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.vibrate

/**
 * Stateless: the caller owns checked and must pass the new value back, or the box will not change.
 */
@Composable
fun BaseCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChecked: (Boolean) -> Unit = {},
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .width(20.dp)
            .height(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // vibrate() runs before onChecked, so it fires even if the caller ignores the new value.
        Checkbox(
            checked = checked,
            onCheckedChange = {
                context.vibrate()
                onChecked(it)
            },
            enabled = enabled,
            colors = checkboxColors()
        )
    }
}

/**
 * Same contract as BaseCheckbox, but onChecked takes no argument: a radio button only reports
 * being picked, never unpicked.
 */
@Composable
fun BaseRadioButton(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChecked: () -> Unit = {},
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    val colors = radioButtonColors()

    RadioButton(
        selected = checked,
        onClick = {
            context.vibrate()
            onChecked()
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}

@Composable
fun TextRadioButton(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChecked: () -> Unit = {},
    enabled: Boolean = true,
    text: String,
) {
    // Tapping the whole row calls onChecked directly, while tapping the radio itself goes through
    // BaseRadioButton, which also calls vibrate().
    Row(
        modifier = modifier.click(onClick = onChecked, enabled = enabled),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseRadioButton(checked = checked, onChecked = onChecked, enabled = enabled)
        Text(
            text = text,
            color = if (checked) LocalTheme.current.text else LocalTheme.current.textGrey,
            textAlign = TextAlign.Start,
            style = TextStyle.body2
        )
    }
}

/**
 * Items are emitted straight into the caller's layout. The default checkedIndex of -1 matches no
 * index, and so does any index past the end. For example, five texts with checkedIndex 2 mark the
 * third.
 */
@Composable
fun TextRadioGroup(
    checkedIndex: Int = -1,
    onChecked: (Int) -> Unit = {},
    texts: List<String>,
) {
    if (texts.isEmpty()) return
    texts.forEachIndexed { index, s ->
        TextRadioButton(checked = index == checkedIndex, onChecked = { onChecked(index) }, text = s)
    }
}

@Composable
fun TextRadioGroupRow(
    modifier: Modifier = Modifier,
    checkedIndex: Int = -1,
    onChecked: (Int) -> Unit = {},
    texts: List<String>,
) {
    if (texts.isEmpty()) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextRadioGroup(
            checkedIndex = checkedIndex,
            onChecked = onChecked,
            texts = texts,
        )
    }
}

/**
 * Unlike the Row variant, checkedIndex defaults to 0, so the first item is selected unless the
 * caller says otherwise.
 */
@Composable
fun TextRadioGroupColumn(
    modifier: Modifier = Modifier,
    checkedIndex: Int = 0,
    onChecked: (Int) -> Unit = {},
    texts: List<String>,
) {
    if (texts.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextRadioGroup(
            checkedIndex = checkedIndex,
            onChecked = onChecked,
            texts = texts,
        )
    }
}

/**
 * The switch writes checked itself on tap and then reports the new value, so every composable
 * reading the same state redraws.
 */
@Composable
fun SwitchButton(
    modifier: Modifier = Modifier,
    checked: MutableState<Boolean>,
    onChecked: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    scale: Float = 1f,
) {

    val context = LocalContext.current
    val colors = switchColors()
    val width = 32.5.dp
    val height = 20.dp
    val padding = 2.5.dp
    // With height 20dp and padding 2.5dp, the radius is 10 - 2.5 = 7.5dp.
    val thumbRadius = (height / 2) - padding
    val containerColor: Color
    val thumbColor: Color

    // Disabled colors take precedence whatever checked holds.
    if (!enabled) {
        thumbColor = colors.disabledThumb
        containerColor = colors.disabledContainer
    } else {
        if (checked.value) {
            thumbColor = colors.checkedThumb
            containerColor = colors.checkedContainer
        } else {
            thumbColor = colors.uncheckedThumb
            containerColor = colors.uncheckedContainer
        }
    }

    val density = LocalDensity.current
    // When checked, the thumb centre sits at 32.5 - 7.5 - 2.5 = 22.5dp; when unchecked, at 7.5 +
    // 2.5 = 10dp. Both leave a 2.5dp gap to the edge. The value is in pixels because Canvas draws
    // in pixels.
    val thumbPosition = with(density) { if (checked.value) (width - thumbRadius - padding).toPx() else (thumbRadius + padding).toPx() }
    // When the target changes, the thumb slides from its last position instead of jumping.
    val animatePosition by animateFloatAsState(thumbPosition)

    // scale comes after size, so the layout slot stays 32.5 by 20dp and only the drawing grows or
    // shrinks.
    val modifier = modifier
        .size(width, height)
        .scale(scale)
        .pointerInput(enabled, onChecked) {
            detectTapGestures {
                if (enabled) {
                    context.vibrate()
                    checked.value = !checked.value
                    onChecked(checked.value)
                }
            }
        }

    Canvas(modifier) {
        drawRoundRect(
            color = containerColor,
            cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx()),
        )
        drawCircle(
            color = thumbColor,
            radius = thumbRadius.toPx(),
            center = Offset(animatePosition, size.height/2)
        )
    }
}

/**
 * The default onChecked does nothing and checked is fixed, so tapping these boxes changes nothing.
 */
@PreviewsLayout
@Composable
fun Preview_CheckboxToggle() {
    PreviewLayout(content = {
        Row(
            modifier = Modifier.padding(all = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseCheckbox(checked = true)
            BaseCheckbox(checked = false)
        }
    })
}

/**
 * The first two groups keep no state, so taps leave their selection as it is; only the column
 * stores the tapped index.
 */
@PreviewsLayout
@Composable
fun Preview_RadioButtons() {
    PreviewLayout {
        TextRadioGroup(texts = listOf("Test", "No", "Yes", "A little", "Maybe"))
        TextRadioGroupRow(
            texts = listOf("Test", "No", "Yes", "A little", "Maybe"),
            checkedIndex = 2
        )
        var checkedIndex by remember {
            mutableIntStateOf(3)
        }
        TextRadioGroupColumn(
            texts = listOf("Test", "No", "Yes", "A little", "Maybe"),
            checkedIndex = checkedIndex,
            onChecked = {
                checkedIndex = it
            }
        )
    }
}

@PreviewsLayout
@Composable
fun Preview_SwitchToggle() {
    PreviewLayout(content = {
        Row(
            modifier = Modifier.padding(all = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both switches share one state: the disabled one ignores its own taps but redraws
            // when the enabled one flips the value.
            val checked = remember { mutableStateOf(false) }
            SwitchButton(checked = checked)
            SwitchButton(checked = checked, enabled = false)
        }
    })
}
