/*
 * Draws the status label at the end of a ticket card from the status and win amount passed in.
 */
package ua.zenvazo.blitz.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney

@Composable
fun BlitzTicketStatusItem(
    modifier: Modifier = Modifier,
    status: BlitzTicketStatus,
    win: Double,
) {
    // WAITING and LOSE show grey bold text and ignore win. WIN shows a centred label above the
    // formatted win amount. UNKNOWN falls to the empty else branch and draws nothing, so the
    // caller's row keeps only its other children.
    when (status) {
        BlitzTicketStatus.WAITING -> {
            TextResizable(
                modifier = modifier,
                text = "В очікуванні",
                style = TextStyle.bodySmallBold,
                color = LocalTheme.current.textGrey
            )
        }

        BlitzTicketStatus.LOSE -> {
            TextResizable(
                modifier = modifier,
                text = "Невиграшний",
                style = TextStyle.bodySmallBold,
                color = LocalTheme.current.textGrey
            )
        }

        // BlitzTicketItem passes WIN whenever win is positive. A ticket already marked WIN by its
        // status can still arrive here with win 0.0 and show that amount.
        BlitzTicketStatus.WIN -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextResizable(
                    text = "Виграш",
                    style = TextStyle.bodySmall,
                )
                Spacer(Modifier.height(8.dp))
                TextResizable(
                    text = win.formatMoney(),
                    style = TextStyle.bodySmallBold,
                )
            }
        }

        else -> {}
    }
}
