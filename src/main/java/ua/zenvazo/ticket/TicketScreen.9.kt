package ua.zenvazo.ticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.SecondaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.drawArc
import ua.zenvazo.R

@Composable
fun TicketLoseScreen(modifier: Modifier = Modifier, args: TicketLoseScreen) {
    val controller = LocalHomeNavigation.current
    Column(
        modifier.padding(horizontal = 16.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(64.dp))
        // A null contentDescription keeps this decorative image out of accessibility services.
        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_lose), contentDescription = null, modifier = Modifier.scale(1.2f))
        Spacer(Modifier.height(16.dp))
        Header1(text = "Білет\nневигравший", textAlign = TextAlign.Center)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawArc(
                    color = LocalTheme.current.type1,
                    cornerRadius = CornerRadius(72f),
                    radius = -48f,
                    offsetY = 0f,
                )
                .padding(horizontal = 24.dp, vertical = 96.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Цього разу білет невигравший.\nВам обов’язково пощастить\nу наступних розіграшах ",
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
                style = TextStyle.body1,
            )
        }
        Spacer(Modifier.height(32.dp))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Продовжити",
            onClick = {
                if (args.popToRoute.isNotEmpty()) {
                    if (args.popToRoute == TicketScreen::class.qualifiedName) {
                        // A popToRoute equal to TicketScreen's qualified class name is popped by a
                        // TicketScreen() route object instead of the string. With inclusive =
                        // false, TicketScreen stays on top.
                        controller.popBackStack(route = TicketScreen(), inclusive = false)
                    } else {
                        // For any other name the target is matched as a string route and kept.
                        // saveState = false discards the state of the popped entries instead of
                        // saving it for restore.
                        controller.popBackStack(route = args.popToRoute, inclusive = false, saveState = false)
                    }
                } else {
                    controller.popBackStack()
                }
            },
        )
    }
}

@PreviewScreen
@Composable
fun Preview_TicketScreen() {
    PreviewScreen {
    }
}

@PreviewScreen
@Composable
fun Preview_TicketDetailsScreen() {
    PreviewScreen {
    }
}
