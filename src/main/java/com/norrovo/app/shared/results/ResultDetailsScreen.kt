/*
 * Builds the results section: a nested navigation graph with an overview list, a per-game details
 * screen and a filter screen, all bound to one ResultsViewModel. The overview collects
 * resultsInfo, and each card navigates to the details route carrying its game id. The details
 * screen writes that id into the view model's filterGame once and calls fetch(). ResultList then
 * reads results, filterGame and showSortedBalls from the same view model and pages through the
 * results by index. The win tables are LazyListScope extensions, so their rows become items of the
 * surrounding lazy list rather than one nested block.
 */
package com.norrovo.app.shared.results

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.game.CircleGameImage
import com.norrovo.app.shared.modules.provideResultsViewModel
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.Tabs
import com.norrovo.app.shared.ui.TabItem
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.filter.FilterDateItem
import com.norrovo.app.shared.filter.FilterItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.filter.FilterSearchItem
import com.norrovo.app.shared.filter.FilterSubtitleItem
import androidx.compose.ui.text.input.KeyboardType

@Serializable
data class ResultDetailsScreen(val gameId: GameId? = null)

/**
 * Registers the results graph with ResultScreen as its start destination. The modifier parameter
 * reaches only the details screen; the overview and filter screens are built without it.
 */
fun NavGraphBuilder.ResultGraph(
    modifier: Modifier = Modifier,
) = navigation<ResultGraph>(
    startDestination = ResultScreen,
    enterTransition = null,
    exitTransition = null,
    popExitTransition = null,
    popEnterTransition = null,
) {
    // provideResultsViewModel() scopes the view model to the ResultGraph entry, so this screen
    // and the details screen share one ResultsViewModel.
    composable<ResultScreen> { ResultScreen(resultsViewModel = provideResultsViewModel()) }
    /**
     * The route object comes from it.toRoute(), so args.gameId is the value passed by whoever
     * navigated here.
     */
    composable<ResultDetailsScreen> {
        ResultDetailsScreen(
            modifier = modifier,
            args = it.toRoute(),
            resultsViewModel = provideResultsViewModel(),
        )
    }
    /**
     * The filter screen gets the shared view model and a fixed list of three inputs: a subtitle, a
     * numeric search field and a date field. Their texts and Boolean flags go to FilterScreen
     * unchanged; only the date item passes true.
     */
    composable<ResultFilterScreen> {
        FilterScreen(
            provideResultsViewModel(),
            listOf<FilterItem>(
                FilterSubtitleItem(
                    "\u0412\u0432\u0435\u0434\u0456\u0442\u044c \u043d\u043e\u043c\u0435\u0440 \u0442\u0438\u0440\u0430\u0436\u0443 \u0430\u0431\u043e \u0434\u0430\u0442\u0443 \u043f\u0440\u043e\u0432\u0435\u0434\u0435\u043d\u043d\u044f \n\u0440\u043e\u0437\u0456\u0433\u0440\u0430\u0448\u0443 \u0456 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u00ab\u0417\u0430\u0441\u0442\u043e\u0441\u0443\u0432\u0430\u0442\u0438\u00bb",
                    false
                ),
                FilterSearchItem(
                    KeyboardType.Number,
                    "\u041d\u043e\u043c\u0435\u0440 \u0442\u0438\u0440\u0430\u0436\u0443",
                    false
                ),
                FilterDateItem("", "\u0414\u0430\u0442\u0430", true)
            )
        )
    }
}

/**
 * Overview list of latest results, one card per game, wrapped in pull-to-refresh.
 */
@Composable
fun ResultScreen(
    resultsViewModel: ResultsViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
    // hidden screen stops observing the view model.
    val refreshing by resultsViewModel.refreshing.collectAsStateWithLifecycle()
    val resultsInfo by resultsViewModel.resultsInfo.collectAsStateWithLifecycle()

    // The overview loads when first shown; a pull refreshes it.
    LaunchedEffect(Unit) { if (resultsInfo.isEmpty()) resultsViewModel.refreshResultsInfo() }

    PullRefresh(
        refreshing = refreshing,
        onRefresh = resultsViewModel::refreshResultsInfo,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScreenTitle(title = "Результати")

            LazyColumnScrollable(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            ) {
                // Items carry no key, so the lazy list identifies cards by position when
                // resultsInfo changes.
                items(resultsInfo) {
                    ResultInfoItem(resultInfo = it)
                }
            }
        }
    }

}

/**
 * Tappable card that shows one game's latest draw and opens that game's details.
 */
@Composable
fun ResultInfoItem(
    modifier: Modifier = Modifier,
    resultInfo: UiResultInfo,
) {
    val navController = LocalHomeNavigation.current
    // The same state object is handed to click(), and the scale animation below reads it, which
    // links the press gesture to the shrink effect.
    val pressed = remember { mutableStateOf(false) }
    // Pressing eases the card to 95% size over 100 ms; releasing returns it to 100% at the same
    // speed.
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 100),
    )
    val shape = RoundedCornerShape(16.dp)

    // scale comes first in the chain, so the background, padding and content all shrink together
    // while pressed.
    Row(
        modifier = modifier
            .scale(scale)
            .background(LocalTheme.current.type1, shape = shape)
            .padding(12.dp)
            .click(
                onClick = { navController.navigateTo(ResultDetailsScreen(resultInfo.gameId)) },
                state = pressed,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        CircleGameImage(
            gameId = resultInfo.gameId,
            imageUrl = resultInfo.imageUrl,
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column {
            // The Span covers resultInfo.draw inside the label text, so only the draw number is
            // drawn in the bold style.
            TextSpannable(
                text = "Розіграш №" + resultInfo.draw,
                spans = listOf(
                    Span(resultInfo.draw, TextStyle.bodySmallBold, LocalTheme.current.text),
                ),
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
            )

            Spacer(modifier = Modifier.height(8.dp))

            TextResizable(
                text = resultInfo.date,
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Balls scale with screen width: a 392 dp wide screen gives 392 / 14 = 28 dp balls.
            BallGrid(
                gameId = resultInfo.gameId,
                balls = resultInfo.balls,
                bonusBall = resultInfo.bonusBall,
                ballSize = LocalConfiguration.current.screenWidthDp.dp / 14,
            )
        }
    }

}

/**
 * Details screen: a tab per game above the selected game's result list, with pull-to-refresh.
 */
@Composable
fun ResultDetailsScreen(
    modifier: Modifier = Modifier,
    args: ResultDetailsScreen,
    resultsViewModel: ResultsViewModel,
) {
    val refreshing by resultsViewModel.refreshing.collectAsStateWithLifecycle()
    // This is the view model's state object itself, not a copy of its value, so a write from the
    // filter or from the route effect below reaches Tabs and ResultList.
    val gameId = resultsViewModel.filterGame
    // Each tab is tagged with its GameId, which Tabs compares with selectedTabTag to pick the
    // active tab.
    val items = listOf(
        TabItem(GameId.SUPERLOTO, "Супер Лото"),
        TabItem(GameId.MAXIMA, "Лото Максима"),
        TabItem(GameId.KENO, "КЄНО"),
        TabItem(GameId.LOTO3, "Лото Трійка"),
        TabItem(GameId.LOTO636, "Лото 6 із 36"),
    )

    // The route's game is applied once per back-stack entry: the saved flag keeps the way back from
    // the filter on the tab shown. A null gameId in the route keeps the view model's current filter
    // and skips the fetch.
    val routeGameApplied = rememberSaveable { mutableStateOf(false) }
    // LaunchedEffect(Unit) starts once each time the screen enters composition; the saved flag
    // keeps a later start from writing the route's game again.
    LaunchedEffect(Unit) {
        if (!routeGameApplied.value) args.gameId?.let {
            routeGameApplied.value = true
            resultsViewModel.filterGame.value = it
            // fetch() runs only after filterGame has been written, so anything inside it that
            // reads filterGame sees the route's game.
            resultsViewModel.fetch()
        }
    }

    // A pull here calls refresh(), not the refreshResultsInfo() used by the overview, while both
    // screens share the same refreshing flag.
    PullRefresh(
        refreshing = refreshing,
        onRefresh = resultsViewModel::refresh,
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScreenTitle(title = "Результати", filterViewModel = resultsViewModel)

            // The tab click lambda ignores which tab was clicked and only calls fetch(); the
            // selected tab follows whatever filterGame holds.
            Tabs(
                tabs = items,
                selectedTabTag = gameId,
                onClick = { resultsViewModel.fetch() },
            ) {
                // The list goes inside Tabs' content slot, so it is drawn under the tab row.
                ResultList(resultsViewModel = resultsViewModel)
            }
        }
    }
}

/**
 * Lazy list for one result of the selected game: the balls with paging arrows, the sort toggle,
 * draw details and the win table.
 */
@Composable
fun ResultList(
    modifier: Modifier = Modifier,
    resultsViewModel: ResultsViewModel,
) {
    val results by resultsViewModel.results.collectAsStateWithLifecycle()
    val gameId = resultsViewModel.filterGame
    // The index survives recomposition and configuration change, and is reset to 0 when the
    // selected game changes.
    val currentResultIndex = rememberSaveable(gameId.value) { mutableIntStateOf(0) }
    // The sort choice lives in the view model, so it holds across games and for every list bound
    // to the same view model.
    val showSortedBalls = resultsViewModel.showSortedBalls

    LazyColumnScrollable(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    ) {
        // Nothing is listed until a result exists at the selected index
        val result = results.getOrNull(currentResultIndex.intValue) ?: return@LazyColumnScrollable

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            TextResizable(
                text = "Розіграш №" + result.draw,
                style = TextStyle.body1Bold,
                color = LocalTheme.current.text,
            )
        }

        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left arrow raises the index and is enabled only below the last index. With 5
                // results it works at indices 0 to 3, so the index stays within 0..size-1 while
                // the list does not shrink.
                IconButton(
                    onClick = { currentResultIndex.intValue += 1 },
                    enabled = currentResultIndex.intValue < results.size - 1,
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowLeft,
                        contentDescription = null,
                    )
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // sorted() returns a new list, so result.balls keeps its original order for
                    // the other sort mode. At 392 dp of width, 392 / 10 gives 39.2 dp balls.
                    BallGrid(
                        gameId = gameId.value,
                        balls = if (showSortedBalls.value) result.balls.sorted() else result.balls,
                        bonusBall = result.bonusBall,
                        ballSize = LocalConfiguration.current.screenWidthDp.dp / 10,
                    )
                }
                // The right arrow lowers the index and is disabled at 0, so it never goes below
                // the first result.
                IconButton(
                    onClick = { currentResultIndex.intValue -= 1 },
                    enabled = currentResultIndex.intValue > 0,
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                    )
                }
            }
        }

        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            TextResizable(
                text = result.date,
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
            )
        }

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            HorizontalLine()
        }

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalTheme.current.type1, shape = RoundedCornerShape(16.dp))
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons write the same flag and their selected values are opposite, so
                // exactly one of them is highlighted at a time.
                ResultSortButton(
                    onClick = { showSortedBalls.value = false },
                    selected = !showSortedBalls.value,
                    text = "Порядок випадання",
                )
                ResultSortButton(
                    onClick = { showSortedBalls.value = true },
                    selected = showSortedBalls.value,
                    text = "По порядку",
                )
            }
        }

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            HorizontalLine()
        }

        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextResizable(
                    text = "Дата проведення",
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                )
                TextResizable(
                    text = result.date,
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                )
            }
        }

        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextResizable(
                    text = "Розіграш №",
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                )
                TextResizable(
                    text = result.draw,
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                )
            }
        }

        item {
            TextResizable(
                text = "Статистика виграшів",
                style = TextStyle.body1Bold,
                color = LocalTheme.current.text,
            )
        }

        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // KENO gets the grouped table built from every winners group; every other game uses
        // ResultTable, which reads only the first group.
        if (gameId.value == GameId.KENO) {
            ResultTableKeno(result = result)
        } else {
            ResultTable(result = result)
        }
    }
}

/**
 * Pill-shaped toggle button: a yellow gradient when selected, a plain theme fill otherwise, and it
 * shrinks while pressed.
 */
@Composable
fun ResultSortButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    text: String,
) {
    val pressed = remember { mutableStateOf(false) }
    val gradientA = Gradients.yellow1
    // Unselected buttons replace every gradient color with the theme background
    val gradientB = gradientA.copy(gradientA.colors.map { LocalTheme.current.type1 })
    // Both targets hold the same number of colors, since gradientB is mapped from gradientA, so
    // the animation can blend them color by color over 100 ms.
    val gradient = animateGradientLinearAsState(
        targetValue = if (selected) gradientA else gradientB,
        animationSpec = tween(durationMillis = 100),
    )
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 100),
    )

    // CornerRadius takes pixel values, so the 24f radius does not change with screen density,
    // unlike the dp paddings next to it.
    Box(
        modifier = modifier
            .scale(scale)
            .gradientLinear(gradient, CornerRadius(24f))
            .padding(horizontal = 32.dp, vertical = 8.dp)
            .click(onClick = onClick, state = pressed),
        contentAlignment = Alignment.Center,
    ) {
        TextResizable(
            text = text,
            style = TextStyle.body1Bold,
            color = LocalTheme.current.text,
        )
    }
}

/**
 * Adds a header item, then one item per entry of the first winners group, each a three-column row
 * followed by a divider.
 */
fun LazyListScope.ResultTable(
    modifier: Modifier = Modifier,
    result: UiResult,
) {
    item {
        Row(
            modifier = modifier
                .background(LocalTheme.current.type1, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights divide the width left after the spacers in proportion and need not sum to 1:
            // 0.33 of 0.79 gives the first column about 42%, and each 0.23 column about 29%.
            TextResizable(
                text = "Номерів вгадано",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.33f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = "Виграшів",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.23f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = "Приз, грн.",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.23f),
            )
        }
    }

    // Only the first group is listed; the other entries of result.winners are not shown in this
    // table.
    val winners = result.winners[0]
    items(winners.size) {
        val winner = winners[it]
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TextResizable(
                text = winner.showLine,
                style = TextStyle.body2,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.33f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = winner.peopleWin,
                style = TextStyle.body2,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.23f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = winner.prize,
                style = TextStyle.body2,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.23f),
            )
        }

        // The divider sits in the same lazy item as its row, so they scroll and recycle together.
        HorizontalLine()
    }
}

/**
 * KENO table: one item per winners group, with four equally weighted columns, so each column gets
 * a quarter of the width left after the spacers.
 */
fun LazyListScope.ResultTableKeno(
    modifier: Modifier = Modifier,
    result: UiResult,
) {
    item {
        Row(
            modifier = modifier
                .background(LocalTheme.current.type1, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextResizable(
                text = "Номерів вгадано",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.2f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = "Номерів обрано",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.2f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = "Виграшів",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.2f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            TextResizable(
                text = "Приз, грн.",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.2f),
            )
        }
    }
    items(result.winners.size) {
        // Each group is a list of winner entries; one row shows them all, stacked within each
        // column.
        val winners = result.winners[it]
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The first column shows a single value, the first entry's globalLine, while the other
            // three columns list one line per entry of the group.
            TextResizable(
                text = winners[0].globalLine.toString(),
                style = TextStyle.body2,
                color = LocalTheme.current.text,
                modifier = Modifier.weight(0.2f),
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The three stacked columns iterate the same list in the same order, so line n in each
            // column belongs to the same winner entry.
            Column(modifier = Modifier.weight(0.2f)) {
                winners.forEach {
                    TextResizable(
                        text = it.showLine,
                        style = TextStyle.body2,
                        color = LocalTheme.current.text,
                    )
                }
            }

            Spacer(modifier = Modifier.width(4.dp))

            Column(modifier = Modifier.weight(0.2f)) {
                winners.forEach {
                    TextResizable(
                        text = it.peopleWin,
                        style = TextStyle.body2,
                        color = LocalTheme.current.text,
                    )
                }
            }

            Spacer(modifier = Modifier.width(4.dp))

            Column(modifier = Modifier.weight(0.2f)) {
                winners.forEach {
                    TextResizable(
                        text = it.prize,
                        style = TextStyle.body2,
                        color = LocalTheme.current.text,
                    )
                }
            }
        }

        HorizontalLine()
    }
}

/**
 * Preview of ResultList alone, without the tabs or title around it.
 */
@PreviewScreen
@Composable
fun Preview_ResultListScreen() {
    PreviewScreen {
        Column {
            // viewModel() here builds the ResultsViewModel through the default factory rather than
            // provideResultsViewModel(), so nothing fills it unless its own construction does.
            ResultList(
                resultsViewModel = viewModel()
            )
        }
    }
}
