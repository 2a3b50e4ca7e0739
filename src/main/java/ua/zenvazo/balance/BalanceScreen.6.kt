package ua.zenvazo.balance

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney

// Small bordered card: a title line, a spacer and the formatted amount.
@Composable
fun SmallBalanceCard(title: String, value: Double) {
    // Modifier order matters: the border is drawn before the padding, so the vertical padding sits
    // inside the outline. Swapping them would draw the border inset, closer to the text.
    Box(
        Modifier.fillMaxWidth().border(1.dp, LocalTheme.current.type2, RoundedCornerShape(12.dp)).padding(vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
            TextResizable(text = title, style = TextStyle.bodySmall, color = LocalTheme.current.textGrey, maxLines = 1)
            Spacer(Modifier.height(4.dp))
            // Both texts are capped at one line, so a long title or amount cannot grow the card's
            // height.
            TextResizable(text = value.formatMoney(), style = TextStyle.body1Bold, color = LocalTheme.current.text, maxLines = 1)
        }
    }
}
