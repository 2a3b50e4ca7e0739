package ua.zenvazo.game

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.modules.provideHomeViewModel
import com.norrovo.app.shared.modules.provideLotteryViewModel
import ua.zenvazo.modules.provideCustomGameViewModel
import ua.zenvazo.modules.provideGeneratedGameViewModel

/**
 * Wires GameScreen for MAXIMA. game and the two game view models use separate Game instances of
 * the same id, so changing the game means editing all three.
 */
val gameScreenLambda1: @Composable () -> Unit = {
    val homeViewModel: HomeViewModel = provideHomeViewModel()
    val game: Game = Game(GameId.MAXIMA)
    val lotteryViewModel: LotteryViewModel = provideLotteryViewModel()
    val customGameViewModel: CustomGameViewModel = provideCustomGameViewModel(Game(GameId.MAXIMA))
    val generatedGameViewModel: GeneratedGameViewModel = provideGeneratedGameViewModel(Game(GameId.MAXIMA))
    GameScreen(
        homeViewModel = homeViewModel,
        lotteryViewModel = lotteryViewModel,
        game = game,
        customGameViewModel = customGameViewModel,
        generatedGameViewModel = generatedGameViewModel,
    )
}
