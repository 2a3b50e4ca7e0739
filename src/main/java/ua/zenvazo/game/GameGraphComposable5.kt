/*
 * Builds the game payment destination: the route's gameId picks a game from the lottery view
 * model. GamePayScreen gets no game argument; the game reaches it only through the generated-game
 * view model built from it, alongside the shared home and pay view models.
 */
package ua.zenvazo.game

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel
import ua.zenvazo.pay.PayViewModel

/** Content of the [GamePayScreen] destination in the game graph. */
internal class GameGraphComposable5(
    private val lotteryViewModel: LotteryViewModel,
    private val homeViewModel: HomeViewModel,
    private val payViewModel: PayViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The entry must hold a GamePayScreen route for this decode to work.
        val game = lotteryViewModel.getGame(
            backStackEntry.toRoute<GamePayScreen>().gameId
        )
        // Only the generated-game view model depends on the game here.
        GamePayScreen(
            homeViewModel = homeViewModel,
            payViewModel = payViewModel,
            generatedGameViewModel = provideGeneratedGameViewModel(game)
        )
    }
}
