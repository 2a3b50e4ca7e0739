/*
 * Rebuilds the ticket details screen's typed arguments from a back stack entry and renders
 * TicketDetailsScreen. It also passes along the home, shop, pay and ticket view models supplied at
 * construction. Because they come from the constructor, every render of one route instance shares
 * the same view models.
 */
package ua.zenvazo.ticket

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

import com.norrovo.app.shared.home.HomeViewModel

import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel

internal class TicketDetailsRoute(
    private val modifier: Modifier,
    private val homeViewModel: HomeViewModel,
    private val shopViewModel: ShopViewModel,
    private val payViewModel: PayViewModel,
    private val ticketViewModel: TicketViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments ?: Bundle()
        // The destination's declared navigation types tell the decoder how to read each bundle key
        // into the screen's fields.
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        val screen = TicketDetailsScreen.serializer().decodeArguments<TicketDetailsScreen>(args, typeMap)
        TicketDetailsScreen(
            modifier = modifier,
            args = screen,
            homeViewModel = homeViewModel,
            shopViewModel = shopViewModel,
            payViewModel = payViewModel,
            ticketViewModel = ticketViewModel,
        )
    }
}
