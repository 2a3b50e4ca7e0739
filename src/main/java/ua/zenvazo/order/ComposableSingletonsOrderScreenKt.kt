/*
 * Holds composable lambdas for the order screens as reusable fields: one builds the order filter
 * screen, one draws a 16 dp list spacer, and two show the order list and order details screens.
 * The two screen lambdas fetch their view models from the provide functions during composition, so
 * the screens receive ready instances instead of creating them.
 */
package ua.zenvazo.order

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.filter.FilterDateRangeItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.filter.FilterSubtitleItem
import com.norrovo.app.shared.modules.provideHomeViewModel
import ua.zenvazo.modules.providePayViewModel
import ua.zenvazo.modules.provideOrderViewModel
import ua.zenvazo.modules.provideShopViewModel

internal object ComposableSingletonsOrderScreenKt {
    /**
     * Navigation destination content that builds a filter screen over the order view model, with
     * an instruction subtitle followed by a date range item; the back stack entry is not read.
     */
    @JvmField
    internal var lambda1: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { it: NavBackStackEntry ->
            FilterScreen(
                provideOrderViewModel(), listOf(
                    FilterSubtitleItem(
                        text = "Введіть дати замовлень і натисніть «Застосувати»",
                        false
                    ),
                    FilterDateRangeItem(
                        title = "",
                        true
                    )
                )
            )
        }
    @JvmField
    internal var lambda2: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(
                modifier = Modifier.height(
                    height = 16.dp
                )
            )
        }
    /**
     * Renders nothing when no order view model is provided, because OrderScreen is only called
     * inside the let.
     */
    @JvmField
    internal var lambda3: @Composable (() -> Unit) =
        {
            provideOrderViewModel()?.let {
                OrderScreen(
                    orderViewModel = it
                )
            }
        }
    @JvmField
    internal var lambda4: @Composable (() -> Unit) =
        {
            // the home view model is obtained before the order view model
            val homeViewModel = provideHomeViewModel()
            provideOrderViewModel()?.let {
                // The details screen also needs the shop view model and a pay view model built
                // from a home view model, and it is skipped entirely when the order view model is
                // null.
                OrderDetailsScreen(
                    homeViewModel = homeViewModel,
                    orderViewModel = it,
                    shopViewModel = provideShopViewModel(),
                    payViewModel = providePayViewModel(provideHomeViewModel())
                )
            }
        }
}
