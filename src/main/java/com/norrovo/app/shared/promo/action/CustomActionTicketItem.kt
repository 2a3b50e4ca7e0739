/*
 * Renders the ticket-number item of a lazy list: a label, an input field whose prefix depends on
 * the selected game, and any error text from shared state. Edits go to the view model rather than
 * straight into ticketNumber. The view model is then expected to update the state that the field
 * reads back. The field carries a focus requester so that other code can move focus to it.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.Theme

internal class CustomActionTicketItem(
    private val theme: Theme,
    private val ticketFocusRequester: FocusRequester,
    private val opts: MutableState<CustomActionOptions?>,
    private val selectedGame: MutableState<PaperGame?>,
    private val ticketNumber: MutableState<String>,
    private val viewModel: CustomActionViewModel,
    private val ticketError: MutableState<String?>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            stripHtmlEntities(readOptions(opts)?.formLabelTicket ?: "Доповніть номер білета"),
            color = theme.text,
            style = TextStyle.body2,
        )
        Spacer(
            Modifier.Companion.height(8.dp)
        )
        // Attaching the requester lets whoever holds ticketFocusRequester move keyboard focus to
        // this field.
        val modifier: Modifier =
            Modifier.Companion.focusRequester(ticketFocusRequester)
        val game: PaperGame? = readSelectedGame(selectedGame)
        TicketNumberField(
            modifier,
            if (game != null) {
                "ILT${game.productCode}"
            } else {
                "ILT"
            },
            readTicketNumber(ticketNumber),
            { text -> viewModel.updateTicketNumber(text) },
            readTicketError(ticketError),
        )
        Spacer(
            Modifier.Companion.height(24.dp)
        )
    }
}
