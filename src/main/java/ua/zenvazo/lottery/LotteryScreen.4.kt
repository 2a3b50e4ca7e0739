package ua.zenvazo.lottery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.core.UAH
import com.norrovo.app.shared.game.toUiColor
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.lottery.Lottery
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.LotteryButton
import com.norrovo.app.shared.ui.LotteryImage
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.Weekday
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.weekday

@Composable
fun LotteryBanner(
    modifier: Modifier = Modifier,
    lottery: Lottery,
    onClick: () -> Unit,
) {
    val color = lottery.game.id.toUiColor()
    val gradient = lottery.game.id.toUiGradient()

    // The label is keyed on the lottery only, so it is not recomputed while the same lottery stays
    // on screen, even if the current day changes. The "today" branch is checked first, so a draw
    // on today's weekday reads "сьогодні" rather than the weekday name.
    val nearest = remember(lottery) {
        when (lottery.gameInfo.next.weekday()) {
            getCurrentTime().weekday() -> "сьогодні"
            Weekday.Monday -> "в понеділок"
            Weekday.Tuesday -> "в вівторок"
            Weekday.Wednesday -> "в середу"
            Weekday.Thursday -> "в четвер"
            Weekday.Friday -> "в п'ятницю"
            Weekday.Saturday -> "в суботу"
            Weekday.Sunday -> "в неділю"
        }
    }

    // Banner shrinks slightly while pressed
    val pressed = remember { mutableStateOf(false) }
    // Animates over 100 ms between 1 and 0.95. The pressed flag is set through click() below.
    val scale by animateFloatAsState(
        if (pressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    // scale comes before gradientLinear and click, so the gradient background shrinks along with
    // the content.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .scale(scale)
            .gradientLinear(
                linear = gradient,
                cornerRadius = CornerRadius(32f)
            )
            .click(onClick, pressed),
    ) {

        Text(
            text = "Розіграш $nearest",
            color = Colors.text,
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmall.copy(fontSize = 11.sp),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The size follows screen width. On a 360 dp screen the image box is 90 dp, and the 8
            // dp start padding is taken from inside those 90 dp.
            LotteryImage(
                gameId = lottery.game.id,
                imageUrl = lottery.game.image.large,
                modifier = Modifier
                    .size(LocalConfiguration.current.screenWidthDp.dp / 4)
                    .padding(start = 8.dp)
            )

            // The gap is about 40 dp on a 360 dp wide screen.
            Spacer(Modifier.width(LocalConfiguration.current.screenWidthDp.dp / 9))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(8.dp))
                TextResizable(
                    text = "Джекпот",
                    style = TextStyle.bodySmallBold,
                    color = Colors.text,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.Top) {
                    // Bottom alignment overrides the Row's Top alignment. This keeps the amount
                    // and the smaller 24 sp currency sign on a shared bottom edge.
                    TextResizable(
                        text = lottery.gameInfo.jackpot,
                        style = TextStyle.jackpot,
                        color = Colors.text,
                        maxLines = 1,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                    Spacer(Modifier.width(6.dp))
                    TextResizable(
                        text = UAH,
                        style = TextStyle.jackpot.copy(fontSize = 24.sp),
                        color = Colors.text,
                        maxLines = 1,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                }

                Spacer(Modifier.height(6.dp))

                // The button uses the same onClick as the whole banner, so both trigger the same
                // action.
                LotteryButton(
                    onClick = onClick,
                    text = "Придбати білет",
                    color = color,
                    gradient = gradient,
                )
            }
        }
    }
}
