/*
 * Wires GeneratedGameScreen for MAXIMA, fetching the home and shop view models and building
 * generated-game and edit-game view models. game and both game view models each get their own Game
 * of the same id, so switching the game means editing all three.
 */
package ua.zenvazo.game

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.modules.provideHomeViewModel
import ua.zenvazo.modules.provideEditGameViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.shop.ShopViewModel

/**
 * Takes no parameters, and every dependency comes from the provide functions, so a caller cannot
 * choose the game this screen shows.
 */
val generatedGameScreenLambda1: @Composable () -> Unit = {
    val homeViewModel: HomeViewModel = provideHomeViewModel()
    val shopViewModel: ShopViewModel = provideShopViewModel()
    val game: Game = Game(GameId.MAXIMA)
    val generatedGameViewModel: GeneratedGameViewModel =
        provideGeneratedGameViewModel(Game(GameId.MAXIMA))
    val editGameViewModel: EditGameViewModel =
        provideEditGameViewModel(Game(GameId.MAXIMA))
    GeneratedGameScreen(
        homeViewModel = homeViewModel,
        shopViewModel = shopViewModel,
        game = game,
        generatedGameViewModel = generatedGameViewModel,
        editGameViewModel = editGameViewModel,
    )
}
