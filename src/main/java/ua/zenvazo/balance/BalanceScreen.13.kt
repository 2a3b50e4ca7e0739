package ua.zenvazo.balance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ExpandIcon
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import ua.zenvazo.pay.PaymentHistoryItem

/**
 * Emits a summary row, the expandable details and a divider as siblings, so they stack in the
 * caller's container. The modifier applies only to the summary row.
 */
@Composable
fun HistoryItem(modifier: Modifier = Modifier, paymentHistoryItem: PaymentHistoryItem) {

    // Items without an amount are not shown
    if (paymentHistoryItem.amount.isEmpty()) return

    // Saveable, so an opened item stays open across configuration changes. Items start collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Negative amounts are shown in red, the rest in green
    val amountColor = if (paymentHistoryItem.amount[0] == '-') Colors.red1 else Colors.green1

    // Tapping anywhere on the summary row toggles the details.
    Row(
        modifier = modifier.click({ expanded = !expanded }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextResizable(
            text = paymentHistoryItem.date.date().formatted(),
            style = TextStyle.body1,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        Spacer(Modifier.width(16.dp))
        TextResizable(
            text = paymentHistoryItem.date.date().formatted("HH:mm"),
            style = TextStyle.body1,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The weighted spacer takes the leftover width, pushing the amount and icon to the right
        // edge.
        Spacer(Modifier.weight(1f))
        // The amount string is shown as received, sign included, so "-150" becomes "-150 грн".
        TextResizable(
            text = "${paymentHistoryItem.amount} грн",
            style = TextStyle.body1Bold,
            color = amountColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        Spacer(Modifier.width(24.dp))
        ExpandIcon(expanded = expanded)
    }

    // Height and opacity animate together, so the rows below slide instead of jumping.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label and value split the row width 0.23 to 0.7, so the label gets about a
                // quarter (0.23 / 0.93 ≈ 0.25).
                TextResizable(
                    modifier = Modifier.weight(0.23f),
                    text = "Операція:",
                    style = TextStyle.body2,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                // This uses plain Text with no line limit, so long operation names wrap instead of
                // being cut to one line like the other values.
                Text(
                    text = paymentHistoryItem.name,
                    modifier = Modifier.weight(0.7f),
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Start,
                    style = TextStyle.body2,
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                TextResizable(
                    modifier = Modifier.weight(0.23f),
                    text = "Транзакція:",
                    style = TextStyle.body2,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                TextResizable(
                    modifier = Modifier.weight(0.7f),
                    text = paymentHistoryItem.transaction.toString(),
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                TextResizable(
                    modifier = Modifier.weight(0.23f),
                    text = "Баланс:",
                    style = TextStyle.body2,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                TextResizable(
                    modifier = Modifier.weight(0.7f),
                    text = paymentHistoryItem.balance,
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
        }
    }
    // The divider and its spacing are drawn even when collapsed, keeping items separated.
    Spacer(Modifier.height(8.dp))
    HorizontalLine()
    Spacer(Modifier.height(8.dp))
}
