/*
 * Navigation destination that decodes the typed ScannerCameraScreen route from the back stack
 * entry. It shows the camera screen, passing the home view model directly and also to the scanner
 * view model provider.
 */
package ua.zenvazo.scanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.modules.provideScannerViewModel

@Composable
internal fun AnimatedContentScope.ScannerGraphCameraRoute(
    homeViewModel: HomeViewModel,
    backStackEntry: NavBackStackEntry,
) = ScannerCameraScreen(
    screen = backStackEntry.toRoute<ScannerCameraScreen>(),
    homeViewModel = homeViewModel,
    scannerViewModel = provideScannerViewModel(homeViewModel),
)
