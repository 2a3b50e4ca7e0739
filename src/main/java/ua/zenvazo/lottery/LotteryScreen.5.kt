package ua.zenvazo.lottery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameResult
import com.norrovo.app.shared.game.toGameId
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.shadowBlurred

// Result card that shrinks slightly while pressed and shows the date, draw, balls and machine details.
@Composable
fun GameResultBanner(
    modifier: Modifier = Modifier,
    gameResult: GameResult,
    onClick: () -> Unit,
) {
    // Press state, updated by the click modifier
    val pressed = remember { mutableStateOf(false) }

    // Shrinks to 95% over 100 ms while pressed, then returns to full size.
    val scale = animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    // Scale comes first in the chain, so the shadow and background shrink with the content.
    Column(
        modifier
            .scale(scale.value)
            .shadowBlurred(color = LocalTheme.current.textGrey, alpha = 0.5f, blurRadius = 16.dp, borderRadius = 8.dp)
            .background(LocalTheme.current.type1, RoundedCornerShape(16.dp))
            .click(onClick, pressed),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))
        Text(
            gameResult.date + " №" + gameResult.draw,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmall
        )
        // The two weighted spacers split the leftover height equally, so the ball grid sits
        // centred between the header and the footer. This needs the caller's modifier to give the
        // Column a bounded height.
        Spacer(Modifier.weight(1f))
        BallGrid(
            gameId = gameResult.gameIdInt.toGameId(),
            balls = gameResult.balls,
            bonusBall = gameResult.bonusBall,
            columns = 10
        )
        Spacer(Modifier.weight(1f))
        // The machine line appears only when both values are present. If either is null, the line
        // and its bottom spacer are both dropped.
        if (gameResult.lototron != null && gameResult.ballset != null) {
            Text(
                "Лототрон " + gameResult.lototron + ", комплект кульок " + gameResult.ballset,
                color = LocalTheme.current.textGrey,
                textAlign = TextAlign.Center,
                style = TextStyle.bodySmall
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
