package ua.zenvazo.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.drawArc
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.openDialerApp

/**
 * Shows the big-win result. Of args, only imageUrl is read; all texts and the phone number are
 * fixed.
 */
@Composable
fun TicketBigWinScreen(
    modifier: Modifier = Modifier,
    args: TicketBigWinScreen
) {
    // Captured here so the click lambdas below can open the dialer.
    val context = LocalContext.current

    // Use the Home Controller for navigation.
    val navController = LocalHomeNavigation.current

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(32.dp))
        Header1(text = "Вітаємо! Ви виграли!")
        Spacer(Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .background(
                    LocalTheme.current.type1,
                    RoundedCornerShape(24.dp)
                )
                .drawArc(
                    linear = Gradients.blue1,
                    cornerRadius = CornerRadius(72f),
                    radius = -36f,
                    offsetY = 0.2f
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            ResourceImage(
                url = args.imageUrl,
                modifier = Modifier
                    .width(92.dp)
                    .height(72.dp)
            )
            Spacer(Modifier.height(64.dp))
            Header1(
                text = "Великий виграш!",
                color = LocalTheme.current.background
            )
            Spacer(Modifier.height(24.dp))
            TextSpannable(
                text = "Ми з радістю його Вам зарахуємо.\n" +
                        "Щоб дізнатися деталі та отримати приз, залетефолнуйте на гарячу лінію\n" +
                        "ЛОТО 0 800 000 000",
                spans = listOf(
                    Span("0 800 000 000", onClick = {
                        context.openDialerApp("0 800 000 000")
                    })
                ),
                style = TextStyle.body1,
                color = LocalTheme.current.background,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))
        }
        Spacer(Modifier.height(32.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                context.openDialerApp("0 800 000 000")
            },
            text = "Зателефонувати"
        )
        // Takes all leftover height so the button below sits at the bottom. This works only if the
        // caller's modifier gives the column a bounded height; otherwise it adds no space.
        Spacer(Modifier.weight(1f))
        TextButton(
            onClick = {
                navController.navigatePop(TicketGraph)
            },
            text = "Перевірити інший білет",
            defaultColor = LocalTheme.current.text,
            pressedColor = LocalTheme.current.text,
            style = TextStyle.body1Link
        )
        Spacer(Modifier.height(64.dp))
    }
}
