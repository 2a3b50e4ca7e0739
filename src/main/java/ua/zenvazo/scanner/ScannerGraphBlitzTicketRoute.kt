/*
 * Navigation destination that decodes the typed BlitzTicketWinScreen route from the back stack
 * entry and renders it with the shared pay view model.
 */
package ua.zenvazo.scanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ua.zenvazo.pay.PayViewModel

@Composable
internal fun AnimatedContentScope.ScannerGraphBlitzTicketRoute(
    payViewModel: PayViewModel,
    backStackEntry: NavBackStackEntry,
) = BlitzTicketWinScreen(
    screen = backStackEntry.toRoute<BlitzTicketWinScreen>(),
    payViewModel = payViewModel,
)
