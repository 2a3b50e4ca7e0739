/*
 * Navigation destination body that shows the limit screen, handing it the home and payment view
 * models it was constructed with.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.limit.LimitScreen
import ua.zenvazo.pay.PayViewModel

internal class LimitRouteContent(
    private val homeViewModel: HomeViewModel,
    private val payViewModel: PayViewModel
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Nothing is taken from the back stack entry; all input comes from the constructor.
        LimitScreen(
            homeViewModel = homeViewModel,
            payViewModel = payViewModel
        )
    }
}
