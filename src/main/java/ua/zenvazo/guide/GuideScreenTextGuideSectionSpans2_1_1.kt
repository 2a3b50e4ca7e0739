/*
 * Acts as a click handler for a text guide span that may carry a hyperlink. When invoked, a link
 * containing .pdf opens the PDF screen unless that screen or its nav graph is already the current
 * route. Any other link goes to the shared redirect dialog. Nothing happens when the value has no
 * hyperlink.
 */
package ua.zenvazo.guide

import android.content.Context

import androidx.navigation.NavHostController

import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.showRedirectDialog

import timber.log.Timber

internal class GuideScreenTextGuideSectionSpans2_1_1(
    private val value: TextGuideValue,
    private val navigation: NavHostController,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        compose()
    }

    // PDF links open in the in-app viewer, other links go through the redirect dialog.
    private fun compose() {
        value.hyperlink?.let { hyperlink ->
            if (hyperlink.contains(other = ".pdf")) {
                val screen = PdfScreen("", hyperlink)
                val direction = NavDirection.DEFAULT
                val route = getRoute(navigation.currentDestination)
                val qualifiedName = PdfScreen::class.qualifiedName
                val graph = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Skip navigation when the PDF screen is already shown.
                if (route != qualifiedName && route != graph) {
                    navDirection = direction
                    navigation.navigate(screen) {
                        // launchSingleTop stops a second copy of the viewer from being pushed when
                        // it is already on top of the back stack.
                        launchSingleTop = true
                    }
                }
            } else {
                context.showRedirectDialog(navigation, hyperlink)
            }
        }
    }

}
