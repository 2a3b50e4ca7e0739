/*
 * Shows the statistics screen: a tab per game, the balls picked for comparison with clear and
 * add-to-cart buttons, a sortable table of per-ball draw counts, and an explanation. StatsScreen
 * collects refreshing, stats and gameId from the view model and passes one per-game
 * MutableState<UiCombination> and sort state down to StatCombination and the table rows, which all
 * write into that same combination when tapped. Tab changes go back through LaunchedEffects that
 * set the view model's gameId and then fetch, and header taps change sortBy, which triggers sort.
 * Table rows keep picks in fixed slots by writing INVALID_BALL into cleared ones.
 */
package com.norrovo.app.shared.stats

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.R
import com.norrovo.app.shared.combinations.CombinationBallStakeRow
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.core.CHAR_ARROW_DOWN
import com.norrovo.app.shared.core.CHAR_ARROW_UP
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toUiBallGradient
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.modules.provideStatsViewModel
import com.norrovo.app.shared.ui.Ball
import com.norrovo.app.shared.ui.CombinationButton
import com.norrovo.app.shared.ui.AddColumnButton
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.FillColorBox
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TabItem
import com.norrovo.app.shared.ui.Tabs
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.TextStyle as AppTextStyle
import com.norrovo.app.shared.utils.click

/**
 * Serializable screen argument naming the game whose statistics open first; without one the screen
 * starts on SUPERLOTO.
 */
@Serializable
data class StatsScreen(val gameId: GameId = GameId.SUPERLOTO)

/**
 * combination and sortBy come from per-game maps keyed by the view model's gameId, not by
 * selectedTab, so switching game swaps in that game's own picks and sort order.
 */
@Composable
fun StatsScreen(
    params: StatsScreen,
    combinationViewModel: CombinationViewModel,
    onRequestGameTicket: (GameId, MutableState<UiCombination>) -> Unit
) {
    val viewModel = provideStatsViewModel()

    /**
     * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
     * values pause in the background and pick up the latest emission on return.
     */
    val refreshing by viewModel.refreshing.collectAsStateWithLifecycle()
    val stats by viewModel.stats.collectAsStateWithLifecycle()
    val statsLoto3 by viewModel.statsLoto3.collectAsStateWithLifecycle()
    val gameId by viewModel.gameId.collectAsStateWithLifecycle()

    // Seeded from the navigation argument and restored after recreation; a new argument resets it,
    // later changes to gameId do not.
    val selectedTab = rememberSaveable(params.gameId) { mutableStateOf(params.gameId) }
    /**
     * Map.getValue throws NoSuchElementException for a missing key, so every GameId that can
     * become current needs an entry in both combinations and sortBy.
     */
    val combination = remember(gameId) { viewModel.combinations.getValue(gameId) }
    val sortBy = remember(gameId) { viewModel.sortBy.getValue(gameId) }

    /**
     * Keyed on Unit, this runs once per entry into composition and hands every game's combination
     * state to combinationViewModel, not only the current game's.
     */
    LaunchedEffect(Unit) {
        viewModel.combinations.forEach { (gameId, combination) ->
            combinationViewModel.initCombination(gameId, combination)
        }
    }

    /**
     * Runs on first composition and whenever a new argument arrives, so the view model's game
     * follows the argument even before a tab is touched.
     */
    LaunchedEffect(params.gameId) {
        viewModel.gameId.value = params.gameId
    }

    /**
     * gameId is written before fetch is called, so the fetch starts with the view model already
     * holding the chosen game; on first composition this and the effect above both write
     * params.gameId.
     */
    LaunchedEffect(selectedTab.value) {
        viewModel.gameId.value = selectedTab.value
        viewModel.fetch()
    }

    /**
     * Keyed on the sort value, not the state object: switching to a game whose sortBy holds the
     * same value does not re-sort, while a header tap that changes the value does.
     */
    LaunchedEffect(sortBy.value) {
        viewModel.sort()
    }

    /**
     * Each tab is tagged by its GameId, the same type selectedTab holds.
     */
    val tabsList = listOf(
        TabItem(GameId.SUPERLOTO, "Супер Лото"),
        TabItem(GameId.MAXIMA, "Лото Максима"),
        TabItem(GameId.KENO, "КЄНО"),
        TabItem(GameId.LOTO3, "Лото Трійка"),
        TabItem(GameId.LOTO636, "Лото 6 із 36"),
    )

    /**
     * The indicator follows the view model's refreshing flag and a pull calls its refresh.
     */
    PullRefresh(
        refreshing = refreshing,
        onRefresh = viewModel::refresh
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            ScreenTitle(
                title = "Статистика"
            )

            Tabs(
                tabs = tabsList,
                selectedTabTag = selectedTab,
            ) {
                // StatTable is called directly in the list scope rather than inside an item, so
                // its header and rows are separate lazy items between the comparison block and the
                // explanation.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        StatCombination(
                            combination = combination,
                            combinationViewModel = combinationViewModel,
                            onOrderClick = onRequestGameTicket
                        )
                    }

                    StatTable(
                        gameId = gameId,
                        combination = combination,
                        sortBy = sortBy,
                        stats = stats,
                        statsLoto3 = statsLoto3
                    )

                    item {
                        StatAbout(
                            gameId = gameId,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds a header item and then one item per ball row to an existing lazy list. LOTO3 gets three
 * position rows divided by lines and returns early; other games get the ballsInOut rows, and
 * LOTO636 alone adds a line and its bonus rows. For example LOTO3 with 10 balls per row emits 1 +
 * 10 + 1 + 10 + 1 + 10 = 33 items.
 */
fun LazyListScope.StatTable(
    gameId: GameId,
    combination: MutableState<UiCombination>,
    sortBy: MutableState<StatSortBy>,
    stats: UiStats,
    statsLoto3: UiStatsLoto3,
) {
    item {
        StatTableHeader(
            gameId = gameId,
            sortBy = sortBy,
        )
    }

    // The first argument to StatTableItemLoto3 is the slot in combination.balls that row writes
    // to: 0, 1 and 2 for the three positions.
    if (gameId == GameId.LOTO3) {
        items(statsLoto3.ballsRow1.size) {
            StatTableItemLoto3(0, statsLoto3.ballsRow1[it], combination)
        }

        item {
            HorizontalLine()
        }

        items(statsLoto3.ballsRow2.size) {
            StatTableItemLoto3(1, statsLoto3.ballsRow2[it], combination)
        }

        item {
            HorizontalLine()
        }

        items(statsLoto3.ballsRow3.size) {
            StatTableItemLoto3(2, statsLoto3.ballsRow3[it], combination)
        }
        // Returning here keeps the LOTO3 table free of the generic ballsInOut rows below.
        return
    }

    items(stats.ballsInOut.size) {
        StatTableItem(gameId, stats.ballsInOut[it], combination)
    }

    // Only LOTO636 has a bonus section; other games end after the main rows.
    if (gameId == GameId.LOTO636) {
        item {
            HorizontalLine()
        }

        items(stats.bonusBallsInOut.size) {
            StatTableItemBonus(stats.bonusBallsInOut[it], combination)
        }
    }
}

/**
 * The cart button is enabled by isValidCombination and the clear button by isClearEnabled, both
 * derived states that re-evaluate as the combination they read changes.
 */
@Composable
fun StatCombination(
    combination: MutableState<UiCombination>,
    combinationViewModel: CombinationViewModel,
    onOrderClick: (GameId, MutableState<UiCombination>) -> Unit,
) {
    val gameId = combination.value.gameId
    val balls = combination.value.balls

    // LOTO636 defers to the combination's own valid flag; other games count filled slots against
    // the config's minBalls. With minBalls 6 and balls [5, 12, 30, INVALID_BALL, INVALID_BALL,
    // INVALID_BALL], 3 >= 6 is false and the cart button stays disabled.
    val isValidCombination = remember(balls, combination.value.valid, gameId) {
        derivedStateOf {
            if (gameId == GameId.LOTO636) {
                combination.value.valid.value
            } else {
                val minBalls = LotteryConfigs.getConfig(gameId).minBalls
                combination.value.balls.count { it != INVALID_BALL } >= minBalls
            }
        }
    }

    // True when any slot holds a ball or, for LOTO636, a bonus ball is set, so a combination
    // holding only a bonus ball can still be cleared.
    val isClearEnabled = remember(combination) {
        derivedStateOf {
            val hasBonusBall = gameId == GameId.LOTO636 && combination.value.bonusBall.intValue != INVALID_BALL
            combination.value.balls.any { it != INVALID_BALL } || hasBonusBall
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Header2(text = "Номери обрані для порівняння")
        Spacer(Modifier.height(16.dp))
        HorizontalLine()
        Spacer(Modifier.height(16.dp))
        Row {
            Spacer(Modifier.weight(1f))

            // The grid gets the slots with their INVALID_BALL gaps as they are; LOTO636 also gets
            // the bonus ball and seven columns, other games six.
            BallGrid(
                modifier = Modifier,
                gameId = combination.value.gameId,
                balls = combination.value.balls,
                bonusBall = combination.value.bonusBall.intValue,
                columns = if (gameId == GameId.LOTO636) 7 else 6,
            )

            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.height(16.dp))
        HorizontalLine()
    }
    Spacer(Modifier.height(16.dp))

    // Only LOTO3 shows a stake row under the grid.
    if (gameId == GameId.LOTO3) {
        CombinationBallStakeRow(selectedIndex = 0, combination = combination)
        Spacer(Modifier.height(16.dp))
    }

    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        CombinationButton(
            Modifier.weight(0.3f),
            { combinationViewModel.clearCombination(combination) },
            R.drawable.ic_clean,
            "Очистити",
            isClearEnabled.value,
            LocalTheme.current.text,
            LocalTheme.current.textGrey,
            4.dp,
            PaddingValues(16.dp, 8.dp),
        )

        Spacer(Modifier.width(16.dp))

        // Passes the caller the MutableState itself together with its game, so the caller works on
        // the same combination this screen edits.
        AddColumnButton(
            Modifier.weight(0.3f),
            { onOrderClick(gameId, combination) },
            R.drawable.ic_shop,
            "В кошик",
            isValidCombination.value,
            4.dp,
            PaddingValues(16.dp, 8.dp),
        )
    }

    Spacer(Modifier.height(16.dp))
}

/**
 * LOTO3 shows two sortable titles split by a full-weight spacer with extra inner padding, matching
 * its two-value rows; other games show three titles with half-weight spacers, adding the not-drawn
 * column.
 */
@Composable
fun StatTableHeader(
    gameId: GameId,
    sortBy: MutableState<StatSortBy>,
) {
    // Modifier order matters: outer padding first, then the rounded background, then 8 dp inner
    // padding, so the tinted tile sits inside the margins with its content inset.
    Row (
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .background(color = LocalTheme.current.type1, shape = RoundedCornerShape(4.dp))
            .padding(8.dp)
            .run {
                if (gameId == GameId.LOTO3)
                    padding(start = 16.dp, end = 24.dp)
                else
                    this
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (gameId == GameId.LOTO3) {
            StatTableHeaderTitle(
                title = "Всього випадань",
                selectedSortBy = sortBy,
                sortByAsc = StatSortBy.DRAW_IN_ASC,
                sortByDesc = StatSortBy.DRAW_IN_DESC,
            )

            Spacer(Modifier.weight(1f))

            StatTableHeaderTitle(
                title = "Номер кульки",
                selectedSortBy = sortBy,
                sortByAsc = StatSortBy.BALL_ASC,
                sortByDesc = StatSortBy.BALL_DESC,
            )
        } else {
            StatTableHeaderTitle(
                title = "Всього випадань",
                selectedSortBy = sortBy,
                sortByAsc = StatSortBy.DRAW_IN_ASC,
                sortByDesc = StatSortBy.DRAW_IN_DESC,
            )

            Spacer(Modifier.weight(0.5f))

            StatTableHeaderTitle(
                title = "Номер кульки",
                selectedSortBy = sortBy,
                sortByAsc = StatSortBy.BALL_ASC,
                sortByDesc = StatSortBy.BALL_DESC,
            )

            Spacer(Modifier.weight(0.5f))

            StatTableHeaderTitle(
                title = "Розіграшів\nне випадав",
                selectedSortBy = sortBy,
                sortByAsc = StatSortBy.DRAW_OUT_ASC,
                sortByDesc = StatSortBy.DRAW_OUT_DESC,
            )
        }
    }
}

/**
 * A tap sets the ascending value unless this column is already ascending, in which case it sets
 * descending, so from another column the first tap gives ascending: BALL_DESC, tap total draws,
 * DRAW_IN_ASC, tap, DRAW_IN_DESC, tap, DRAW_IN_ASC.
 */
@Composable
fun StatTableHeaderTitle(
    modifier: Modifier = Modifier,
    title: String,
    selectedSortBy: MutableState<StatSortBy>,
    sortByAsc: StatSortBy,
    sortByDesc: StatSortBy,
) {
    Row (
        modifier = modifier.click {
            selectedSortBy.value = if (selectedSortBy.value == sortByAsc) sortByDesc else sortByAsc
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An arrow marks the active direction; columns not being sorted show a space.
        Text(
            text = if (selectedSortBy.value == sortByAsc) CHAR_ARROW_UP else if (selectedSortBy.value == sortByDesc) CHAR_ARROW_DOWN else " ",
            style = AppTextStyle.body1Bold,
            textAlign = TextAlign.Center,
            color = LocalTheme.current.text,
        )

        Spacer(Modifier.width(2.dp))

        Text(
            text = title,
            style = AppTextStyle.bodySmall,
            textAlign = TextAlign.Center,
            color = LocalTheme.current.text,
        )
    }
}

/**
 * One row per ball, with total draws left, the ball in the middle and draws since it last appeared
 * right, at 0.25/0.5/0.25 widths. selected is true when the ball sits in any slot, and ballIndex
 * is that slot, used to clear it.
 */
@Composable
fun StatTableItem(gameId: GameId, ballInOut: RemoteStatsBallInOut, combination: MutableState<UiCombination>) {
    val ballIndex = combination.value.balls.indexOf(ballInOut.ball)

    val selected = ballIndex != -1

    val highlighted = remember { mutableStateOf(false) }

    FillColorBox(
        Modifier.padding(horizontal = 16.dp),
        RectangleShape,
        Colors.transparent,
        selected || highlighted.value,
        LocalTheme.current.type1,
    ) {
        Column (
            modifier = Modifier.click {
                // Deselecting writes INVALID_BALL into the slot instead of removing it, so the
                // other picked balls keep their indices; selecting fills the first empty slot.
                if (selected) {
                    combination.value.balls[ballIndex] = INVALID_BALL
                } else {
                    val emptyIndex = combination.value.balls.indexOf(INVALID_BALL)
                    // When every slot is full the tap does nothing, so tapping cannot add more
                    // balls than the list has slots.
                    if (emptyIndex != -1) combination.value.balls[emptyIndex] = ballInOut.ball
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(4.dp))

            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 32.dp)
            ) {
                Text(
                    text = ballInOut.drawIn.toString(),
                    modifier = Modifier.weight(0.25f),
                    style = AppTextStyle.bodySmallBold,
                    color = Colors.green1,
                    textAlign = TextAlign.Start,
                )

                Box(contentAlignment = Alignment.Center, modifier = Modifier.weight(0.5f)) {
                    // Main-table balls take their gradient for position 0.
                    Ball(
                        ball = ballInOut.ball,
                        gradient = gameId.toUiBallGradient(0, ballInOut.ball)
                    )
                }

                Text(
                    text = ballInOut.drawOut.toString(),
                    modifier = Modifier.weight(0.25f),
                    style = AppTextStyle.bodySmallBold,
                    color = Colors.red1,
                    textAlign = TextAlign.End,
                )
            }

            Spacer(Modifier.height(4.dp))

            HorizontalLine()
        }
    }
}

@Composable
fun StatTableItemBonus(ballInOut: RemoteStatsBallInOut, combination: MutableState<UiCombination>) {
    // Compares against the single bonusBall value, so at most one bonus row shows as selected.
    val selected = ballInOut.ball == combination.value.bonusBall.intValue

    val highlighted = remember { mutableStateOf(false) }

    FillColorBox(
        Modifier.padding(horizontal = 16.dp),
        RectangleShape,
        Colors.transparent,
        selected || highlighted.value,
        LocalTheme.current.type1,
    ) {
        Column (
            modifier = Modifier.click {
                // Tapping the chosen bonus ball clears it and tapping any other replaces it: bonus
                // 3, tap 5 gives 5, tap 5 again gives INVALID_BALL.
                combination.value.bonusBall.intValue =
                    if (combination.value.bonusBall.intValue == ballInOut.ball) INVALID_BALL else ballInOut.ball
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(4.dp))

            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 32.dp)
            ) {
                Text(
                    text = ballInOut.drawIn.toString(),
                    modifier = Modifier.weight(0.25f),
                    style = AppTextStyle.bodySmallBold,
                    color = Colors.green1,
                    textAlign = TextAlign.Start,
                )

                Box(contentAlignment = Alignment.Center, modifier = Modifier.weight(0.5f)) {
                    Ball(
                        ball = ballInOut.ball,
                        gradient = Gradients.ballYellow
                    )
                }

                Text(
                    text = ballInOut.drawOut.toString(),
                    modifier = Modifier.weight(0.25f),
                    style = AppTextStyle.bodySmallBold,
                    color = Colors.red1,
                    textAlign = TextAlign.End,
                )
            }

            Spacer(Modifier.height(4.dp))

            HorizontalLine()
        }
    }
}

/**
 * index is both the slot in combination.balls and the position used for the ball's gradient;
 * getOrNull leaves selected false when the list has no slot at index.
 */
@Composable
fun StatTableItemLoto3(
    index: Int,
    ball: StatBall,
    combination: MutableState<UiCombination>
) {
    val selected = combination.value.balls.getOrNull(index) == ball.ball

    val highlighted = remember { mutableStateOf(false) }

    FillColorBox(
        Modifier.padding(horizontal = 16.dp),
        RectangleShape,
        Colors.transparent,
        selected || highlighted.value,
        LocalTheme.current.type1,
    ) {
        Column (
            modifier = Modifier.click {
                // Each position holds one ball: tapping the current pick empties the slot and
                // tapping another overwrites it, so with slot 1 holding 4, tapping 4 in the second
                // row sets INVALID_BALL and tapping 7 sets 7.
                if (combination.value.balls.getOrNull(index) == ball.ball) {
                    combination.value.balls[index] = INVALID_BALL
                } else {
                    combination.value.balls[index] = ball.ball
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(4.dp))

            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 64.dp)
            ) {
                Text(
                    text = ball.draws.toString(),
                    style = AppTextStyle.bodySmallBold,
                    color = Colors.green1,
                    textAlign = TextAlign.Start,
                )

                Spacer(Modifier.weight(1f))

                Ball(
                    ball = ball.ball,
                    gradient = GameId.LOTO3.toUiBallGradient(index, ball.ball)
                )
            }

            Spacer(Modifier.height(4.dp))

            HorizontalLine()
        }
    }
}

/**
 * LOTO3 gets a text about per-position counts; every other game gets the legend for the green and
 * red columns plus the sorting hint.
 */
@Composable
fun StatAbout(
    modifier: Modifier = Modifier,
    gameId: GameId,
) {
    val text = if (gameId == GameId.LOTO3)
        "Тут ви можете побачити, скільки разів\nвипадала кожна кулька за весь час\nпроведення лотереї, а також кількість\nвипадань кожної кульки в кожній позиції."
    else
        "Наведена таблиця показує:\n\n- (зелений стовпчик) статистику загального випадання кожної кульки з моменту запуску лотереї.\n\n- (червоний стовпчик) кількість розіграшів що кулька не випадала після останньої своєї появи у тиражі.\n\nНатискайте заголовок стовпчика для сортування за відповідним параметром."

    Column (modifier = modifier.padding(horizontal = 16.dp)) {
        Header2(text = "Пояснення")

        Spacer(Modifier.height(16.dp))

        Text(
            text = text,
            style = AppTextStyle.body2,
            color = LocalTheme.current.text,
        )
    }
}
