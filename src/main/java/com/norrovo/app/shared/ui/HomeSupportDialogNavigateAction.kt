/*
 * Closes a dialog and then navigates to SupportScreen, unless the controller has no destination
 * yet or is already on that screen or its graph. The check compares the result of getRoute on the
 * current destination with SupportScreen's qualified name and with that name's entry in navGraphs.
 * The shared navDirection is set just before navigate. HomeSupportDialogNavigate builds the action
 * and runs it at once.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrovo.app.shared.home.SupportScreen
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber

private class HomeSupportDialogNavigateAction(
    private val show: MutableState<Boolean>,
    private val navigation: NavHostController,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        // DEFAULT is written to the shared navDirection only when a navigation actually happens.
        val direction = NavDirection.DEFAULT
        try {
            // The nav graph may not be set yet; navigating then would throw
            if (navigation.currentBackStackEntry == null && navigation.currentDestination == null) {
                Timber.w("Navigation skipped: graph not initialized for route " + SupportScreen::class.qualifiedName)
                return
            }
            val route = getRoute(navigation.currentDestination)
            val qualifiedName = SupportScreen::class.qualifiedName
            // A qualified name missing from navGraphs gives an empty string for the graph
            // comparison.
            val graph = navGraphs[qualifiedName] ?: ""
            Timber.d("navigateTo: $route -> $qualifiedName")
            // Skip when already on the target screen or its graph
            if (route != qualifiedName && route != graph) {
                navDirection = direction
                navigation.navigate(SupportScreen) {}
            }
        } catch (e: IllegalStateException) {
            Timber.e(e, "Safe navigation failed for route " + SupportScreen::class.qualifiedName)
        }
    }
}

fun HomeSupportDialogNavigate(show: MutableState<Boolean>, navigation: NavHostController) =
    HomeSupportDialogNavigateAction(show, navigation)()
