/*
 * Builds the dispose step for the home screen's effect, which detaches the home view model from
 * the navigation controller's destination-change listeners.
 */
package ua.zenvazo.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

import com.norrovo.app.shared.home.HomeViewModel

fun HomeScreenDisposableEffect(
    navController: NavHostController,
    homeViewModel: HomeViewModel,
): DisposableEffectResult = object : DisposableEffectResult {
    // Runs when the effect leaves composition, so the controller stops calling the view model
    // after that point.
    override fun dispose() {
        navController.removeOnDestinationChangedListener(homeViewModel)
    }
}
