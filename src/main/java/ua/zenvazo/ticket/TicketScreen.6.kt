package ua.zenvazo.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.SecondaryButton
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.drawArc
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.utils.collectResult

/**
 * Shows a winning ticket with its payout breakdown and lets the user claim the prize.
 */
@Composable
fun TicketWinScreen(
    modifier: Modifier = Modifier,
    args: TicketWinScreen,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel
) {
    val controller = LocalHomeNavigation.current
    val isLoading by payViewModel.loading.collectAsStateWithLifecycle()

    // Only PayResult.GetWin is handled here. The success screen gets the win, paid and tax amounts
    // from the result, not from args, so it shows what the claim returned.
    payViewModel.collectResult { result ->
        when (result) {
            is PayResult.GetWin -> {
                controller.navigateTo(
                    TicketWinPaySuccessScreen(
                        win = result.win,
                        paid = result.paid,
                        tax = result.tax,
                        warTax = result.warTax
                    )
                )
            }

            else -> Unit
        }
    }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(32.dp))

        Header1(text = "Вітаємо! Ви виграли!")

        Spacer(Modifier.height(32.dp))

        // The background comes before drawArc in the chain, so the arc is drawn over the rounded
        // card fill at 0.2 alpha.
        Column(
            modifier = Modifier
                .background(LocalTheme.current.type1, RoundedCornerShape(24.dp))
                .drawArc(
                    linear = Gradients.yellow1,
                    cornerRadius = CornerRadius(72f),
                    radius = -36f,
                    offsetY = 0.2f,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))

            ResourceImage(
                modifier = Modifier
                    .width(92.dp)
                    .height(72.dp),
                url = args.imageUrl
            )

            Spacer(Modifier.height(64.dp))

            Text(
                text = args.win.formatMoney(),
                style = TextStyle.number,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))

            // The lines run in a fixed order: ticket number, then income tax, military levy, and
            // the amount to be paid. All of them come from args, taken before any claim is made.
            Text(
                text = buildString {
                    append(args.ticketNumber)
                    append("\nПДФО ")
                    append(args.tax.formatMoney())
                    append("\nВійськовий збір ")
                    append(args.warTax.formatMoney())
                    append("\nДо виплати: ")
                    append(args.paid.formatMoney())
                },
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(32.dp))
        }

        Spacer(Modifier.height(32.dp))

        // While the claim is pending, isLoading from payViewModel is passed to the button. Its
        // outcome goes to ticketViewModel.ticketWinCallback, and navigation happens only through
        // the GetWin branch above.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Отримати виграш",
            loading = isLoading,
            vibroType = VibroType.MEDIUM_CLICK,
            onClick = {
                payViewModel.getWin(args.ticketNumber, ticketViewModel::onTicketWinReceived)
            }
        )

        // The weighted spacer takes the leftover height, which pins the "check another ticket"
        // link near the bottom, above the final 64.dp gap.
        Spacer(Modifier.weight(1f))

        // This pops back to TicketGraph instead of pushing a new screen.
        TextButton(
            text = "Перевірити інший білет",
            style = TextStyle.body1Link,
            defaultColor = LocalTheme.current.text,
            pressedColor = LocalTheme.current.text,
            onClick = {
                controller.navigatePop(TicketGraph)
            }
        )

        Spacer(Modifier.height(64.dp))
    }
}
