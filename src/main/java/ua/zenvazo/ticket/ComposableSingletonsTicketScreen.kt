/*
 * Holds ready-made composable lambdas for the ticket screens, each stored in a @JvmField property
 * created once when the object initializes, so every caller shares the same instance. Two are
 * lazy-list item bodies pairing a padded header with a 16 dp spacer. The rest call ticket screens
 * or route constructors with fixed zero, empty or false values and fresh view models from the
 * provide functions.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import com.norrovo.app.shared.modules.provideHomeViewModel
import com.norrovo.app.shared.ui.Header1
import ua.zenvazo.modules.providePayViewModel
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.modules.provideTicketViewModel

object ComposableSingletonsTicketScreen {
    @JvmField
    val `lambda-1`: (@Composable LazyItemScope.() -> kotlin.Unit) = {
        Header1(
            text = "Комбінації",
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    @JvmField
    val `lambda-2`: (@Composable LazyItemScope.() -> kotlin.Unit) = {
        Spacer(modifier = Modifier.height(16.dp))
        Header1(
            text = "Результати розіграшу",
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    @JvmField
    val `lambda-3`: (@Composable() () -> kotlin.Unit) = {
        TicketScreen(
            backStackEntry = NavBackStackEntry.create(null, NavDestination("")),
            homeViewModel = provideHomeViewModel(),
            payViewModel = providePayViewModel(
                provideHomeViewModel()
            ),
            shopViewModel = provideShopViewModel(),
            ticketViewModel = provideTicketViewModel()
        )
    }

    @JvmField
    val `lambda-4`: (@Composable() () -> kotlin.Unit) = {
        TicketDetailsScreen(
            args = TicketDetailsScreen(0, "0", false, false),
            homeViewModel = provideHomeViewModel(),
            shopViewModel = provideShopViewModel(),
            payViewModel = providePayViewModel(
                provideHomeViewModel()
            ),
            ticketViewModel = provideTicketViewModel()
        )
    }

    // Lambdas 5 to 8 only build the route objects and emit no UI.
    @JvmField
    val `lambda-5`: (@Composable() () -> kotlin.Unit) = {
        TicketWinScreen("", "", 0.0, 0.0, 0.0, 0.0)
    }

    @JvmField
    val `lambda-6`: (@Composable() () -> kotlin.Unit) = {
        TicketWinPaySuccessScreen(0.0, 0.0, 0.0, 0.0)
    }

    @JvmField
    val `lambda-7`: (@Composable() () -> kotlin.Unit) = {
        TicketBigWinScreen("")
    }

    @JvmField
    val `lambda-8`: (@Composable() () -> kotlin.Unit) = {
        TicketLoseScreen(TicketScreen::class.qualifiedName.toString())
    }
}
