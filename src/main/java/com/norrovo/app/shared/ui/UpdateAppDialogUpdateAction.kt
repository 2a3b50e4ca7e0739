/*
 * Closes an update dialog and starts an app update when the download status is FAILED or NONE. It
 * then navigates to AppUpdateScreen, unless the current route is already that screen or its graph.
 * The download state comes from the app manager that provideAppManager returns for the context.
 * UpdateAppDialogUpdate builds and runs the action in one call.
 */
package com.norrovo.app.shared.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.DownloadStatus
import com.norrovo.app.shared.modules.provideAppManager
import com.norrovo.app.shared.settings.AppUpdateScreen
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber

private class UpdateAppDialogUpdateAction(
    private val show: MutableState<Boolean>,
    private val context: Context,
    private val navigation: NavHostController,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        val appManager = provideAppManager(context)
        val status = appManager.downloadStatus.value
        // Only FAILED or NONE start updateApp, and any other DownloadStatus skips it. Navigation
        // below still follows in every case.
        if (status == DownloadStatus.FAILED || status == DownloadStatus.NONE) {
            appManager.updateApp(context)
        }
        val direction = NavDirection.DEFAULT
        val route = getRoute(navigation.currentDestination)
        val qualifiedName = AppUpdateScreen::class.qualifiedName
        // A missing navGraphs entry falls back to an empty string for the comparison.
        val graph = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip when already on the target screen or its graph
        if (route != qualifiedName && route != graph) {
            // navDirection is set to DEFAULT only when navigation actually proceeds.
            navDirection = direction
            navigation.navigate(AppUpdateScreen) {}
        }
    }
}

fun UpdateAppDialogUpdate(show: MutableState<Boolean>, context: Context, navigation: NavHostController) =
    UpdateAppDialogUpdateAction(show, context, navigation)()
