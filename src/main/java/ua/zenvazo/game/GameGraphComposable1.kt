package ua.zenvazo.game

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import ua.zenvazo.modules.provideCustomGameViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel

/** Content of the [GameScreen] destination in the game graph. */
internal class GameGraphComposable1(
    private val lotteryViewModel: LotteryViewModel,
    private val homeViewModel: HomeViewModel
) {
    /**
     * Runs on each composition of this destination, so the game lookup below repeats on
     * recomposition instead of being remembered.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A link can open this page before the lotteries arrive: it waits for them, so the game and
        // its view models below are built from the loaded game, not a blank Game().
        if (lotteryViewModel.lotteries.collectAsStateWithLifecycle().value.isEmpty()) return
        // The entry must belong to the GameScreen route for toRoute to decode it. Both view models
        // below are built for this same game.
        val game = lotteryViewModel.getGame(
            backStackEntry.toRoute<GameScreen>().gameId
        )
        GameScreen(
            homeViewModel = homeViewModel,
            lotteryViewModel = lotteryViewModel,
            game = game,
            generatedGameViewModel = provideGeneratedGameViewModel(game),
            customGameViewModel = provideCustomGameViewModel(game)
        )
    }
}
