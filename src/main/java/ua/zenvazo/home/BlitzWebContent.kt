/*
 * Bridges a navigation destination to BlitzWebScreen: each call decodes the back stack entry's
 * route into BlitzWebScreen arguments. It then passes them on with the user's current blitz token
 * and the three view models held by the instance.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzWebScreen
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.user.UiUser

internal class BlitzWebContent(
    private val homeViewModel: HomeViewModel,
    private val authViewModel: AuthViewModel,
    private val payViewModel: PayViewModel,
    private val userState: State<UiUser>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Reading userState.value during composition subscribes to that state, so a change to the
        // user recomposes this call with the new token.
        BlitzWebScreen(
            args = entry.toRoute<BlitzWebScreen>(),
            blitzToken = userState.value.blitzToken,
            homeViewModel = homeViewModel,
            authViewModel = authViewModel,
            payViewModel = payViewModel,
        )
    }
}
