/*
 * Draws the header row of the combination screen, with the game id as a title and one action
 * button pushed to the end of the row. Custom games show a cart button only while some combination
 * is valid. That button shows loading while either the game or the shop flag is set. Generated
 * games always show a save button, disabled until some combination is valid. The save button
 * writes back only the valid combinations and then pops the navigation stack.
 */
package ua.zenvazo.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.SmallPrimaryButton
import com.norrovo.app.shared.ui.TextStyle

/**
 * Reading the State values here subscribes this content to them, so the buttons recompose when the
 * validity or loading flags change.
 */
@Composable
fun ColumnScope.GameCombinationScreenColumnContent(
    game: Game,
    isCustomGame: Boolean,
    anyValidCombination: State<Boolean>,
    gameLoading: State<Boolean>,
    shopLoading: State<Boolean>,
    gameViewModel: GameViewModel,
    generatedGameViewModel: GeneratedGameViewModel,
    combinations: SnapshotStateList<UiCombination>,
    navigation: NavHostController
) {
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = game.id.toUiString(),
            color = Colors.text,
            style = TextStyle.header1
        )
        // The weighted spacer takes the leftover width, so the button sits at the row's end even
        // though the arrangement is Start.
        Spacer(modifier = Modifier.weight(1f))
        // The generated branch checks each combination's valid state at click time. With three
        // combinations where one is invalid, replace receives two, and only then does the screen
        // pop back.
        if (isCustomGame) {
            // Custom games go to the cart only when at least one combination is valid
            if (anyValidCombination.value) {
                // A click asks the game view model to create tickets.
                SmallPrimaryButton(
                    text = "В кошик",
                    onClick = { gameViewModel.createGameTickets() },
                    loading = gameLoading.value || shopLoading.value
                )
            }
        } else {
            // Generated games keep only the valid combinations and return to the previous screen
            SmallPrimaryButton(
                text = "Зберегти",
                onClick = {
                    generatedGameViewModel.replace(combinations.filter { it.valid.value })
                    navigation.popBackStack()
                },
                enabled = anyValidCombination.value
            )
        }
    }
}
