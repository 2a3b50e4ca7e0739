package ua.zenvazo.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney
import ua.zenvazo.R

// Balance card: a rounded box with a wallet icon, an optional label and the amount.
@Composable
fun BalanceCard(
    modifier: Modifier = Modifier,
    amount: Double,
    showLabel: Boolean = true
) {
    // Background comes before padding so the rounded fill covers the padded area; the padding
    // stays inside the shape.
    Box(
        modifier = modifier
            .background(LocalTheme.current.type2, shape = RoundedCornerShape(12.dp))
            .padding(vertical = 23.dp)
            .padding(start = 48.dp, end = 64.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes screen readers skip the icon. The tint follows the
            // theme's text color, so the icon matches the amount.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_wallet),
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                colorFilter = ColorFilter.tint(LocalTheme.current.text)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Start alignment keeps the label and amount left-aligned when their widths differ.
            Column(horizontalAlignment = Alignment.Start) {
                if (showLabel) {
                    TextResizable(
                        text = "На рахунку",
                        style = TextStyle.bodySmall,
                        color = LocalTheme.current.textGrey,
                        maxLines = 1
                    )
                    // This gap sits inside the condition, so hiding the label leaves no empty
                    // space above the amount.
                    Spacer(modifier = Modifier.height(4.dp))
                }
                TextResizable(
                    text = amount.formatMoney(),
                    style = TextStyle.header1,
                    color = LocalTheme.current.text,
                    maxLines = 1
                )
            }
        }
    }
}
