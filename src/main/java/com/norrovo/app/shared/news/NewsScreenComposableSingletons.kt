/*
 * Holds the composable content lambdas for the news navigation destinations, plus a list spacer.
 * They are object vals, so each one is created once. The list screen, the web article screen and
 * the category filter screen each get a view model from provideNewsViewModel. The filter screen
 * hands it to FilterScreen with a grid of items tagged by NewsCategory.
 */
package com.norrovo.app.shared.news

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.filter.FilterButtonGridItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.modules.provideNewsViewModel
import com.norrovo.app.shared.ui.FilterGridItem

object NewsScreenComposableSingletons {
    /**
     * Destination for the news list; it ignores both the animation scope and the back stack entry.
     */
    internal val lambda_1: @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) =
        { _, _ -> NewsScreen(provideNewsViewModel()) }

    /**
     * toRoute rebuilds the typed NewsWebScreen route from the back stack entry's arguments, so
     * this lambda only fits a destination registered with that route type.
     */
    internal val lambda_2: @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) =
        { _, navBackStackEntry ->
            NewsWebScreen(
                navBackStackEntry.toRoute<NewsWebScreen>(),
                provideNewsViewModel()
            )
        }

    /**
     * Builds one three-column filter grid with an item for each NewsCategory, UNKNOWN first.
     * SUPERLOTO, LOTOMAXIMA, KENO and LOTO3 show images taken from LotteryConfigs by GameId, and
     * LOTOMAXIMA maps to GameId.MAXIMA. UNKNOWN and RG use literal two-line labels, while UNL,
     * UNLATT and OTHER use toUiString. The item list is built again each time the lambda runs.
     */
    internal val lambda_3: @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) =
        { _, _ ->
            val newsViewModel = provideNewsViewModel()
            val gridItems = listOf(
                FilterGridItem(
                    tag = NewsCategory.UNKNOWN,
                    text = "Всі\nновини",
                ),
                FilterGridItem(
                    tag = NewsCategory.SUPERLOTO,
                    imageUrl = LotteryConfigs.getConfig(GameId.SUPERLOTO).imageUrl
                ),
                FilterGridItem(
                    tag = NewsCategory.LOTOMAXIMA,
                    imageUrl = LotteryConfigs.getConfig(GameId.MAXIMA).imageUrl
                ),
                FilterGridItem(
                    tag = NewsCategory.KENO,
                    imageUrl = LotteryConfigs.getConfig(GameId.KENO).imageUrl
                ),
                FilterGridItem(
                    tag = NewsCategory.LOTO3,
                    imageUrl = LotteryConfigs.getConfig(GameId.LOTO3).imageUrl
                ),
                FilterGridItem(
                    tag = NewsCategory.UNL,
                    text = NewsCategory.UNL.toUiString()
                ),
                FilterGridItem(
                    tag = NewsCategory.UNLATT,
                    text = NewsCategory.UNLATT.toUiString()
                ),
                FilterGridItem(
                    tag = NewsCategory.RG,
                    text = "Відповідальна\nгра"
                ),
                FilterGridItem(
                    tag = NewsCategory.OTHER,
                    text = NewsCategory.OTHER.toUiString()
                ),
            )

            FilterScreen(
                filterViewModel = newsViewModel,
                filters = listOf(
                    FilterButtonGridItem(
                        title = "",
                        columns = 3,
                        items = gridItems,
                        separator = true
                    ),
                )
            )
        }

    /**
     * Fixed 16 dp vertical gap, meant to be emitted as a lazy list item.
     */
    internal val lambda_4: @Composable (LazyItemScope.() -> Unit) =
        { Spacer(modifier = Modifier.height(16.dp)) }
}
