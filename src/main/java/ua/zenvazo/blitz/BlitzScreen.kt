/*
 * Renders a navigation graph of blitz-game lobby screens, each showing games of one type in a
 * pull-to-refresh list. The game type comes from the route, picks the view model and decides the
 * card layout. The view model's flows (refreshing, loading, first game, paired games) drive what
 * is drawn. Card taps go back to the view model through toggleFavorite, while the blurred card is
 * held as screen-local saveable state.
 */
package ua.zenvazo.blitz

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.blitz_games.BlitzCategory
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toUiString
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import ua.zenvazo.modules.provideBlitzGameViewModel
import ua.zenvazo.ui.BlitzGameCard
import ua.zenvazo.utils.collectResult

/**
 * Registers the nested graph, which opens on the scratch-type lobby; other game types are reached
 * by navigating with a different BlitzGameScreen route value.
 */
fun NavGraphBuilder.BlitzGameGraph() = navigation<BlitzGameGraph>(startDestination = BlitzGameScreen(BlitzGameType.SCRATCH)) {
    composable<BlitzGameScreen> {
        val args = it.toRoute<BlitzGameScreen>()
        // The view model is requested per game type, so each destination's data depends on the
        // gameType carried in its route arguments.
        val viewModel = provideBlitzGameViewModel(args.gameType)
        BlitzGameScreen(
            args = args,
            blitzGameViewModel = viewModel
        )
    }
    composable<BlitzFilterScreen>(content = ComposableSingletonsBlitzScreenKt.lambda_2)
}

@Composable
fun BlitzGameScreen(
    modifier: Modifier = Modifier,
    args: BlitzGameScreen,
    blitzGameViewModel: BlitzGameViewModel,
) {
    // Screen size in dp from the current configuration; these two values are the base for every
    // fixed card height below.
    val cardWidth = LocalConfiguration.current.screenWidthDp.dp
    val cardHeight = LocalConfiguration.current.screenHeightDp.dp

    val gameType = args.gameType
    // This refreshing flow drives both the pull-to-refresh indicator and the empty-state check, so
    // the placeholder never shows while a refresh runs.
    val blurred by blitzGameViewModel.refreshing.collectAsStateWithLifecycle()
    val loading by blitzGameViewModel.loading.collectAsStateWithLifecycle()
    val firstGame by blitzGameViewModel.firstGame.collectAsStateWithLifecycle()
    val games by blitzGameViewModel.games.collectAsStateWithLifecycle()
    blitzGameViewModel.collectResult { }

    val realHeight: Dp
    val fixedCardHeight: Dp

    // For SCRATCH, a screen 800dp high gives a hero card of about 457dp and grid cards of about
    // 267dp. For other types, a 400dp-wide screen gives a 400dp hero and 192dp grid cards. The
    // BLITZ branch below sizes cards by width only and ignores both values.
    when (gameType) {
        BlitzGameType.SCRATCH -> {
            fixedCardHeight = cardHeight / 1.75f
            realHeight = cardHeight / 3
        }

        else -> {
            fixedCardHeight = cardWidth
            realHeight = fixedCardHeight / 2 - 8.dp
        }
    }

    // One id for the whole screen, so at most one card counts as blurred; any card's onBlur
    // replaces it. It is saveable, so it survives configuration changes.
    var blurredGameId by rememberSaveable { mutableLongStateOf(0L) }

    LoadingBox(loading = loading) {
        PullRefresh(
            modifier = modifier,
            refreshing = blurred,
            onRefresh = blitzGameViewModel::refresh
        ) {
            Column {
                ScreenTitle(
                    title = gameType.toUiString(),
                    filterViewModel = blitzGameViewModel
                )

                // The placeholder text appears only when every source is empty and the active
                // filter is FAVORITE; with any other filter an empty result still renders the list
                // and just its top spacer.
                if (!blurred && games.isEmpty() && firstGame == null && blitzGameViewModel.filterButtonItem == BlitzCategory.FAVORITE) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Наразі у Вас не обрано " +
                                    "\nжодної лотереї." +
                                    "\n\nНатисніть сердечко на плашці" +
                                    " \nлотереї, щоб додати або прибрати її" +
                                    "\nна цю сторінку",
                            textAlign = TextAlign.Center,
                            color = LocalTheme.current.text,

                            style = TextStyle.body1Bold
                        )
                    }
                } else
                    LazyColumnScrollable(
                        contentPadding = PaddingValues(horizontal = 8.dp)
                    ) {

                        item {
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        // BLITZ games use one card per row: each pair is flattened into a single
                        // list, first then the optional second, so `top` is the card's position in
                        // that list.
                        if (gameType == BlitzGameType.BLITZ) {
                            // Blitz games are shown one per row
                            val list = mutableListOf<BlitzGame>()
                            // games is a list of pairs whose second element may be null, as shown
                            // by the destructuring and the nullable `second` use here and below.
                            games.forEach {
                                list.add(it.first)
                                it.second?.let { list.add(it) }
                            }
                            items(list.size) { index ->
                                val game = list[index]
                                BlitzGameCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    top = index,
                                    gameType = gameType,
                                    game = game,
                                    isLobby = true,
                                    blurred = blurredGameId == game.id,
                                    onBlur = { blurredGameId = it },
                                    toggleFavorite = {
                                        blitzGameViewModel.toggleFavorite(game.id, it)
                                    },
                                )
                            }
                        } else {
                            // The first game is a full-width card of fixedCardHeight with position
                            // 0. The item is emitted even when firstGame is null, in which case it
                            // draws nothing.
                            item {
                                firstGame?.let { game ->
                                    BlitzGameCard(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(fixedCardHeight),
                                        top = 0,
                                        gameType = gameType,
                                        game = game,
                                        isLobby = true,
                                        blurred = blurredGameId == game.id,
                                        onBlur = { blurredGameId = it },
                                        toggleFavorite = {
                                            blitzGameViewModel.toggleFavorite(game.id, it)
                                        },
                                    )
                                }
                            }

                            // Each pair becomes one row of two half-width cards. Positions
                            // continue after the first game: row 0 holds 1 and 2, and row 2 holds
                            // 5 and 6.
                            items(games.size) { index ->
                                val (game1, game2) = games[index]

                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    BlitzGameCard(
                                        modifier = Modifier
                                            .weight(0.5f)
                                            .height(realHeight),
                                        top = 1 + index * 2,
                                        gameType = gameType,
                                        game = game1,
                                        isLobby = true,
                                        blurred = blurredGameId == game1.id,
                                        onBlur = { blurredGameId = it },
                                        toggleFavorite = {
                                            blitzGameViewModel.toggleFavorite(game1.id, it)
                                        },
                                    )

                                    if (game2 != null) {
                                        BlitzGameCard(
                                            modifier = Modifier
                                                .weight(0.5f)
                                                .height(realHeight),
                                            top = 1 + index * 2 + 1,
                                            gameType = gameType,
                                            game = game2,
                                            isLobby = true,
                                            blurred = blurredGameId == game2.id,
                                            onBlur = { blurredGameId = it },
                                            toggleFavorite = {
                                                blitzGameViewModel.toggleFavorite(
                                                    game2.id,
                                                    it
                                                )
                                            },
                                        )
                                    } else {
                                        // A lone last card keeps half the width because this
                                        // spacer takes the other 0.5 weight instead of letting the
                                        // card stretch across the row.
                                        Spacer(modifier = Modifier.weight(0.5f))
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}
