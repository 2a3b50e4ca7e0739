package ua.zenvazo.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ua.zenvazo.R

// Row that lays out a balance card beside a double-arrow icon.
@Composable
fun BalanceCardRow(modifier: Modifier = Modifier, amount: Double) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights split the row by ratio, not percentage: 0.9 and 0.125 sum to 1.025, so the card
        // gets about 87.8% of the width and the icon about 12.2%.
        BalanceCard(Modifier.weight(0.9f), amount)

        // A null contentDescription makes accessibility services skip this icon as decorative.
        Image(
            modifier = Modifier
                .weight(0.125f)
                .width(28.dp)
                .height(24.dp)
                .padding(start = 8.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_double_arrow),
            contentDescription = null,
        )
    }
}
