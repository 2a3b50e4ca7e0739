/*
 * Fills a lazy list with one row per order from the observed state, followed by a loading
 * indicator. Tapping a row records that order as selected in OrderViewModel. It then opens the
 * details screen as a single-top destination, unless the current route already is that screen or
 * its graph.
 */
package ua.zenvazo.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

class OrderListContent(
    private val orders: State<List<Order>>,
    private val orderViewModel: OrderViewModel,
    private val navigation: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.run {
        items(orders.value.size) { index ->
            val order = orders.value[index]
            // The selected order is set before the route check, so it changes even when navigation
            // is skipped.
            OrderItem(order = order, onClick = {
                orderViewModel.selectedOrder.value = order
                val route = getRoute(navigation.currentDestination)
                val qualifiedName = OrderDetailsScreen::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Skip navigation when the details screen (or its graph) is already current
                if (route != qualifiedName && route != graphRoute) {
                    navDirection = NavDirection.DEFAULT
                    navigation.navigate(OrderDetailsScreen) {
                        launchSingleTop = true
                    }
                }
            })
            // Spacers go only between rows: with three orders, indexes 0 and 1 get one and index 2
            // does not.
            if (index != orders.value.lastIndex)
                Spacer(modifier = Modifier.height(8.dp))
        }
        // The indicator is appended after the rows in every case, including an empty order list.
        item {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
            )
        }
    }
}
