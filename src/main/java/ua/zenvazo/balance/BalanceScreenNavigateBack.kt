package ua.zenvazo.balance

import android.content.Context
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

/**
 * Pops the back stack; when nothing can be popped, navigates to the
 * lottery screen unless it (or its graph) is already the current destination.
 */
class BalanceScreenNavigateBack(private val navigation: NavHostController) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // popBackStack returns false when nothing can be popped; only then fall back to the
        // lottery screen.
        if (!navigation.popBackStack()) {
            val route = getRoute(navigation.currentDestination)
            val qualifiedName = LotteryScreen::class.qualifiedName
            val graphRoute = navGraphs[qualifiedName] ?: ""
            Timber.d("navigatePop: $route -> $qualifiedName")
            // Skips navigating when already on the lottery screen or its graph, so no duplicate
            // entry is pushed.
            if (route != qualifiedName && route != graphRoute) {
                navDirection = NavDirection.DEFAULT
                navigation.navigate(LotteryScreen) {
                    // Clears the whole back stack, leaving the lottery screen as the only entry.
                    popUpTo(0) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
    }
}
