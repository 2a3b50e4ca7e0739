/*
 * Draws a game icon loaded from a URL on a white circle one sixth of the screen width across.
 */
package com.norrovo.app.shared.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ResourceImage

/**
 * Картинка-иконка игры в круглом фоне
 */
@Composable
fun CircleGameImage(
    modifier: Modifier = Modifier,
    gameId: GameId,
    imageUrl: String
) {
    // Screen width drives the size, e.g. 360 dp wide gives a 60 dp circle.
    val configuration = LocalConfiguration.current

    // Padding follows the background, so it insets only the image; LOTO3 gets no inset.
    ResourceImage(
        modifier = modifier
            .size((configuration.screenWidthDp.toFloat() / 6).dp)
            .background(Colors.white, CircleShape)
            .padding(if (gameId == GameId.LOTO3) 0.dp else 8.dp),
        url = imageUrl
    )
}
