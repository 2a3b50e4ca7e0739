/*
 * Builds the screen for editing the combinations of one lottery game, with a list of combinations
 * at the top and, below it, an editor for whichever one is selected. The combinations, selected
 * index, focused index and selected-combination holder all come from GameViewModel. A launched
 * effect keeps the holder pointing at the entry at the selected index, and the ball grid, booster
 * rows and buttons write straight into that entry's state. Results chain across view models: a
 * ticket result from GameViewModel starts a shop order, and a shop order result resets
 * GameViewModel. The booster rows share GameBoosterList and GameBoosterItem, where a tap writes
 * the shared MutableIntState before calling the row's callback.
 */
package ua.zenvazo.game

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.combinations.CombinationBallStakeRow
import com.norrovo.app.shared.combinations.CombinationList
import com.norrovo.app.shared.combinations.GameBonusBallList
import com.norrovo.app.shared.combinations.TotalPrice
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteBoosters
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.AddColumnButton
import com.norrovo.app.shared.ui.AddRowButton
import com.norrovo.app.shared.ui.CombinationBallGridEdit
import com.norrovo.app.shared.ui.CombinationButton
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.shadowBlurred
import ua.zenvazo.R
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.core.AppMode
import ua.zenvazo.favorite.FavoriteViewModel
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.utils.collectResult
import com.norrovo.app.shared.ui.TextStyle as AppTextStyle

@Composable
fun GameCombinationScreen(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    gameViewModel: GameViewModel,
    generatedGameViewModel: GeneratedGameViewModel,
    favoriteViewModel: FavoriteViewModel,
    game: Game,
    isCustomGame: Boolean
) {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    // The registry is used under one key, the simple name of GameViewModel, both to restore the
    // view model's state once on entry and to provide it when the host saves.
    val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry

    val logoGradient = game.id.toUiGradient()
    val gameLoading by gameViewModel.loading.collectAsStateWithLifecycle()
    val shopLoading by shopViewModel.loading.collectAsStateWithLifecycle()

    // These are state holders owned by gameViewModel and read directly, so edits made here and in
    // the view model land on the same objects.
    val combinations = gameViewModel.combinations
    val selectedIndex = gameViewModel.selectedIndex
    val focusedIndex = gameViewModel.focusedIndex
    val selectedCombination = gameViewModel.selectedCombination
    // Runs when either key changes. The bounds check skips the update when the index is past the
    // end, so with two combinations and index 2 the previous selection stays. The write happens
    // inside a mutable snapshot, so observers see it applied as a single change.
    LaunchedEffect(selectedIndex.value, combinations) {
        if (selectedIndex.value < combinations.size) {
            Snapshot.withMutableSnapshot {
                selectedCombination.value = combinations[selectedIndex.value]
            }
        }
    }

    // snapshotFlow emits whenever the selected combination changes, and each emission syncs
    // favorites for just that one combination, wrapped in a one-element list.
    LaunchedEffect(Unit) {
        snapshotFlow { selectedCombination.value }.collect {
            favoriteViewModel.syncFavorites(listOf(selectedCombination.value))
        }
    }

    // Each of these is a MutableIntState taken from the current selection's booster and handed to
    // a booster row, which both displays and writes it. Changing the selection recomposes the
    // screen with the new combination's states.
    val selectedBallCount = selectedCombination.value.booster.ballCount
    val selectedPlayIncrease = selectedCombination.value.booster.increase
    val selectedPlayInrow = selectedCombination.value.booster.inrow
    val selectedPlaySystem = selectedCombination.value.booster.system

    // True when at least one combination is valid, and false for an empty list. It enables the
    // primary buttons here and in the home bar.
    val anyValidCombination by derivedStateOf {
        combinations.any { combination -> combination.valid.value }
    }
    // all() returns true for an empty list. It gates both add buttons, so a new row can be added
    // only when every existing row is valid.
    val allValidCombinations by derivedStateOf {
        combinations.all { combination -> combination.valid.value }
    }
    // Enabled when any ball is set, or, only for LOTO636, when the bonus ball is set. For example,
    // all balls INVALID_BALL with bonus ball 7 is enabled in LOTO636 and disabled in any other
    // game.
    val clearButtonEnabled by derivedStateOf {
        val hasBonusBall =
            game.id == GameId.LOTO636 && selectedCombination.value.bonusBall.intValue != INVALID_BALL
        hasBonusBall || selectedCombination.value.balls.any { num -> num != INVALID_BALL }
    }
    // Sums every combination's price state. Prices of 20 and 35 give 55, which is passed to
    // TotalPrice in the footer.
    val totalPrice by derivedStateOf {
        combinations.sumOf { combination -> combination.price.intValue }
    }
    // The option positions matter, because availableOptions returns indexes into this list: 0 is
    // the favorite toggle and 1 is the bin. Each index is converted with toInt and used directly
    // on combinations.
    val swipeOptions = listOf(
        SwipeOption(
            iconRes = com.norrovo.app.shared.R.drawable.ic_favourite,
            gradientEnabled = Gradients.yellow1,
            gradientDisabled = Gradients.grey,
            onEnable = { index -> favoriteViewModel.addFavorite(context, combinations[index.toInt()]) },
            onDisable = { index -> favoriteViewModel.removeFavorite(context, combinations[index.toInt()]) },
            isEnabled = { index -> combinations[index.toInt()].isFavorite }
        ),
        SwipeOption(
            iconRes = R.drawable.ic_bin,
            gradientEnabled = Gradients.red1,
            onEnable = { index -> gameViewModel.removeOrReset(index.toInt()) }
        )
    )

    // The same state is passed to CombinationList and used by the scroll effect, so the scroll
    // acts on the list the user sees.
    val listState = rememberLazyListState()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // The first matching branch wins. KENO and LOTO636 are chosen by id whatever the count.
    // Otherwise a single combination uses /7.75 with more than 6 balls and /13.25 with 6 or fewer,
    // and several use /6.5. On an 800dp screen, one 5-ball combination gives about 60.4dp and KENO
    // about 123dp.
    val listHeight = when {
        game.id == GameId.KENO -> (screenHeight.dp / 6.5f)
        game.id == GameId.LOTO636 -> (screenHeight.dp / 8f)
        combinations.size == 1 && combinations[0].balls.size > 6 -> (screenHeight.dp / 7.75f)
        combinations.size == 1 -> (screenHeight.dp / 13.25f)
        else -> (screenHeight.dp / 6.5f)
    }

    // Converted to pixels because the scroll effect works in pixels and treats each row as exactly
    // this tall. For example, 120dp at density 2.5 is 300px.
    val itemHeight = with(LocalDensity.current) { listHeight.toPx() }

    // A CreateGameTickets result forwards its tickets to orderTickets along with context and
    // navigation, which continues the chain started by createGameTickets.
    gameViewModel.collectResult { result ->
        when (result) {
            is CombinationsResult.CreateGameTickets -> {
                shopViewModel.orderTickets(
                    true,
                    context,
                    navigation,
                    result.gameTickets
                )
            }
        }
    }
    // A completed order resets the game view model, which ends the chain begun by the cart button.
    shopViewModel.collectResult { result ->
        when (result) {
            is ShopResult.OrderTickets -> gameViewModel.reset()
        }
    }
    // Favorite results are collected, but no action is taken on them.
    favoriteViewModel.collectResult { }

    // Runs once when the screen enters composition. It installs a home bar holding the same
    // primary button as the footer, chosen by isCustomGame.
    LaunchedEffect(Unit) {
        homeViewModel.homeBar.value = HomeBar.Game(logoGradient) {
            if (isCustomGame) {
                PrimaryButton(
                    Modifier.fillMaxWidth(),
                    onClick = {
                        gameViewModel.createGameTickets()
                    },
                    text = "В кошик",
                    enabled = anyValidCombination,
                    loading = gameLoading || shopLoading
                )
            } else {
                // Saves only the valid combinations into the generated game and then leaves the
                // screen, so invalid rows are dropped.
                PrimaryButton(
                    Modifier.fillMaxWidth(),
                    onClick = {
                        generatedGameViewModel.replace(combinations.filter { combination -> combination.valid.value })
                        navigation.popBackStack()
                    },
                    text = "Зберегти",
                    enabled = anyValidCombination
                )
            }
        }
        // The authorization check runs only in full mode.
        if (AppMode.isFull()) {
            authViewModel.isAuthorized()
        }
        // consumeRestoredStateForKey hands back the bundle once and then forgets it, so the
        // restore happens only on the first entry after recreation. The key must match the
        // provider key registered below.
        savedStateRegistry.consumeRestoredStateForKey(GameViewModel::class.simpleName.toString())?.let {
            gameViewModel.onRestoreState(it)
        }
        // Runs after the restore so that favorites are synced for the restored list.
        favoriteViewModel.syncFavorites(combinations)
    }

    // Registers the provider under the same key that is consumed above. Unregistering on dispose
    // is needed because the registry throws when a key that is already registered is registered
    // again.
    DisposableEffect(savedStateRegistry) {
        savedStateRegistry.registerSavedStateProvider(GameViewModel::class.simpleName.toString()) {
            gameViewModel.onSaveState()
        }
        onDispose {
            savedStateRegistry.unregisterSavedStateProvider(GameViewModel::class.simpleName.toString())
        }
    }

    // When the screen leaves composition, onSaveState is called for custom games only.
    DisposableEffect(Unit) {
        onDispose {
            if (isCustomGame)
                gameViewModel.onSaveState()
        }
    }

    // Keyed only on the selected index, so it runs on first composition and on each selection
    // change, and a new index cancels a scroll still in progress.
    LaunchedEffect(selectedIndex.value) {
        focusedIndex.value = selectedIndex.value
        // The scroll moves from the current position to the row's absolute offset. For example,
        // an itemHeight of 300px and index 2 ends at 600px, reached over 1.5s. The focused index is
        // set first so the highlight moves before the scroll ends.
        listState.animateScrollBy(
            itemHeight * selectedIndex.value.toFloat() -
                (listState.firstVisibleItemIndex * itemHeight + listState.firstVisibleItemScrollOffset),
            animationSpec = tween(
                durationMillis = 1500
            )
        )
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val itemModifier = Modifier.fillMaxWidth()
        // availableOptions returns positions in swipeOptions. A lone invalid combination gets no
        // options, a valid one gets both, and any other gets only the bin; for example, an invalid
        // row at index 1 of two returns [1]. A click sets both focus and selection, which triggers
        // the selection and scroll effects.
        CombinationList(
            modifier = itemModifier
                .height(listHeight)
                .shadowBlurred(
                    Colors.shadowBlue,
                    0.12f,
                    offsetY = 8.dp
                )
                .background(LocalTheme.current.background),
            state = listState,
            combinations = combinations,
            options = swipeOptions,
            availableOptions = { index ->
                if (combinations.size == 1 && !combinations[0].valid.value)
                    emptyList()
                else if (combinations.size > 0 && combinations[index].valid.value)
                    listOf(0, 1)
                else
                    listOf(1)
            },
            showFocus = true,
            focusedCombinationIndex = focusedIndex.value,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 0.dp
            ),
            onClick = { index ->
                focusedIndex.value = index
                selectedIndex.value = index
            }
        )
        // The editor below the list scrolls vertically on its own scroll state, separate from the
        // list.
        Column(
            Modifier.verticalScrollbar(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Clearing follows clearButtonEnabled. The random button takes no enabled flag, so
                // it stays active.
                CombinationButton(
                    Modifier.weight(0.3f),
                    onClick = {
                        gameViewModel.clearCombination()
                    },
                    iconRes = com.norrovo.app.shared.R.drawable.ic_clean,
                    text = "Очистити",
                    enabled = clearButtonEnabled,
                    defaultIconColor = LocalTheme.current.text,
                    disabledIconColor = LocalTheme.current.textGrey
                )
                Spacer(Modifier.width(4.dp))
                CombinationButton(
                    Modifier.weight(0.3f),
                    onClick = {
                        gameViewModel.randomCombination()
                    },
                    iconRes = com.norrovo.app.shared.R.drawable.ic_random,
                    text = "Випадково",
                    defaultIconColor = Colors.orange,
                    disabledIconColor = LocalTheme.current.textGrey
                )
                Spacer(Modifier.width(4.dp))
                // Adding is allowed only when every combination is valid.
                AddColumnButton(
                    Modifier.weight(0.3f),
                    onClick = {
                        gameViewModel.addEmptyCombination()
                    },
                    iconRes = R.drawable.ic_ticket_add,
                    text = "Додати",
                    enabled = allValidCombinations
                )
            }
            Spacer(Modifier.height(16.dp))
            // GameBoosterItem has already written this same state object before the callback runs.
            // The callback writes it again and then resizes the combination to the chosen count.
            GameBoosterBallCount(
                boosters = game.boosters,
                selectedBooster = selectedBallCount,
                onBoosterSelected = { booster ->
                    selectedCombination.value.booster.ballCount.intValue = booster
                    selectedCombination.value.resize(booster)
                }
            )
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label reads the ball count after any resize, so it follows the current
                // booster choice.
                Text(
                    text = "Оберіть ${selectedCombination.value.balls.size} чисел",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    style = AppTextStyle.body1
                )
                Spacer(Modifier.height(4.dp))
                // The grid edits the selected combination's holder directly, choosing numbers from
                // the game's ball range.
                CombinationBallGridEdit(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 8.dp),
                    combination = selectedCombination,
                    balls = game.ballRange
                )
            }
            // The stake row is shown only for LOTO3 and is given the selected index.
            if (game.id == GameId.LOTO3) {
                Spacer(Modifier.height(8.dp))
                CombinationBallStakeRow(
                    combination = selectedCombination,
                    selectedIndex = selectedIndex.value
                )
            }
            Spacer(Modifier.height(36.dp))
            // The stake multiplier changes only the price, so updatePrice is called instead of
            // resize.
            GameBoosterIncrease(
                boosters = game.boosters,
                selectedBooster = selectedPlayIncrease,
                onBoosterSelected = { booster ->
                    selectedCombination.value.booster.increase.intValue = booster
                    selectedCombination.value.updatePrice()
                }
            )
            // A system choice changes how many balls are picked, so the combination is resized.
            // GameBoosterSystem hides this row for LOTO636.
            GameBoosterSystem(
                gameId = game.id,
                boosters = game.boosters,
                selectedBooster = selectedPlaySystem,
                onBoosterSelected = { booster ->
                    selectedCombination.value.booster.system.intValue = booster
                    selectedCombination.value.resize(booster)
                }
            )
            // The bonus ball picker appears only for LOTO636, matching the clear-button rule
            // above.
            if (game.id == GameId.LOTO636) {
                GameBonusBallList(
                    combination = selectedCombination
                )
                Spacer(Modifier.height(36.dp))
            }
            // The draw count changes only the price, so updatePrice is called instead of resize.
            GameBoosterInrow(
                boosters = game.boosters,
                selectedBooster = selectedPlayInrow,
                onBoosterSelected = { booster ->
                    selectedCombination.value.booster.inrow.intValue = booster
                    selectedCombination.value.updatePrice()
                }
            )
            // Same action and gate as the add button in the top row.
            AddRowButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = { gameViewModel.addEmptyCombination() },
                iconRes = R.drawable.ic_ticket_add,
                text = "Додати",
                enabled = allValidCombinations
            )
            Spacer(Modifier.height(32.dp))
            // The footer uses the game's gradient, shows the summed total price and repeats the
            // primary button shown in the home bar.
            Column(
                Modifier
                    .fillMaxWidth()
                    .gradientLinear(logoGradient)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(24.dp))
                TotalPrice(totalPrice = totalPrice, color = Colors.text)
                Spacer(Modifier.height(8.dp))
                if (isCustomGame) {
                    PrimaryButton(
                        Modifier.fillMaxWidth(),
                        onClick = {
                            gameViewModel.createGameTickets()
                        },
                        text = "В кошик",
                        enabled = anyValidCombination,
                        loading = gameLoading || shopLoading
                    )
                } else {
                    PrimaryButton(
                        Modifier.fillMaxWidth(),
                        onClick = {
                            generatedGameViewModel.replace(combinations.filter { combination -> combination.valid.value })
                            navigation.popBackStack()
                        },
                        text = "Зберегти",
                        enabled = anyValidCombination
                    )
                }
            }
        }
    }
}

/**
 * Renders nothing, not even the spacer, when the game offers no ball-count options.
 */
@Composable
fun GameBoosterBallCount(
    boosters: RemoteBoosters,
    selectedBooster: MutableIntState,
    paddingBottom: Dp = 16.dp,
    defaultColor: Color = LocalTheme.current.type1,
    titleStyle: TextStyle = AppTextStyle.body1,
    onBoosterSelected: (Int) -> Unit
) {
    if (boosters.ballCount.isNotEmpty()) {
        GameBoosterList(
            title = "Кількість номерів для гри",
            boosters = boosters.ballCount,
            selectedBooster = selectedBooster,
            defaultColor = defaultColor,
            titleStyle = titleStyle,
            onBoosterSelected = onBoosterSelected
        )
        Spacer(Modifier.height(paddingBottom))
    }
}

/**
 * Renders nothing when the game offers no stake-multiplier options, and otherwise adds a 36dp
 * spacer by default.
 */
@Composable
fun GameBoosterIncrease(
    boosters: RemoteBoosters,
    selectedBooster: MutableIntState,
    paddingBottom: Dp = 36.dp,
    defaultColor: Color = LocalTheme.current.type1,
    titleStyle: TextStyle = AppTextStyle.body1,
    onBoosterSelected: (Int) -> Unit
) {
    if (boosters.increase.isNotEmpty()) {
        GameBoosterList(
            title = "У скільки разів збільшити ставку",
            boosters = boosters.increase,
            selectedBooster = selectedBooster,
            defaultColor = defaultColor,
            titleStyle = titleStyle,
            onBoosterSelected = onBoosterSelected
        )
        Spacer(Modifier.height(paddingBottom))
    }
}

/**
 * Renders nothing when there are no system options or when the game is LOTO636. The first option
 * is shown as a dash through dashBooster.
 */
@Composable
fun GameBoosterSystem(
    gameId: GameId,
    boosters: RemoteBoosters,
    selectedBooster: MutableIntState,
    paddingBottom: Dp = 36.dp,
    defaultColor: Color = LocalTheme.current.type1,
    titleStyle: TextStyle = AppTextStyle.body1,
    onBoosterSelected: (Int) -> Unit
) {
    if (boosters.system.isNotEmpty() && gameId != GameId.LOTO636) {
        GameBoosterList(
            title = "Системна гра",
            boosters = boosters.system,
            selectedBooster = selectedBooster,
            dashBooster = boosters.system.firstOrNull() ?: -1,
            defaultColor = defaultColor,
            titleStyle = titleStyle,
            onBoosterSelected = onBoosterSelected
        )
        Spacer(Modifier.height(paddingBottom))
    }
}

/**
 * Renders nothing when the game offers no draw-count options.
 */
@Composable
fun GameBoosterInrow(
    boosters: RemoteBoosters,
    selectedBooster: MutableIntState,
    paddingBottom: Dp = 36.dp,
    defaultColor: Color = LocalTheme.current.type1,
    titleStyle: TextStyle = AppTextStyle.body1,
    onBoosterSelected: (Int) -> Unit
) {
    if (boosters.inrow.isNotEmpty()) {
        GameBoosterList(
            title = "Кількість послідовних розіграшів",
            boosters = boosters.inrow,
            selectedBooster = selectedBooster,
            defaultColor = defaultColor,
            titleStyle = titleStyle,
            onBoosterSelected = onBoosterSelected
        )
        Spacer(Modifier.height(paddingBottom))
    }
}

/**
 * Shows a title over a horizontally scrolling row of items. The row has 16dp edge spacers and 4dp
 * gaps between items, with no gap after the last. Every item shares one selected state.
 */
@Composable
fun GameBoosterList(
    modifier: Modifier = Modifier,
    title: String,
    boosters: List<Int>,
    selectedBooster: MutableIntState,
    dashBooster: Int = -1,
    defaultColor: Color = LocalTheme.current.type1,
    titleStyle: TextStyle = AppTextStyle.body1,
    onBoosterSelected: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 0.dp),
            text = title,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Start,
            style = titleStyle
        )
        Spacer(Modifier.height(4.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(16.dp))
            boosters.forEachIndexed { index, booster ->
                GameBoosterItem(
                    booster = booster,
                    selectedBooster = selectedBooster,
                    dashBooster = dashBooster,
                    defaultColor = defaultColor,
                    onBoosterSelected = onBoosterSelected
                )
                if (index != boosters.lastIndex) {
                    Spacer(Modifier.width(4.dp))
                }
            }
            Spacer(Modifier.width(16.dp))
        }
    }
}

/**
 * An item counts as selected when its value equals the shared state. The unselected gradient is
 * yellow1 with every color replaced by defaultColor, so the stop count stays the same and the
 * 100ms gradient animation runs between matching shapes.
 */
@Composable
fun GameBoosterItem(
    booster: Int,
    selectedBooster: MutableIntState,
    dashBooster: Int = -1,
    defaultColor: Color = LocalTheme.current.type1,
    onBoosterSelected: (Int) -> Unit = {}
) {
    val clicked = remember { mutableStateOf(false) }
    val itemGradient = Gradients.yellow1
    val itemGradientUnselected = itemGradient.copy(
        colors = itemGradient.colors.map { defaultColor }
    )
    val animatedItemGradient = animateGradientLinearAsState(
        if (booster == selectedBooster.intValue)
            itemGradient else itemGradientUnselected,
        animationSpec = tween(
            durationMillis = 100
        )
    )
    // The item shrinks to 85% while the clicked state passed to click is true.
    val scale by animateFloatAsState(
        if (clicked.value) 0.85f else 1F,
        animationSpec = tween(
            durationMillis = 100
        )
    )
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .width(36.dp)
            .height(24.dp)
            .scale(scale)
            .gradientLinear(
                animatedItemGradient,
                cornerRadius = CornerRadius(48f)
            )
            .click(
                onClick = remember(booster, selectedBooster, onBoosterSelected) {
                    {
                        // The state is written before the callback, so callbacks that read this
                        // state see the new value.
                        selectedBooster.intValue = booster
                        onBoosterSelected(booster)
                    }
                },
                state = clicked,
                color = Colors.orange
            )
    ) {
        // The dash value is shown as "-", and the selected value is shown in bold.
        Text(
            text = if (booster == dashBooster) "-" else booster.toString(),
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = if (booster == selectedBooster.intValue)
                AppTextStyle.body2Bold else AppTextStyle.body2
        )
    }
}

/**
 * The preview renders an empty PreviewScreen.
 */
@PreviewScreen
@Composable
fun Preview_GameCombinationScreen() {
    PreviewScreen { }
}
