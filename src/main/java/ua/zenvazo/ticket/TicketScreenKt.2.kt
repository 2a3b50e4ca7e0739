package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.game.CircleGameImage
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.TabItem
import ua.zenvazo.ui.BoostInrow
import ua.zenvazo.ui.BoostSystem

private fun MutableState<List<TabItem>>.tabsFromState(): List<TabItem> {
    return this.value
}

@Composable
fun TicketImageWithBoosters(
    modifier: Modifier = Modifier,
    imageUrl: String,
    gameId: GameId,
    inrow: Int,
    system: Int,
    boosterPadding: PaddingValues = PaddingValues(),
    imagePadding: PaddingValues = PaddingValues(),
) {
    // An inrow multiplier of 1 or less means no boost, so the badge starts at 2.
    val hasInrow = inrow > 1
    // The system badge appears only when the value exceeds the game's base system from
    // LotteryConfigs, so the default system shows no badge.
    val hasSystem = system > LotteryConfigs.getConfig(gameId).booster.system

    Column(modifier = modifier) {
        if (!hasInrow && !hasSystem) {
            // With no badges, a fixed 16dp gap stands in for the badge row above the image.
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            Row(
                modifier = Modifier
                    .padding(boosterPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                if (hasInrow) {
                    BoostInrow(inrow = inrow)
                    // This gap follows the inrow badge even when no system badge comes after it.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                if (hasSystem) {
                    BoostSystem(system = system)
                }
            }
        }

        CircleGameImage(
            modifier = Modifier.padding(imagePadding),
            gameId = gameId,
            imageUrl = imageUrl,
        )
    }
}
