/*
 * Builds the ticket filter screen from a fixed list of filter items. The ticket view model serves
 * as the filter view model, holding and applying whatever the user picks. The list is rebuilt on
 * each composition. The back stack entry and animation scope are never read.
 */
package ua.zenvazo.ticket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norrovo.app.shared.filter.FilterButtonGridItem
import com.norrovo.app.shared.filter.FilterDateRangeItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.FilterGridItem

/**
 * Holds only the ticket view model. This route decodes no navigation arguments.
 */
internal class TicketFilterRoute(
    private val ticketViewModel: TicketViewModel,
) {
    /**
     * Each lottery tile's image URL is read from LotteryConfigs during composition. The
     * all-lotteries tile has no image, only its two-line label. Adding a game to the filter means
     * adding a FilterGridItem here with its GameId, label and config image.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Items show in list order: a date range, then a three-column lottery grid. GameId.UNKNOWN
        // with a text label stands for all lotteries; other entries show each game's configured
        // image, or its name while the image can't be shown.
        FilterScreen(
            filterViewModel = ticketViewModel,
            filters = listOf(
                FilterDateRangeItem(
                    title = "Дата",
                    separator = true
                ),
                FilterButtonGridItem(
                    title = "Лотерея",
                    columns = 3,
                    separator = true,
                    items = listOf(
                        FilterGridItem(GameId.UNKNOWN, "Всі\nлотереї"),
                        FilterGridItem(GameId.KENO, GameId.KENO.toUiString(), LotteryConfigs.getConfig(GameId.KENO).imageUrl),
                        FilterGridItem(GameId.LOTO3, GameId.LOTO3.toUiString(), LotteryConfigs.getConfig(GameId.LOTO3).imageUrl),
                        FilterGridItem(GameId.SUPERLOTO, GameId.SUPERLOTO.toUiString(), LotteryConfigs.getConfig(GameId.SUPERLOTO).imageUrl),
                        FilterGridItem(GameId.MAXIMA, GameId.MAXIMA.toUiString(), LotteryConfigs.getConfig(GameId.MAXIMA).imageUrl),
                        FilterGridItem(GameId.LOTO636, GameId.LOTO636.toUiString(), LotteryConfigs.getConfig(GameId.LOTO636).imageUrl),
                    )
                ),
            )
        )
    }
}
