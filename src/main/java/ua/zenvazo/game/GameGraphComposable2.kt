/*
 * Builds the generated-game destination: the route's gameId picks a game from the lottery view
 * model, and that one game seeds both the generated-game and edit-game view models that
 * GeneratedGameScreen receives, together with the shared home and shop view models.
 */
package ua.zenvazo.game

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import ua.zenvazo.modules.provideEditGameViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel
import ua.zenvazo.shop.ShopViewModel

/** Content of the [GeneratedGameScreen] destination in the game graph. */
internal class GameGraphComposable2(
    private val lotteryViewModel: LotteryViewModel,
    private val homeViewModel: HomeViewModel,
    private val shopViewModel: ShopViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The id is decoded from this entry's typed route, so the entry must belong to a
        // GeneratedGameScreen route.
        val game = lotteryViewModel.getGame(
            backStackEntry.toRoute<GeneratedGameScreen>().gameId
        )
        // Both provided view models start from the same game object.
        GeneratedGameScreen(
            homeViewModel = homeViewModel,
            shopViewModel = shopViewModel,
            game = game,
            generatedGameViewModel = provideGeneratedGameViewModel(game),
            editGameViewModel = provideEditGameViewModel(game)
        )
    }
}
