/*
 * Renders one lazy-list item as a vertical column of up to two game cards, taken from a prepared
 * list of pairs. The item index selects a pair: the first game is always drawn, and the second
 * only when it is present. Both cards read a MutableState holding the blurred game id, which is
 * shared with every other item built from the same state. A card is blurred only while its id
 * equals that value, and its onBlurHide callback writes a new id, which recomposes every card that
 * reads it. Favorite toggles go to the view model with the game type and that card's own id.
 */
package ua.zenvazo.lottery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

import java.util.ArrayList

import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.ui.BlitzGameCard

class BlitzGamesPairItem(
    private val columnList: ArrayList<Pair<BlitzGame, BlitzGame?>>,
    private val cardWidth: Dp,
    private val cardHeight: Dp,
    private val gameType: BlitzGameType,
    private val blurredGameId: MutableState<Long>,
    private val blitzViewModel: BlitzViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemsScope: LazyItemScope, cardIndex: Int) {
        // cardIndex is the lazy-list item index and must lie within columnList, otherwise get
        // throws.
        val cardData = columnList.get(cardIndex)

        val cardFirst = cardData.first
        val cardSecond = cardData.second

        Column {
            BlitzGameCard(
                modifier = Modifier.width(cardWidth).height(cardHeight),
                index = cardIndex,
                gameType = gameType,
                game = cardFirst,
                isCurrency = false,
                isBlur = blurredGameId.value == cardFirst.id,
                onBlurHide = {
                    blurredGameId.value = it
                },
                onFavoriteToggle = {
                    blitzViewModel.toggleFavorite(gameType, cardFirst.id, it)
                }
            )
            // The last column may hold only one card
            if (cardSecond != null) {
                // The second card is passed cardIndex + 1 as its index, so item 2 hands 2 and 3 to
                // its two cards.
                BlitzGameCard(
                    modifier = Modifier.width(cardWidth).height(cardHeight),
                    index = cardIndex + 1,
                    gameType = gameType,
                    game = cardSecond,
                    isCurrency = false,
                    isBlur = blurredGameId.value == cardSecond.id,
                    onBlurHide = {
                        blurredGameId.value = it
                    },
                    onFavoriteToggle = {
                        blitzViewModel.toggleFavorite(gameType, cardSecond.id, it)
                    }
                )
            }
        }
    }
}
