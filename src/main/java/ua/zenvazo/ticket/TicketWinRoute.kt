/*
 * Decodes TicketWinScreen arguments from a back stack entry and renders the winning-ticket screen.
 * It passes the stored modifier and the pay and ticket view models given at construction, so
 * repeated renders share them. The animation scope is unused.
 */
package ua.zenvazo.ticket

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

import ua.zenvazo.pay.PayViewModel

internal class TicketWinRoute(
    private val modifier: Modifier,
    private val payViewModel: PayViewModel,
    private val ticketViewModel: TicketViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments ?: Bundle()
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        // The serializer pairs bundle values with their declared navigation types to rebuild the
        // screen's argument object.
        val screen = TicketWinScreen.serializer().decodeArguments<TicketWinScreen>(args, typeMap)
        TicketWinScreen(
            modifier = modifier,
            args = screen,
            payViewModel = payViewModel,
            ticketViewModel = ticketViewModel,
        )
    }
}
