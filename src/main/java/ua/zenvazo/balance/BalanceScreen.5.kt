package ua.zenvazo.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ua.zenvazo.R
import ua.zenvazo.pay.PaymentHistory

@Composable
fun BalanceCardFlipped(modifier: Modifier = Modifier, balance : Balance) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rotated a half turn so the arrow points the other way; rotate affects drawing only, not
        // the measured size. A null description leaves the icon out of accessibility output.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_double_arrow),
            contentDescription = null,
            modifier = Modifier.weight(0.1f)
                .width(28.dp)
                .height(24.dp)
                .rotate(180f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weights are relative: after the two 8.dp spacers are laid out, the remaining width
        // splits 1:4:4 between the arrow and the two columns.
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SmallBalanceCard("Поповнення", balance.income)
            Spacer(modifier = Modifier.height(8.dp))
            SmallBalanceCard("Промокоди", balance.bonus)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SmallBalanceCard("Виграші", balance.won)
            Spacer(modifier = Modifier.height(8.dp))
            SmallBalanceCard("Бонуси", 0.0)
        }
    }
}

internal fun BalancePreview() : Balance {
    // Arguments are positional, so they must follow the parameter order of Balance's constructor.
    return Balance(
        1000.0,
        100.0,
        15.0,
        543.2,
        PaymentHistory(0, emptyList()),
        false
    )
}
