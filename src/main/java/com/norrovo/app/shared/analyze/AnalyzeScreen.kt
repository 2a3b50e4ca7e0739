/*
 * Builds the lottery-combination analysis flow as a nested navigation graph with three
 * destinations: a game picker, an editor for picking balls, and a list of past draws. A banner tap
 * opens the editor for one game. From the editor, the analyze button asks the analyze view model
 * to run. When the view model emits an Analyze result, the app navigates to the list, which
 * renders the view model's draw response. Both the editor and the list take their combination from
 * the analyze view model and set the home bar to the game's gradient and image when they first
 * enter composition.
 */
package com.norrovo.app.shared.analyze

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.R
import com.norrovo.app.shared.combinations.CombinationItem
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.combinations.GameBonusBallList
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.UAH
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toUiColor
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.modules.provideAnalyzeViewModel
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.CombinationBallGridEdit
import com.norrovo.app.shared.ui.CombinationButton
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LotteryButton
import com.norrovo.app.shared.ui.LotteryImage
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.collectResultShared
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showAppPromptDialog

/**
 * Registers the analysis graph. Only the editor receives enableAnalyze. The favorite, order, sync
 * and result-collecting callbacks pass through untouched to the list screen, so the caller decides
 * what they do.
 */
fun NavGraphBuilder.AnalyzeGraph(
    homeViewModel: HomeViewModel,
    combinationViewModel: CombinationViewModel,
    enableAnalyze: Boolean,
    onAddFavorite: (GameId, MutableState<UiCombination>) -> Unit,
    onRemoveFavorite: (GameId, MutableState<UiCombination>) -> Unit,
    onSyncFavorite: (UiCombination) -> Unit,
    onOrder: (GameId, MutableState<UiCombination>) -> Unit,
    onCollectResults: @Composable () -> Unit) {
    // Entering the graph lands on the game picker, because it is the start destination.
    navigation<AnalyzeGraph>(
        startDestination = AnalyzeGameScreen) {
        composable<AnalyzeGameScreen> {
            AnalyzeGameScreen()
        }

        // toRoute decodes the typed route object from the back stack entry, so args.gameId is the
        // game passed to navigateTo(AnalyzeEditScreen(gameId)).
        composable<AnalyzeEditScreen> { backStackEntry ->
            val args = backStackEntry.toRoute<AnalyzeEditScreen>()
            // The editor and the list each call provideAnalyzeViewModel() inside their own
            // destination.
            AnalyzeEditScreen(
                args = args,
                homeViewModel = homeViewModel,
                combinationViewModel = combinationViewModel,
                enableAnalyze = enableAnalyze,
                analyzeViewModel = provideAnalyzeViewModel())
        }

        composable<AnalyzeListScreen> { backStackEntry ->
            val args = backStackEntry.toRoute<AnalyzeListScreen>()
            AnalyzeListScreen(
                args = args,
                homeViewModel = homeViewModel,
                analyzeViewModel = provideAnalyzeViewModel(),
                onAddFavorite = onAddFavorite,
                onRemoveFavorite = onRemoveFavorite,
                onSyncFavorite = onSyncFavorite,
                onOrder = onOrder,
                onCollectResults = onCollectResults)
        }
    }
}

@Composable
fun AnalyzeGameScreen() {
    // Only these four games can be analyzed from the picker. LOTO3 and UNKNOWN never get a banner
    // here, even though AnalyzeDescription handles them.
    val ids = arrayOf(
        GameId.SUPERLOTO,
        GameId.KENO,
        GameId.MAXIMA,
        GameId.LOTO636)

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start) {

        ScreenTitle(
            title = "Перевірити комбінації")

        LazyColumnScrollable(
            contentPadding = PaddingValues(horizontal = 16.dp)) {
            // Items are built by index into ids, one banner per game in array order.
            items(ids.size) { index ->
                AnalyzeLotteryBanner(gameId = ids[index])
            }
        }
    }
}

@Composable
fun AnalyzeLotteryBanner(modifier: Modifier = Modifier, gameId: GameId) {
    val navigation = LocalHomeNavigation.current
    val color = gameId.toUiColor()
    val gradient = gameId.toUiGradient()
    // The image URL and the jackpot text both come from the static lottery config for this game.
    // The jackpot is shown exactly as the config stores it.
    val config = LotteryConfigs.getConfig(gameId)
    val imageUrl = config.imageUrl
    val jackpot = config.jackpot

    // The banner row and its inner button share this single handler, so tapping either opens the
    // editor for this gameId.
    val onClick: () -> Unit = {
        navigation.navigateTo(AnalyzeEditScreen(gameId))
    }

    // isClicked is handed to the click modifier as its state and also read by the scale animation,
    // which eases between 1 and 0.95 over 100 ms.
    val isClicked = remember { mutableStateOf(false) }
    // Shrinks the banner slightly while it is pressed
    val scale by animateFloatAsState(if (isClicked.value) 0.95f else 1f, tween(100))

    // scale comes before gradientLinear and click, so the painted background and the content
    // shrink together. Padding comes last, which keeps the content inset inside the 32-pixel
    // rounded gradient.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .scale(scale)
            .gradientLinear(gradient, CornerRadius(32f))
            .click(
                onClick = onClick,
                state = isClicked)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // The image is a quarter of the screen width and the gap after it is a ninth. On a 360 dp
        // wide screen that gives an image of 90 dp and a gap of 40 dp.
        LotteryImage(
            modifier = Modifier
                .size(LocalConfiguration.current.screenWidthDp.dp / 4)
                .padding(start = 8.dp),
            gameId = gameId,
            imageUrl = imageUrl)

        Spacer(Modifier.width(LocalConfiguration.current.screenWidthDp.dp / 9))

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(8.dp))
            TextResizable(
                text = "Джекпот",
                style = TextStyle.bodySmallBold,
                color = Colors.text,
                textAlign = TextAlign.Center,
                maxLines = 1)
            Spacer(Modifier.height(4.dp))
            // Both texts are aligned to the bottom of the row, so the smaller 24 sp currency label
            // sits level with the foot of the jackpot figure.
            Row {
                TextResizable(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = jackpot,
                    style = TextStyle.jackpot,
                    color = Colors.text,
                    maxLines = 1)
                Spacer(Modifier.width(6.dp))
                TextResizable(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = UAH,
                    style = TextStyle.jackpot.copy(fontSize = 24.sp),
                    color = Colors.text,
                    maxLines = 1)
            }
            Spacer(Modifier.height(4.dp))
            LotteryButton(
                text = "Перевірити комбінацію",
                onClick = onClick,
                gradient = gradient,
                color = color)
        }
    }
}

/**
 * Lets the user pick balls for one game, clear them or fill them at random. It enables the analyze
 * button only once the selection is complete and navigates to the results when the view model
 * reports an analysis.
 */
@Composable
fun AnalyzeEditScreen(
    args: AnalyzeEditScreen,
    homeViewModel: HomeViewModel,
    combinationViewModel: CombinationViewModel,
    enableAnalyze: Boolean,
    analyzeViewModel: AnalyzeViewModel) {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    val gameId = args.gameId
    val loading by analyzeViewModel.loading.collectAsStateWithLifecycle()
    val gradient = gameId.toUiGradient()
    // The combination holder is remembered from the view model once. The clear, random and init
    // calls and the ball grid all receive this same state object and change it in place.
    val combination = remember { analyzeViewModel.combination }
    val ballRange = LotteryConfigs.getConfig(gameId).ballRange

    // Clearing is allowed when at least one main ball is set, or, for LOTO636 only, when the bonus
    // ball is set. For example, balls [INVALID_BALL, 7] give true, and for LOTO636 an empty ball
    // list with bonus 3 also gives true.
    val allowedClean by remember {
        derivedStateOf {
            val hasBonus = gameId == GameId.LOTO636
                    && combination.value.bonusBall.intValue != INVALID_BALL
            combination.value.balls.any { it != INVALID_BALL } || hasBonus }
    }

    // For LOTO636 the combination's own valid flag decides. Other games need at least the config's
    // minBalls picks: if minBalls were 6, five picked balls keep the button disabled. The remember
    // keys rebuild the derived state whenever the balls list, the valid holder or the game changes
    // identity.
    val confirm by remember(combination.value.balls, combination.value.valid, gameId) {
        derivedStateOf {
            if (gameId == GameId.LOTO636) combination.value.valid.value
            else combination.value.balls.count { it != INVALID_BALL } >=
                    LotteryConfigs.getConfig(gameId).minBalls }
    }

    // Runs once when the editor enters composition. It shows this game in the home bar and lets
    // the combination view model initialise the shared combination for the game before any user
    // edits.
    LaunchedEffect(Unit) {
        homeViewModel.homeBar.value = HomeBar.Game(gradient, {
            LotteryImage(Modifier, gameId, LotteryConfigs.getConfig(gameId).imageUrl)
        })
        combinationViewModel.initCombination(gameId, combination)
    }

    // Analyze is the only result handled. Receiving it pushes the list screen for the same game,
    // which then reads the draw response the view model loaded.
    analyzeViewModel.collectResultShared {
        when (it) {
            is AnalyzeResult.Analyze -> navigation.navigateTo(AnalyzeListScreen(gameId))
        }
    }

    // A Box lets the primary button float over the bottom of the scrolling column instead of
    // taking a place in its flow.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .verticalScrollbar(rememberScrollState()),
            horizontalAlignment = Alignment.Start) {

            ScreenTitle(
                title = "Перевірити комбінацію")

            Column(modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start) {

                Text(
                    text = AnalyzeDescription(gameId),
                    color = LocalTheme.current.textGrey,
                    style = TextStyle.body2)
                Spacer(Modifier.height(16.dp))

                CombinationItem(
                    combination = combination.value)
                Spacer(Modifier.height(16.dp))

                Row {
                    // This button is disabled whenever allowedClean is false, so it is greyed out
                    // while nothing is selected. The random button next to it has no enabled
                    // argument.
                    CombinationButton(
                        modifier = Modifier.weight(0.3f),
                        onClick = { combinationViewModel.clearCombination(combination) },
                        iconRes = R.drawable.ic_clean,
                        text = "Очистити",
                        enabled = allowedClean,
                        defaultIconColor = LocalTheme.current.text,
                        disabledIconColor = LocalTheme.current.textGrey)
                    Spacer(Modifier.width(4.dp))
                    CombinationButton(
                        modifier = Modifier.weight(0.3f),
                        onClick = { combinationViewModel.randomCombination(gameId, combination) },
                        iconRes = R.drawable.ic_random,
                        text = "Випадково",
                        defaultIconColor = Colors.orange,
                        disabledIconColor = LocalTheme.current.textGrey)
                }

                Spacer(Modifier.height(16.dp))
            }

            // The editable grid covers the game's whole ball range in eight columns and writes
            // picks straight into the shared combination state.
            CombinationBallGridEdit(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp),
                combination = combination,
                balls = ballRange,
                columns = 8)
            Spacer(Modifier.height(16.dp))

            // The bonus ball picker appears only for LOTO636, matching the bonus checks in
            // allowedClean and confirm.
            if (gameId == GameId.LOTO636) {
                GameBonusBallList(combination = combination)
            }

            // This tail spacer lets the last rows scroll clear of the overlaid analyze button.
            Spacer(Modifier.height(100.dp))
        }

        // With enableAnalyze false, a tap opens the app prompt dialog and no analysis starts. The
        // button stays disabled until confirm holds, and it shows the view model's loading flag
        // while a request runs.
        PrimaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .gradientLinear(gradient)
                .padding(16.dp),
            onClick = {
                if (enableAnalyze) analyzeViewModel.analyze(
                    gameId = gameId)
                else context.showAppPromptDialog(navigation, true)
            },
            text = "Проаналізувати комбінацію",
            enabled = confirm,
            loading = loading)
    }
}

/**
 * Builds the editor's intro text by inserting a per-game rule into a fixed sentence. LOTO3 and
 * UNKNOWN insert an empty string, so their text has nothing before the dash.
 */
@Composable
fun AnalyzeDescription(gameId: GameId): String {
    val game = when(gameId) {
        GameId.LOTO3 -> ""
        GameId.SUPERLOTO -> "Оберіть від 6 до 12 номерів"
        GameId.KENO -> "Оберіть від 10 до 10 номерів"
        GameId.MAXIMA -> "Оберіть від 5 до 12 номерів"
        GameId.LOTO636 -> "Оберіть 6 номерів і одну бонусну кульку"
        GameId.UNKNOWN -> "" }

    return "Тут можна перевірити свою комбінацію на реальних результатах! $game - отримайте результат у вигляді списку розіграшів, в яких ваша комбінація була б виграшною."
}

/**
 * Shows the analysed combination with favorite and order swipe actions, the number of winning
 * draws, the total win, and one card per draw from the view model's draw response.
 */
@Composable
fun AnalyzeListScreen(
    args: AnalyzeListScreen,
    homeViewModel: HomeViewModel,
    analyzeViewModel: AnalyzeViewModel,
    onAddFavorite: (GameId, MutableState<UiCombination>) -> Unit,
    onRemoveFavorite: (GameId, MutableState<UiCombination>) -> Unit,
    onSyncFavorite: (UiCombination) -> Unit,
    onOrder: (GameId, MutableState<UiCombination>) -> Unit,
    onCollectResults: @Composable () -> Unit) {
    val gameId = args.gameId
    val gradient = gameId.toUiGradient()
    // The combination comes from the analyze view model. It is passed as MutableState to the
    // favorite and order callbacks, so they can update it, and a change to isFavorite re-renders
    // the favorite swipe option.
    val combination = remember { analyzeViewModel.combination }
    // The count, the formatted total and the draw list are re-read on every new draw response
    // emission, so the summary and the list always describe the same response.
    val drawResponse by analyzeViewModel.drawResponse.collectAsStateWithLifecycle()
    val count = drawResponse.count
    val sum = drawResponse.totalPrice.formatMoney()
    val draws = drawResponse.draws
    // The caller-supplied composable is invoked on every composition of this screen, not only
    // once.
    onCollectResults()

    // Once per entry, the screen sets the home bar and hands the current combination to
    // onSyncFavorite, so the favorite flag can be brought in line before the user swipes.
    LaunchedEffect(Unit) {
        homeViewModel.homeBar.value = HomeBar.Game(gradient, {
            LotteryImage(Modifier, gameId, LotteryConfigs.getConfig(gameId).imageUrl)
        })
        onSyncFavorite(combination.value)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start) {

        ScreenTitle(
            title = "Перевірити комбінацію")

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start) {

            // The favorite option toggles: isEnabled reads combination.value.isFavorite and picks
            // whether a swipe adds or removes it. The shop option has only onEnable and no
            // disabled gradient.
            CombinationItem(
                combination = combination.value,
                swipeOptions = listOf(
                    SwipeOption(
                        iconRes = R.drawable.ic_favourite,
                        gradientEnabled = Gradients.yellow1,
                        gradientDisabled = Gradients.grey,
                        onEnable = { onAddFavorite(gameId, combination) },
                        onDisable = { onRemoveFavorite(gameId, combination) },
                        isEnabled = { combination.value.isFavorite }),

                    SwipeOption(
                        iconRes = R.drawable.ic_shop,
                        gradientEnabled = Gradients.green1,
                        onEnable = { onOrder(gameId, combination) })))
            Spacer(Modifier.height(16.dp))

            // The span text is the same "$count" string that appears inside the full text, so only
            // the number is drawn in bold; the total below works the same way with the formatted
            // sum.
            TextSpannable(
                text = "Вдалих розіграшів: $count",
                spans = listOf(Span("$count", style = TextStyle.body2Bold)),
                style = TextStyle.body2)
            Spacer(Modifier.height(8.dp))
            TextSpannable(
                text = "Сумарний виграш: $sum",
                spans = listOf(Span("$sum", style = TextStyle.body2Bold)),
                style = TextStyle.body2)
            Spacer(Modifier.height(24.dp))

            Header1(text = "Історія комбінації")
            Spacer(Modifier.height(16.dp))

            LazyColumnScrollable {
                items(draws.size) { index ->
                    AnalyzeItem(
                        gameId = gameId,
                        combination = combination.value,
                        draw = draws[index])
                }
            }
        }
    }
}

/**
 * Renders one draw as a card with its number, formatted win, date and drawn balls. Drawn balls
 * that also appear in the user's combination are marked as selected.
 */
@Composable
fun AnalyzeItem(modifier: Modifier = Modifier, gameId: GameId, combination: UiCombination, draw: RemoteDraw) {

    val drawNumber = draw.draw
    val drawDate = draw.date
    val drawWin = draw.sum.formatMoney()
    val drawBalls = draw.numbers
    val drawBonusBall = draw.bonusBall

    Column(
        modifier = modifier
            .background(
                color = LocalTheme.current.type2,
                shape = RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.Start) {

        Row {
            TextResizable(
                text = "Розіграш №$drawNumber",
                style = TextStyle.bodySmall)
            Spacer(Modifier.weight(1f))
            TextResizable(
                text = "Виграш $drawWin",
                style = TextStyle.bodySmall)
        }

        Spacer(Modifier.height(4.dp))
        TextResizable(
            text = drawDate,
            style = TextStyle.bodySmall)
        Spacer(Modifier.height(8.dp))

        // A main ball is selected when the combination's balls contain its number; the lambda
        // ignores its first argument. The bonus ball is selected only on an exact match, so with
        // bonus 4 a draw bonus of 4 is marked and any other value is not.
        BallGrid(
            gameId = gameId,
            balls = drawBalls,
            bonusBall = drawBonusBall,
            ballSelected = { _, number -> combination.balls.contains(number) },
            bonusBallSelected = { bonus -> bonus == combination.bonusBall.intValue })
    }
}
