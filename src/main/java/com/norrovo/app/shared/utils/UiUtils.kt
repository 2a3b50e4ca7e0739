/*
 * Compose modifier extensions and animation helpers shared across screens. The main click modifier
 * passes one interaction source to combinedClickable and also watches it in a coroutine, so each
 * press can set a caller-visible pressed flag, trigger haptic feedback and hide the keyboard.
 * Other helpers draw a blurred rounded shadow, clear focus on tap, block all pointer input, lift
 * content with the keyboard, and animate the colors of linear or radial gradients one by one.
 */
package com.norrovo.app.shared.utils

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.GradientRadial
import kotlinx.coroutines.delay

/**
 * The lambda is applied to a fresh Modifier and chained after the receiver; when the condition is
 * false the receiver is returned unchanged.
 */
fun Modifier.applyIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
   if (condition) {
      return then(modifier(Modifier))
   }
   return this
}

@SuppressLint("ModifierFactoryUnreferencedReceiver", "ComposableModifierFactory")
@Composable
fun Modifier.click(
    onClick: () -> Unit,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    color: Color? = null,
    enabled: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    type: VibroType = VibroType.NONE,
): Modifier {
    // When disabled, the receiver comes back as is, so there is no click handling and the press
    // flag is never updated.
    if (!enabled) return this

    val controller = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Update button general state and perform haptic feedback
    LaunchedEffect(source) {
        // The same source is handed to combinedClickable below, so the presses it records arrive
        // here.
        source.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // The flag stays true for as long as the finger is down, letting the caller
                    // style a pressed look.
                    state.value = true

                    context.vibrate(type)
                    // The controller can be null when no keyboard controller is available, so
                    // hiding is skipped in that case.
                    controller?.hide()
                }
                is PressInteraction.Release,
                is PressInteraction.Cancel -> {
                    // The short wait keeps the pressed look visible for at least 50 ms, so even a
                    // very quick tap shows it; a cancelled press also clears the flag.
                    delay(50L)
                    state.value = false
                }
            }
        }
    }
    // A ripple is drawn only when a color is given, unbounded with a 44 dp radius; with a null
    // color there is no visual indication.
    return combinedClickable(
        indication = color?.let { ripple(bounded = false, color = it, radius = 44.dp) },
        interactionSource = source,
        enabled = enabled,
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick
    )
}

/**
 * The trailing-lambda form, `Modifier.click { … }`, with the defaults above.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver", "ComposableModifierFactory")
@Composable
fun Modifier.click(onClick: () -> Unit): Modifier = click(onClick = onClick, type = VibroType.NONE)

fun Modifier.shadowBlurred(
    color: Color = Colors.shadow,
    alpha: Float = 1f,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp
): Modifier {
    return drawBehind {
        // The shadow takes the given alpha, while the paint's own color is fully transparent, so
        // the rounded rectangle's fill stays invisible and only its shadow shows.
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()

        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = transparentColor
            // Blur, offsets and the corner radius below are converted from dp to pixels with the
            // draw scope's density; Android drops the shadow layer when the blur radius is zero,
            // which is the default here.
            frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), shadowColor)

            canvas.drawRoundRect(
                0f,
                0f,
                this.size.width,
                this.size.height,
                borderRadius.toPx(),
                borderRadius.toPx(),
                paint
            )
        }
    }
}

@SuppressLint("ModifierFactoryUnreferencedReceiver", "ComposableModifierFactory")
@Composable
fun Modifier.hideKeyboardAfterTap(): Modifier {
    val focusManager = LocalFocusManager.current

    // The Unit key keeps one tap detector for as long as the modifier stays attached; a tap clears
    // focus, which also dismisses the keyboard of a focused text field.
    return pointerInput(Unit) {
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            }
        )
    }
}

/**
 * In the Initial pass a parent sees events before its children, so consuming every change here
 * stops descendants from reacting; the loop ends only when the modifier is removed, as happens
 * once disabled turns false.
 */
fun Modifier.gesturesDisabled(disabled: Boolean) =
    if (disabled) pointerInput(Unit) {
        awaitPointerEventScope {
            // we should wait for all new pointer events
            while (true) {
                awaitPointerEvent(pass = PointerEventPass.Initial)
                    .changes
                    .forEach { it.consume() }
            }
        }
    } else this

// Provide keyboard value in range 0..1
@SuppressLint("ModifierFactoryUnreferencedReceiver", "ComposableModifierFactory", "FrequentlyChangingValue")
@Composable
fun Modifier.slideWithKeyboard(factor: Float = 0.2f): Modifier {
    // Bottom insets of the keyboard
    val indexOfKeyboardOpening = WindowInsets.ime
    val density = LocalDensity.current
    // The bottom inset is in pixels and is zero while the keyboard is hidden.
    val keyboardHeight = indexOfKeyboardOpening.getBottom(density)
    // Example: a bottom inset of 800 px with factor 0.2 gives a target of 160 px converted to dp,
    // and the negative offset moves the content up.
    val animated = animateDpAsState(
        targetValue = with(density) { (keyboardHeight * factor).toDp() }.coerceAtLeast(0.dp),
        label = "KeyboardOffset"
    )

    // The negative y offset moves the content up by the animated amount.
    return offset(y = -animated.value)
}

@SuppressLint("ModifierFactoryUnreferencedReceiver", "ComposableModifierFactory", "FrequentlyChangingValue")
@Composable
fun animateGradientLinearAsState(
    targetValue: GradientLinear,
    animationSpec: AnimationSpec<Color>
): GradientLinear {
    // Each color gets its own animation, matched by its position in the list.
    val colors = targetValue.colors.map {
        animateColorAsState(
            targetValue = it,
            animationSpec = animationSpec
        ).value
    }
    // Only the colors are animated; every other gradient field is taken directly from the target.
    return targetValue.copy(colors = colors)
}

@SuppressLint("ModifierFactoryUnreferencedReceiver", "ComposableModifierFactory", "FrequentlyChangingValue")
@Composable
fun animateGradientRadialAsState(
    targetValue: GradientRadial,
    animationSpec: AnimationSpec<Color>
): GradientRadial {
    // Works like the linear version, with one color animation per list position.
    val colors = targetValue.colors.map {
        animateColorAsState(
            targetValue = it,
            animationSpec = animationSpec
        ).value
    }
    // The radial fields other than colors come straight from the target.
    return targetValue.copy(colors = colors)
}
