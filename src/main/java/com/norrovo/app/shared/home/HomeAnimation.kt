/*
 * Shows a looping Lottie animation from a raw resource, with a title and an mm:ss time readout
 * beneath it. The whole column fades in or out following the caller's show flag. A
 * HomeAnimationTimer lives for the lifetime of this composable. A keyed effect starts it with the
 * animation's duration, its time flow feeds the readout, and disposal stops it.
 */
package com.norrovo.app.shared.home

import androidx.annotation.RawRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted

/**
 * Describes one animation screen. The duration is passed unchanged to the timer's start, and
 * rawRes is annotated so that lint checks callers pass a raw resource.
 */
data class HomeAnimation(
    val title: String = "",
    val duration: Long = 0L,
    @param:RawRes val rawRes: Int = 0,
)

@Composable
fun HomeAnimation(modifier: Modifier = Modifier, show: MutableState<Boolean>, homeAnimation: HomeAnimation) {
    /**
     * The timer is remembered, so start, stop and time always refer to the same instance across
     * recompositions.
     */
    val homeAnimationTimer = remember { mutableStateOf(HomeAnimationTimer()) }
    val infinity = LottieCompositionSpec.RawRes(homeAnimation.rawRes)
    /**
     * The composition loads asynchronously, and its value is null until parsing finishes;
     * LottieAnimation draws nothing in the meantime.
     */
    val composition = rememberLottieComposition(infinity)
    /**
     * Collection runs only while the lifecycle is at least STARTED, so the readout stops updating
     * in the background.
     */
    val time = homeAnimationTimer.value.time.collectAsStateWithLifecycle()

    /**
     * Keyed on duration, this effect runs on first composition and again whenever the duration
     * changes, calling start on the same timer each time.
     */
    LaunchedEffect(homeAnimation.duration) {
        homeAnimationTimer.value.start(homeAnimation.duration)
    }

    /**
     * With Unit as the key, the disposal callback is registered once and stops the timer when this
     * composable leaves composition.
     */
    DisposableEffect(Unit) {
        onDispose {
            homeAnimationTimer.value.stop()
        }
    }

    /**
     * Hiding is only visual: at alpha 0 the content stays composed and the timer keeps running.
     * The fade takes 200 ms.
     */
    val alpha = animateFloatAsState(
        targetValue = if (show.value) 1f else 0f,
        animationSpec = tween(200),
    )

    Column(modifier = modifier.alpha(alpha.value), horizontalAlignment = Alignment.CenterHorizontally) {
        // The animation is sized to half the screen on each axis; for example, a 400×800 dp screen
        // gives 200×400 dp. With Int.MAX_VALUE iterations it loops for all practical purposes
        // indefinitely.
        LottieAnimation(
            composition.value,
            modifier = Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp / 2)
                .height(LocalConfiguration.current.screenHeightDp.dp / 2),
            iterations = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            homeAnimation.title,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.header2,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This reads the latest value from the timer's flow, converts it with date() and prints it
        // as two-digit minutes and seconds.
        Text(
            time.value.date().formatted("mm:ss"),
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.number,
        )
    }
}
