/*
 * Fills a lazy list for one ticket in a fixed order: a fixed leading item, the ticket's
 * combinations as swipeable rows, a second fixed item, and then game results. The results appear
 * only when any exist and the ticket is past registration. The selected combination index is
 * shared mutable state. Tapping a row toggles that index, and the results section receives the
 * matching combination, or null when nothing is selected.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.combinations.CombinationListScope
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.ui.SwipeOption

internal class TicketCombinationsListContent(
    private val swipedIndex: MutableState<String>,
    private val ticket: RemoteTicket,
    private val combinationOptions: List<SwipeOption>,
    private val results: List<TicketGameResult>,
    private val selectedCombinationIndex: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletonsTicketScreen.`lambda-1`)

        // Combinations are mapped into a fresh state list on every invocation, so the rows are
        // rebuilt from the ticket each time.
        scope.CombinationListScope(
            modifier = Modifier.padding(horizontal = 8.dp),
            swipedIndex = swipedIndex,
            combinations = ticket.combinations.map(RemoteCombination::toUiCombination).toMutableStateList(),
            options = combinationOptions,
            selectedCombinationIndex = selectedCombinationIndex.intValue,
            onClick = {
                // Selecting the already selected combination clears the selection
                selectedCombinationIndex.intValue =
                    if (selectedCombinationIndex.intValue == it) -1 else it
            }
        )

        scope.item(content = ComposableSingletonsTicketScreen.`lambda-2`)

        // Results stay hidden while the ticket waits for registration, and an empty results list
        // adds nothing.
        if (results.isNotEmpty() && ticket.status != TicketStatus.WAITING_REGISTRATION) {
            // getOrNull turns the -1 "no selection" index into a null combination instead of
            // throwing.
            scope.TicketResultListScope(
                Modifier
                    .padding(horizontal = 16.dp),
                ticket.game,
                results,
                ticket.combinations.getOrNull(selectedCombinationIndex.intValue)
                    ?.toUiCombination()
            )
        }
    }
}
