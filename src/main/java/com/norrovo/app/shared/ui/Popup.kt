/*
 * Shows a colored notification row driven by a Popup value and a MutableState<Boolean> flag that
 * the caller shares with it. The caller sets show to true. The composable then fades in, holds for
 * state.duration and, if autoHide is on, fades out and writes false back. The close icon and the
 * optional link also write false directly, so the caller watches the flag to learn when the popup
 * is gone. The background color is chosen from the PopupType.
 */
package com.norrovo.app.shared.ui

import com.norrovo.app.shared.core.VibroType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.utils.click
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Describes one popup: type picks the background color and message is the main text. A non-null
 * link adds a tappable label that runs linkClick before hiding. duration is the pause between
 * fade-in and fade-out.
 */
data class Popup(
    val type: PopupType,
    val message: String,
    val link: String? = null,
    val linkClick: () -> Unit = {},
    val duration: Duration = 3.seconds,
    val autoHide: Boolean = true,
    val vibrationEnabled: Boolean = true,
    val vibroType: VibroType = VibroType.LONG_NOTIFICATION
)

@Composable
fun Popup(modifier: Modifier=Modifier, show: MutableState<Boolean>, state: Popup){
    // Nothing is composed while hidden. The early return also drops the remembered alpha and
    // scope, so each new show starts again from alpha 0 with a fresh timing run.
    if(!show.value) return

    val alpha = remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Fade in, keep visible for the popup duration, then fade out and hide when auto-hide is on
    LaunchedEffect(Unit) {
        // Each async block is awaited before the next one starts, so the steps run strictly in
        // order. With the defaults that is a 500 ms fade-in, a 3 s hold and a 500 ms fade-out,
        // hiding after about 4 s. With autoHide off the popup stays fully opaque until it is
        // tapped closed.
        coroutineScope.launch {
            async {
                animate(initialValue = 0f, targetValue = 1f, animationSpec = tween(500)) { value, _ ->
                    alpha.floatValue = value
                }
            }.await()

            async {
                delay(state.duration)
            }.await()

            if(state.autoHide){
                async {
                    animate(initialValue = 1f, targetValue = 0f, animationSpec = tween(500)) { value, _ ->
                        alpha.floatValue = value
                    }
                }.await()
                show.value = false
            }
        }
    }

    // Height is one eleventh of the screen height, so an 880 dp screen gives 80 dp. The alpha
    // modifier reads the animated state, so every animation frame recomposes the row.
    Row(modifier = modifier
        .height(LocalConfiguration.current.screenHeightDp.dp/11)
        .alpha(alpha.floatValue)
        .background( when(state.type) { PopupType.INFO-> Colors.blue1; PopupType.WARNING -> Colors.orange; PopupType.ERROR -> Colors.red1;PopupType.SUCCESS -> Colors.green1 }, RoundedCornerShape(4.dp) )
        .padding(12.dp, 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {


        // The weights split the width left after the 8 dp spacer and the icon. Without a link the
        // text gets 0.3 of 0.4, which is 75%; with a link it gets 0.3 of 0.65, about 46%. With
        // softWrap off, only explicit newlines break lines, so long text ends in an ellipsis.
        Text(text = state.message, modifier = Modifier.weight(0.3f), color = Colors.white, overflow = TextOverflow.Ellipsis, softWrap = false ,maxLines = 2, style = TextStyle.body2Bold)
        Spacer(Modifier.weight(0.1f))
        if(state.link != null){
            Box(modifier = Modifier
                .weight(0.25f)
                .fillMaxHeight().click { state.linkClick(); show.value=false  }, contentAlignment = Alignment.Center) {
                TextResizable(text = state.link, style = TextStyle.body2Link, color = Colors.white, maxLines = 1)
            }
        }

        Spacer(Modifier.width(8.dp))

        // Tapping the close icon hides the popup at once, with no fade-out.
        Image(ImageVector.vectorResource(R.drawable.ic_x),null, modifier = Modifier.click { show.value = false }, colorFilter = ColorFilter.tint( Colors.white))
    }
}

@PreviewLayout
@Composable
fun Preview_Popup(){
    // All eight popups below share this one flag, so closing any of them hides them all, and Show
    // brings every one back with a new fade-in.
    val show = remember { mutableStateOf(true) }
    PreviewLayout{
        Button({show.value = true}){ Text("Show") }

        Spacer(Modifier.height(36.dp))

        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.ERROR, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", vibroType = VibroType.SHORT_NOTIFICATION))
        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.SUCCESS, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", vibroType = VibroType.SHORT_NOTIFICATION))
        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.INFO, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", vibroType = VibroType.SHORT_NOTIFICATION))
        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.WARNING, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", vibroType = VibroType.SHORT_NOTIFICATION))

        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.ERROR, message = "Lorem ipsum dolor sit amet", link = "Link example", vibroType = VibroType.SHORT_NOTIFICATION))
        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.SUCCESS, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", link = "Link example", vibroType = VibroType.SHORT_NOTIFICATION))
        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.INFO, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", link = "Link example", vibroType = VibroType.SHORT_NOTIFICATION))
        Popup(Modifier.padding(16.dp), show, Popup(type = PopupType.WARNING, message = "Lorem ipsum dolor sit amet consectetur adipisicing elit. Aliquid pariatur, ipsum sim", link = "Link example", vibroType = VibroType.SHORT_NOTIFICATION))
    }
}
