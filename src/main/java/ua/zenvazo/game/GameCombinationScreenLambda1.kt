package ua.zenvazo.game

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.modules.provideHomeViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.modules.provideCustomGameViewModel
import ua.zenvazo.modules.provideFavoriteViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.shop.ShopViewModel

/**
 * Wires GameCombinationScreen for SUPERLOTO. The mode and both game view models each get their own
 * Game built from the same GameId, so a change of game must be made in all three places.
 * isCustomGame is fixed to true here.
 */
val gameCombinationScreenLambda1: @Composable () -> Unit = {
    val authViewModel: AuthViewModel = provideAuthViewModel()
    val homeViewModel: HomeViewModel = provideHomeViewModel()
    val shopViewModel: ShopViewModel = provideShopViewModel()
    val game: Game = Game(GameId.SUPERLOTO)
    val customGameViewModel: CustomGameViewModel =
        provideCustomGameViewModel(Game(GameId.SUPERLOTO))
    val generatedGameViewModel: GeneratedGameViewModel =
        provideGeneratedGameViewModel(Game(GameId.SUPERLOTO))
    GameCombinationScreen(
        authViewModel = authViewModel,
        homeViewModel = homeViewModel,
        shopViewModel = shopViewModel,
        gameViewModel = customGameViewModel,
        generatedGameViewModel = generatedGameViewModel,
        favoriteViewModel = provideFavoriteViewModel(),
        game = game,
        isCustomGame = true,
    )
}
