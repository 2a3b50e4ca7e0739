/*
 * Decodes TicketWinPaySuccessScreen arguments from the back stack entry's bundle and the
 * destination's argument types, then renders that screen with the stored modifier. The animation
 * scope is unused.
 */
package ua.zenvazo.ticket

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

internal class TicketWinPaySuccessRoute(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no arguments, decoding works on an empty bundle.
        val args = entry.arguments ?: Bundle()
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        val screen = TicketWinPaySuccessScreen.serializer().decodeArguments<TicketWinPaySuccessScreen>(args, typeMap)
        TicketWinPaySuccessScreen(
            modifier = modifier,
            args = screen
        )
    }
}
