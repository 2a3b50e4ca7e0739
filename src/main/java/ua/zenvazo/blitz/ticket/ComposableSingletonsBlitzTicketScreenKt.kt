/*
 * Keeps three composable lambdas for the blitz ticket flow. Two are navigation destinations that
 * ignore their back stack entry: one shows BlitzTicketScreen with the model from
 * provideBlitzTicketViewModel, and one shows a filter screen. The third adds a 16 dp spacer as a
 * lazy list item.
 */
package ua.zenvazo.blitz.ticket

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
import com.norrovo.app.shared.filter.FilterViewModel
import ua.zenvazo.modules.provideBlitzTicketViewModel

object `ComposableSingletons$BlitzTicketScreenKt` {
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
            BlitzTicketScreen(provideBlitzTicketViewModel())
        }

    /**
     * The provided model is cast to FilterViewModel, so it must implement that type or the cast
     * throws ClassCastException. The filter lists a fixed, non-selectable subtitle and then a date
     * range item.
     */
    internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
            FilterScreen(
                provideBlitzTicketViewModel() as FilterViewModel,
                listOf(
                    FilterSubtitleItem("Введіть дати білетів і натисніть «Застосувати»", false),
                    FilterDateRangeItem("", true),
                ),
            )
        }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
