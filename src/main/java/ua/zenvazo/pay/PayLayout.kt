/*
 * Shows the payment section: a PayMethods picker, then a limits line for the selected method, then
 * the pay button and a fixed note below it. The selection is one MutableState. It is passed to
 * PayMethods as `selected`, and this function reads its value to decide whether the limits line
 * appears. Whether the button can be pressed comes only from the caller's `enabled` flag, and
 * presses go straight to `onClick`.
 */
package ua.zenvazo.pay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney

import ua.zenvazo.balance.PayMethods

@Composable
fun PayLayout(
    modifier: Modifier = Modifier,
    paySystems: List<PaySystem>,
    paySystem: MutableState<PaySystem?>,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier applies to the whole section. Only the inner column gets 16dp
    // horizontal padding, so this code adds no padding around PayMethods.
    Column(modifier = modifier) {
        PayMethods(
            paySystems = paySystems,
            selected = paySystem,
        )

        Spacer(Modifier.height(16.dp))

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Reading `.value` during composition makes this block recompose when the selection
            // changes. Copying it to a local allows the smart cast to non-null below.
            val sys = paySystem.value
            // With no selection, no limits line is shown, but the button and note still appear.
            if (sys != null) {
                val methodID = sys.id
                // The balance method gets neither the limits line nor its 32dp spacer, so the
                // button sits directly under the picker area.
                if (methodID != PAY_METHOD_ID_BALANCE) {
                    Text(
                        text = "Поточні ліміти:\n" +
                                "мін: ${sys.minAmount.formatMoney()}, " +
                                "макс: ${sys.maxAmount.formatMoney()} - ${sys.title}",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.body2.copy(fontSize = 12.sp),
                        textAlign = TextAlign.Start,
                    )

                    Spacer(Modifier.height(32.dp))
                }
            }

            // Nothing here checks the selection before calling `onClick`, so keeping `enabled`
            // consistent with the selection is up to the caller.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                onClick = onClick,
                text = "Сплатити",
                vibroType = VibroType.MEDIUM_CLICK,
            )

            Spacer(Modifier.height(16.dp))

            // This note is the same whatever method is selected or whether one is selected at all.
            Text(
                text = "При здійсненні оплати з банківської картки такий платіж захищено сертифікатом SSL " +
                        "та протоколом 3D Secure на стороні платіжної системи.\n\n" +
                        "Ви завжди можете повторно надіслати білети собі на e-mail зі свого кабінету.\n",
                color = LocalTheme.current.textGrey,
                style = TextStyle.bodySmall,
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}
