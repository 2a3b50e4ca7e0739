/*
 * Renders one lazy-list item as a single game card, picked from a flat list by item index.
 * Blurring uses a MutableState shared across items. The card is blurred only while the stored id
 * matches its game id, and its onBlurHide callback overwrites that id, which recomposes every card
 * reading it.
 */
package ua.zenvazo.lottery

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

class BlitzGamesRowItem(
    private val rowList: ArrayList<BlitzGame>,
    private val cardWidth: Dp,
    private val cardHeight: Dp,
    private val gameType: BlitzGameType,
    private val blurredGameId: MutableState<Long>,
    private val blitzViewModel: BlitzViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemsScope: LazyItemScope, cardIndex: Int) {
        // The index must lie within rowList, otherwise the list access throws.
        val cardData = rowList[cardIndex]

        BlitzGameCard(
            modifier = Modifier.width(cardWidth).height(cardHeight),
            index = cardIndex,
            gameType = gameType,
            game = cardData,
            isCurrency = false,
            isBlur = blurredGameId.value == cardData.id,
            onBlurHide = {
                blurredGameId.value = it
            },
            onFavoriteToggle = {
                blitzViewModel.toggleFavorite(gameType, cardData.id, it)
            }
        )
    }
}
