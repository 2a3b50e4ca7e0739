package ua.zenvazo.ticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.SecondaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.drawArc
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.R

// Success view after a win payout: icon, header, paid amount with the tax
// breakdown, and a button that returns to the ticket graph.
@Composable
fun TicketWinPaySuccessScreen(
    modifier: Modifier = Modifier,
    args: TicketWinPaySuccessScreen,
) {
    // Read once here so the click handler uses the same navigation controller.
    val navigation = LocalHomeNavigation.current

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_win_pay_success),
            contentDescription = null,
            modifier = Modifier.scale(1.2f)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Header1(text = "Виграш успішно \nзараховано", textAlign = TextAlign.Center)
        // The negative top offset starts the drawn background above this column. The 64 dp spacer
        // below keeps the amount clear of that area.
        Column(modifier = Modifier
            .fillMaxWidth()
            .drawArc(
                color = LocalTheme.current.type1,
                cornerRadius = CornerRadius(48f),
                radius = -72f,
                offsetY = 0f
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(64.dp))
            Text(
                text = args.paid.formatMoney(),
                style = TextStyle.number,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Виграш ${args.win.formatMoney()}\n" +
                        "Утримано податків:\n" +
                        "ПДФО ${args.tax.formatMoney()}\n" +
                        "Військовий збір ${args.warTax.formatMoney()}",
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(Modifier.fillMaxWidth(), {
            // Go back to the ticket graph unless it is already the current destination
            val route = getRoute(navigation.currentDestination)
            val qualifiedName = TicketGraph::class.qualifiedName
            // If the graph has no registered route, the empty fallback means only the
            // qualified-name check applies.
            val graphRoute = navGraphs[qualifiedName] ?: ""
            Timber.d("navigatePop: $route -> $qualifiedName")
            // Compare against both the class's qualified name and its registered graph route,
            // because the current destination's route may be either form. When it matches, the
            // click does nothing.
            if (route != qualifiedName && route != graphRoute) {
                // The direction is reset before navigating so this transition uses the default
                // direction, not one left over from an earlier screen.
                navDirection = NavDirection.DEFAULT
                navigation.navigate(TicketGraph) {
                    // Popping up to 0 inclusively clears the whole back stack, so Back cannot
                    // return to the payout or success screens.
                    popUpTo(0) { inclusive = true }
                }
            }
        }, "Продовжити")

    }
}
