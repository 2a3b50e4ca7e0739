/*
 * Builds the custom-game destination: the route's gameId is turned into a game through the lottery
 * view model, and that game is handed to GameCombinationScreen along with view models built for it
 * and the shared auth, home and shop view models.
 */
package ua.zenvazo.game

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.modules.provideCustomGameViewModel
import ua.zenvazo.modules.provideFavoriteViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel
import ua.zenvazo.shop.ShopViewModel

/** Content of the [CustomGameScreen] destination in the game graph. */
internal class GameGraphComposable3(
    private val lotteryViewModel: LotteryViewModel,
    private val authViewModel: AuthViewModel,
    private val homeViewModel: HomeViewModel,
    private val shopViewModel: ShopViewModel
) {
    /**
     * Called by the navigation graph for each composition of a CustomGameScreen back stack entry.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The custom and generated view models below are both built from this one game, while the
        // favorite view model is the only one provided without it.
        val game = lotteryViewModel.getGame(
            backStackEntry.toRoute<CustomGameScreen>().gameId
        )
        // EditGameScreen uses this same screen. What makes this the custom variant is
        // isCustomGame = true together with the custom game view model.
        GameCombinationScreen(
            authViewModel = authViewModel,
            homeViewModel = homeViewModel,
            shopViewModel = shopViewModel,
            gameViewModel = provideCustomGameViewModel(game),
            generatedGameViewModel = provideGeneratedGameViewModel(game),
            favoriteViewModel = provideFavoriteViewModel(),
            game = game,
            isCustomGame = true
        )
    }
}
