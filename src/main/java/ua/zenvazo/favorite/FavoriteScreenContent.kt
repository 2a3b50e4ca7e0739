/*
 * Builds the favorites filter screen as a composable lambda that runs against a navigation
 * back-stack entry. The lambda gets the favorites view model and passes it, together with one
 * filter group, to the shared FilterScreen. The group is a three-column tile grid with a
 * separator. Its first tile has text but no image and is tagged GameId.UNKNOWN. The other five
 * tiles each show the image URL that LotteryConfigs returns for their game.
 */
package ua.zenvazo.favorite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.filter.FilterButtonGridItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.FilterGridItem
import ua.zenvazo.modules.provideFavoritesViewModel

/**
 * The back-stack entry argument is never read. Each run of the lambda rebuilds the tile list and
 * calls LotteryConfigs.getConfig once per game tile. provideFavoritesViewModel decides whether
 * later runs get the same view model instance.
 */
internal val favoriteScreenContent: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    {
        val viewModel = provideFavoritesViewModel()
        val allGames = FilterButtonGridItem(
            title = "Лотерея",
            columns = 3,
            items = listOf(
                FilterGridItem(
                    tag = GameId.UNKNOWN, text = "Всі\nлотереї"
                ), FilterGridItem(
                    tag = GameId.KENO, imageUrl = LotteryConfigs.getConfig(GameId.KENO).imageUrl
                ), FilterGridItem(
                    tag = GameId.LOTO3, imageUrl = LotteryConfigs.getConfig(GameId.LOTO3).imageUrl
                ), FilterGridItem(
                    tag = GameId.SUPERLOTO, imageUrl = LotteryConfigs.getConfig(GameId.SUPERLOTO).imageUrl
                ), FilterGridItem(
                    tag = GameId.MAXIMA, imageUrl = LotteryConfigs.getConfig(GameId.MAXIMA).imageUrl
                ), FilterGridItem(
                    tag = GameId.LOTO636, imageUrl = LotteryConfigs.getConfig(GameId.LOTO636).imageUrl
                )
            ),
            separator = true
        )

        FilterScreen(
            filterViewModel = viewModel, filters = listOf(allGames)
        )
    }
