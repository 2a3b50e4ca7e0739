/*
 * Closes a redirect dialog and navigates to a WebScreen built from link, unless the current route
 * already matches WebScreen's qualified name or its entry in navGraphs. RedirectDialogOpen creates
 * the action and runs it at once.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.web.WebScreen
import timber.log.Timber

private class RedirectDialogOpenAction(
    private val show: MutableState<Boolean>,
    private val navigation: NavHostController,
    private val link: String,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        // The skip check compares only class-level names, so link plays no part in whether
        // navigation is skipped.
        val screen = WebScreen(link)
        val direction = NavDirection.DEFAULT
        val route = getRoute(navigation.currentDestination)
        val qualifiedName = WebScreen::class.qualifiedName
        // A missing navGraphs entry falls back to an empty string for the comparison.
        val graph = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip when already on the target screen or its graph
        if (route != qualifiedName && route != graph) {
            // navDirection is written only when navigation goes ahead.
            navDirection = direction
            navigation.navigate(screen) {}
        }
    }
}

fun RedirectDialogOpen(show: MutableState<Boolean>, navigation: NavHostController, link: String) =
    RedirectDialogOpenAction(show, navigation, link)()
