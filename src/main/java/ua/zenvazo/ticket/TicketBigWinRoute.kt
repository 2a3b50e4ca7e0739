/*
 * Rebuilds the big-win screen's typed arguments from a navigation back stack entry and renders
 * TicketBigWinScreen with the modifier this route was built with. The animation scope parameter is
 * not used.
 */
package ua.zenvazo.ticket

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

internal class TicketBigWinRoute(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing argument bundle becomes an empty one, so decoding still runs.
        val args = entry.arguments ?: Bundle()
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        val screen = TicketBigWinScreen.serializer().decodeArguments<TicketBigWinScreen>(args, typeMap)
        TicketBigWinScreen(
            modifier = modifier,
            args = screen
        )
    }
}
