/*
 * Shows the scanner screen with a scanner view model obtained from the home view model; no route
 * arguments are decoded from the back stack entry.
 */
package ua.zenvazo.scanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.modules.provideScannerViewModel

@Composable
internal fun AnimatedContentScope.ScannerGraphScannerRoute(
    homeViewModel: HomeViewModel,
    backStackEntry: NavBackStackEntry,
) = ScannerScreen(provideScannerViewModel(homeViewModel))
