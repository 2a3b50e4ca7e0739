package ua.zenvazo.ticket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norrovo.app.shared.filter.FilterButtonGridItem
import com.norrovo.app.shared.filter.FilterDateRangeItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.FilterGridItem

/**
 * Filter screen for tickets, bound to ticketViewModel; the option list is rebuilt on each
 * recomposition.
 */
internal class TicketFilterRoute(
    private val ticketViewModel: TicketViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Items show in list order: a date range, then a three-column lottery grid. GameId.UNKNOWN
        // with a text label stands for all lotteries; other entries show each game's configured
        // image.
        FilterScreen(
            viewModel = ticketViewModel,
            items = listOf(
                FilterDateRangeItem(
                    label = "Дата",
                    isFilter = true
                ),
                FilterButtonGridItem(
                    label = "Лотерея",
                    spanCount = 3,
                    isFilter = true,
                    items = listOf(
                        FilterGridItem(GameId.UNKNOWN, "Всі\nлотереї"),
                        FilterGridItem(GameId.KENO, imageId = LotteryConfigs.getConfig(GameId.KENO).imageUrl),
                        FilterGridItem(GameId.LOTO3, imageId = LotteryConfigs.getConfig(GameId.LOTO3).imageUrl),
                        FilterGridItem(GameId.SUPERLOTO, imageId = LotteryConfigs.getConfig(GameId.SUPERLOTO).imageUrl),
                        FilterGridItem(GameId.MAXIMA, imageId = LotteryConfigs.getConfig(GameId.MAXIMA).imageUrl),
                        FilterGridItem(GameId.LOTO636, imageId = LotteryConfigs.getConfig(GameId.LOTO636).imageUrl),
                    )
                ),
            )
        )
    }
}
