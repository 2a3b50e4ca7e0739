package ua.zenvazo.game

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.modules.provideEditGameViewModel
import ua.zenvazo.modules.provideFavoriteViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel
import ua.zenvazo.shop.ShopViewModel

/** Content of the [EditGameScreen] destination in the game graph. */
internal class GameGraphComposable4(
    private val lotteryViewModel: LotteryViewModel,
    private val authViewModel: AuthViewModel,
    private val homeViewModel: HomeViewModel,
    private val shopViewModel: ShopViewModel
) {
    /**
     * Runs on each composition, repeating the game lookup below.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // gameId comes from the EditGameScreen route. The edit and generated view models are both
        // built for this game.
        val game = lotteryViewModel.getGame(
            backStackEntry.toRoute<EditGameScreen>().gameId
        )
        // The custom destination uses this same screen. Here gameViewModel comes from the edit
        // provider and isCustomGame is false. These two arguments are what separate the
        // variants.
        GameCombinationScreen(
            authViewModel = authViewModel,
            homeViewModel = homeViewModel,
            shopViewModel = shopViewModel,
            gameViewModel = provideEditGameViewModel(game),
            generatedGameViewModel = provideGeneratedGameViewModel(game),
            favoriteViewModel = provideFavoriteViewModel(),
            game = game,
            isCustomGame = false
        )
    }
}
