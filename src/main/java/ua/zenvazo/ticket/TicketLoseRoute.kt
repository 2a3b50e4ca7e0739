/*
 * Decodes TicketLoseScreen arguments from a back stack entry and renders the losing-ticket screen
 * with the stored modifier. The animation scope is ignored.
 */
package ua.zenvazo.ticket

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

internal class TicketLoseRoute(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // An entry without arguments falls back to an empty bundle.
        val args = entry.arguments ?: Bundle()
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        val screen = TicketLoseScreen.serializer().decodeArguments<TicketLoseScreen>(args, typeMap)
        TicketLoseScreen(
            modifier = modifier,
            args = screen
        )
    }
}
