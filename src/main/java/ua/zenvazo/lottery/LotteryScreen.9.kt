package ua.zenvazo.lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toUiString
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.home.HeaderAllRow
import com.norrovo.app.shared.ui.LazyRowScrollable
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.blitz.BlitzGameScreen
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.ui.BlitzGameCard

/**
 * Builds the Blitz games section of the lottery screen,
 * choosing the game list for the given type and laying it out in a single row
 * or in paired columns.
 */
@Composable
fun BlitzGamesLayout(blitzViewModel: BlitzViewModel, gameType: BlitzGameType) {
    val navController = LocalHomeNavigation.current
    val blitzAllGames by blitzViewModel.allGames.collectAsStateWithLifecycle()

    // Both lists are rebuilt on every recomposition from the latest allGames value, and only one
    // of them is filled for a given type.
    val tempList = ArrayList<BlitzGame>()

    val blitzInstantList = ArrayList<Pair<BlitzGame, BlitzGame?>>()

    // Only BLITZ and INSTANT show two cards per column; every other type uses a single row.
    val isDoubleRowVisible =
        gameType == BlitzGameType.BLITZ || gameType == BlitzGameType.INSTANT

    val games = when (gameType) {
        // UNKNOWN has no games, so only the header is shown.
        BlitzGameType.UNKNOWN -> emptyList()
        BlitzGameType.SCRATCH -> blitzAllGames.scratchGames
        BlitzGameType.LOTO_7777 -> blitzAllGames.loto7777Games
        BlitzGameType.BLITZ -> blitzAllGames.quickGames
        BlitzGameType.INSTANT -> blitzAllGames.instantGames
        BlitzGameType.INTUITION -> blitzAllGames.intuitionGames
        BlitzGameType.CRASH -> blitzAllGames.crashGames
        BlitzGameType.TOP -> blitzAllGames.top10InstantGames
        BlitzGameType.TOP_WIN -> blitzAllGames.top10WinGames
    }

    if (isDoubleRowVisible) {
        blitzInstantList.clear()
        // Group the games in pairs, one pair per column; the last one may stand alone
        games.forEachIndexed { index, _ ->
            if (index % 2 == 0) {
                // Pairs are taken from even indices, so five games give (0,1), (2,3) and (4,null),
                // and an odd count leaves a lone last card.
                blitzInstantList += games[index] to if (index + 1 < games.size) {
                    games[index + 1]
                } else null
            }
        }
    } else {
        tempList.clear()
        tempList.addAll(games)
    }

    val configuration = LocalConfiguration.current

    // Sizes come from the screen in dp. On a 360dp wide screen the default square card is 360 /
    // 2.25 = 160dp, and a BLITZ card is 360 / 1.25 = 288dp wide.
    val (cardWidth, cardHeight) = when (gameType) {
        BlitzGameType.SCRATCH -> {
            configuration.screenWidthDp.dp / 2.25f to
                    configuration.screenHeightDp.dp / 3.25f
        }

        BlitzGameType.BLITZ -> {
            configuration.screenWidthDp.dp / 1.25f to
                    configuration.screenHeightDp.dp / 5f
        }

        else -> {
            configuration.screenWidthDp.dp / 2.25f to
                    configuration.screenWidthDp.dp / 2.25f
        }
    }

    // Kept across configuration changes and passed to every card. It starts at 0L.
    var blurredGameId by rememberSaveable {
        mutableStateOf(0L)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderAllRow(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 8.dp
                ),
            text = gameType.toUiString(),
            onAllClick = {
                navController.navigateTo(BlitzGameScreen(gameType))
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With no games the scrolling row is left out entirely, while the header and spacer stay.
        if (tempList.isNotEmpty() || blitzInstantList.isNotEmpty()) {
            LazyRowScrollable(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        cardHeight * if (isDoubleRowVisible) {
                            2f
                        } else {
                            1f
                        }
                    ),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                if (isDoubleRowVisible) {
                    items(blitzInstantList.size) { index ->
                        val (cardFirst, cardSecond) = blitzInstantList[index]
                        Column {
                            BlitzGameCard(
                                modifier = Modifier.width(cardWidth).height(cardHeight),
                                top = index,
                                gameType = gameType,
                                game = cardFirst,
                                isLobby = false,
                                blurred = blurredGameId == cardFirst.id,
                                onBlur = { blurredGameId = it },
                                toggleFavorite = { blitzViewModel.toggleFavorite(gameType, cardFirst.id, it) }
                            )
                            // The last column may hold only one card
                            if (cardSecond != null) {
                                BlitzGameCard(
                                    modifier = Modifier.width(cardWidth).height(cardHeight),
                                    top = index + 1,
                                    gameType = gameType,
                                    game = cardSecond,
                                    isLobby = false,
                                    blurred = blurredGameId == cardSecond.id,
                                    onBlur = { blurredGameId = it },
                                    toggleFavorite = { blitzViewModel.toggleFavorite(gameType, cardSecond.id, it) }
                                )
                            }
                        }
                    }
                } else {
                    items(tempList.size) { index ->
                        val cardData = tempList[index]
                        BlitzGameCard(
                            modifier = Modifier.width(cardWidth).height(cardHeight),
                            top = index,
                            gameType = gameType,
                            game = cardData,
                            isLobby = false,
                            blurred = blurredGameId == cardData.id,
                            onBlur = { blurredGameId = it },
                            toggleFavorite = { blitzViewModel.toggleFavorite(gameType, cardData.id, it) }
                        )
                    }
                }
            }
        }
    }
}
