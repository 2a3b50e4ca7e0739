/*
 * Builds the game guide destination by decoding the back stack entry into its GameGuideScreen
 * route and passing that route as args, with the shared home view model and a provided guide view
 * model.
 */
package ua.zenvazo.game

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.guide.GameGuideScreen
import ua.zenvazo.modules.provideGuideViewModel

/** Content of the [GameGuideScreen] destination in the game graph. */
internal class GameGraphComposable6(
    private val homeViewModel: HomeViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No game is looked up here; the whole route object goes to the screen instead.
        GameGuideScreen(
            args = backStackEntry.toRoute<GameGuideScreen>(),
            homeViewModel = homeViewModel,
            guideViewModel = provideGuideViewModel()
        )
    }
}
