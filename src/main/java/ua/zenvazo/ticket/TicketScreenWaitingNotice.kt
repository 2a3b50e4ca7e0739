/*
 * Composable lazy-list item that shows an explanatory notice only while the ticket filter is
 * WAITING_REGISTRATION, and emits nothing for other filters. The Ukrainian text says these tickets
 * are already paid and queued for registration in the lottery system. It adds that they will soon
 * appear in the general ticket list. Because the filter is read from shared MutableState, changing
 * it recomposes this item.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextStyle

internal class TicketScreenWaitingNotice(
    private val filterTicketStatus: MutableState<TicketStatus>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (filterTicketStatus.value == TicketStatus.WAITING_REGISTRATION) {
            Text(
                text = "Це вже оплачені білети, які знаходяться у черзі на реєстрацію у лотерейній системі. Невдовзі вони з’являться у загальному списку ваших лотерейних білетів.",
                modifier = Modifier.padding(
                    start = 16.dp,
                ),
                color = LocalTheme.current.textGrey,
                style = TextStyle.body2,
            )

            // Leaves a 16dp gap under the notice, before the next list item.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
