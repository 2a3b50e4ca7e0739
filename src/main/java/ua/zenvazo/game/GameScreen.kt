/*
 * Builds the game section of navigation and the main game page. GameGraph registers six
 * destinations and gives each one a factory built from the shared view models. GameScreen reads
 * the game's lottery from LotteryViewModel and installs a home bar with the game's name, jackpot
 * and draw countdown. It offers preset ticket cards, a custom-count dialog and a button for
 * choosing numbers. Each ticket path clears GeneratedGameViewModel's combinations, refills them
 * and navigates to GeneratedGameScreen. BuyTicketCard draws one preset card from a GameTicketItem,
 * with a pressed animation.
 */
package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.analyze.AnalyzeEditScreen
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.UAH
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameInfo
import com.norrovo.app.shared.game.toUiColor
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.LazyRowScrollable
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientIcon
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatDuration
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.shadowBlurred
import ua.zenvazo.R
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.core.AppMode
import ua.zenvazo.guide.GameGuideScreen
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ui.BuyOneClickDialog
import ua.zenvazo.utils.showAuthorizeDialog

/**
 * Serializable route for the game page, carrying the game's id; it is also the graph's start
 * destination.
 */
@Serializable
internal data class GameScreen(val gameId: GameId)

/**
 * Each destination's content comes from a GameGraphComposable factory that receives only the view
 * models it needs. The factory is then invoked with the destination's scope and back stack entry,
 * so every screen shares the view model instances passed in here.
 */
fun NavGraphBuilder.GameGraph(
    authViewModel: AuthViewModel,
    lotteryViewModel: LotteryViewModel,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
) {
    /**
     * The start route is a GameScreen built with GameId.UNKNOWN, because the route type requires a
     * gameId.
     */
    navigation<GameGraph>(startDestination = GameScreen(GameId.UNKNOWN)) {
        composable<GameScreen> { GameGraphComposable1(lotteryViewModel, homeViewModel)(this, it) }
        composable<GeneratedGameScreen> { GameGraphComposable2(lotteryViewModel, homeViewModel, shopViewModel)(this, it) }
        composable<CustomGameScreen> { GameGraphComposable3(lotteryViewModel, authViewModel, homeViewModel, shopViewModel)(this, it) }
        composable<EditGameScreen> { GameGraphComposable4(lotteryViewModel, authViewModel, homeViewModel, shopViewModel)(this, it) }
        composable<GamePayScreen> { GameGraphComposable5(lotteryViewModel, homeViewModel, payViewModel)(this, it) }
        composable<GameGuideScreen> { GameGraphComposable6(homeViewModel)(this, it) }
    }
}

/**
 * Home bar of the game page: the game's name, its jackpot and the time left to the next draw.
 */
@Composable
fun GameScreenBar(lotteryViewModel: LotteryViewModel, game: Game, gameInfo: GameInfo) {
    // The remaining time is a per-game flow collected with lifecycle awareness. The countdown text
    // recomposes on each emission, and collection pauses while the owner is below the started
    // state.
    val time = lotteryViewModel.getSelectedLotteryTime(game.id).collectAsStateWithLifecycle()
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = game.id.toUiString(), color = Colors.text, style = TextStyle.header1)
        Spacer(modifier = Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            Text(text = "Джекпот ${gameInfo.jackpot} $UAH", color = Colors.text, style = TextStyle.body2Bold)
            Text(text = "До розіграшу ${time.value.formatDuration()}", color = Colors.text, style = TextStyle.bodySmall)
        }
    }
}

@Composable
fun GameScreen(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    lotteryViewModel: LotteryViewModel,
    game: Game,
    customGameViewModel: CustomGameViewModel,
    generatedGameViewModel: GeneratedGameViewModel
) {
    val context = LocalContext.current
    val homeNavigation = LocalHomeNavigation.current
    val lotteries = lotteryViewModel.lotteries.collectAsStateWithLifecycle().value
    // Returns early, drawing nothing and skipping the home bar setup, until the lotteries map
    // holds this game and its gameInfo is set. A later emission that fills them in recomposes the
    // page, and both checks then pass.
    val lottery = lotteries[game.id] ?: return
    val gameInfo = lottery.gameInfo ?: return
    val color = game.id.toUiColor()
    val gradient = game.id.toUiGradient()
    val gameName = game.id.toUiString()

    // Saveable, so an open custom-count dialog stays open across configuration changes. The custom
    // card sets it, and BuyOneClickDialog receives the state holder itself.
    val showBuyOneClickDialog = rememberSaveable { mutableStateOf(false) }

    val background = LocalTheme.current.background
    val line = LocalTheme.current.line
    // Press state of the number-choosing button, handed to click() together with its handler. The
    // gradient, the icon background color and the scale below are all chosen from it and animated
    // over 100 ms.
    val pressed = remember { mutableStateOf(false) }
    val gradientLinear = if (pressed.value) Gradients.yellow2 else Gradients.yellow1
    val backgroundColor = if (pressed.value) line else background
    val displayBackgroundColor = animateColorAsState(backgroundColor, tween(100))
    val displayGradientLinear = animateGradientLinearAsState(gradientLinear, tween(100))
    val scale = if (pressed.value) 0.95f else 1f
    val animatedScale = animateFloatAsState(scale, tween(100))

    // Keyed on Unit, so the home bar is set once per entry into composition. Its lambda keeps the
    // gameInfo captured at that time.
    LaunchedEffect(Unit) {
        homeViewModel.homeBar.value = HomeBar.Game(gradient) { GameScreenBar(lotteryViewModel, game, gameInfo) }
    }

    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        Column {
            // The preset cards are rebuilt on each recomposition. Each preset first clears the
            // shared combinations so earlier tickets are not carried over, then calls
            // addRandomCombination with its count and opens GeneratedGameScreen. The custom card
            // only opens the dialog.
            val cards = listOf(
                GameTicketItem(3, R.drawable.ic_ticket_2, "3 білета") {
                    generatedGameViewModel.combinations.clear()
                    generatedGameViewModel.addRandomCombination(3)
                    homeNavigation.navigateTo(GeneratedGameScreen(game.id))
                },
                GameTicketItem(7, R.drawable.ic_ticket_3, "7 білетів") {
                    generatedGameViewModel.combinations.clear()
                    generatedGameViewModel.addRandomCombination(7)
                    homeNavigation.navigateTo(GeneratedGameScreen(game.id))
                },
                GameTicketItem(10, R.drawable.ic_ticket_3, "10 білетів") {
                    generatedGameViewModel.combinations.clear()
                    generatedGameViewModel.addRandomCombination(10)
                    homeNavigation.navigateTo(GeneratedGameScreen(game.id))
                },
                GameTicketItem(20, R.drawable.ic_ticket_4, "20 білетів") {
                    generatedGameViewModel.combinations.clear()
                    generatedGameViewModel.addRandomCombination(20)
                    homeNavigation.navigateTo(GeneratedGameScreen(game.id))
                },
                GameTicketItem(50, R.drawable.ic_ticket_4, "50 білетів") {
                    generatedGameViewModel.combinations.clear()
                    generatedGameViewModel.addRandomCombination(50)
                    homeNavigation.navigateTo(GeneratedGameScreen(game.id))
                },
                // Custom count is chosen in the dialog
                GameTicketItem(0, R.drawable.ic_ticket_add, "Своя кількість") {
                    showBuyOneClickDialog.value = true
                }
            )
            Header1(
                text = "Придбати в один клік",
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            LazyRowScrollable(
                contentPadding = PaddingValues(horizontal = 16.dp),
                modifier = Modifier.height(94.dp)
            ) {
                // Cards are looked up by index, and each card's 8 dp end padding spaces it from
                // the next one.
                items(cards.size) { i ->
                    val card = cards[i]
                    BuyTicketCard(
                        modifier = Modifier.padding(end = 8.dp),
                        item = card,
                        color = color,
                        gradient = gradient
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(36.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Header1(text = "Грати своїми числами")
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp / 7).scale(animatedScale.value)
                    .shadowBlurred(color, 0.12f, offsetY = 8.dp).padding(vertical = 2.dp)
                    .gradientLinear(displayGradientLinear, CornerRadius(24f))
                    .click({
                        customGameViewModel.restore()
                        homeNavigation.navigateTo(CustomGameScreen(game.id))
                    }, pressed),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_select_number),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight()
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp))
                        .weight(0.25f).background(displayBackgroundColor.value).padding(16.dp),
                    colorFilter = ColorFilter.tint(LocalTheme.current.text)
                )
                Text(text = "Обрати числа",
                    modifier = Modifier.weight(0.75f),
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Center,
                    style = TextStyle.header2
                )
            }
        }
        // This weighted spacer takes the column's leftover height and pushes the guide and check
        // links to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        TextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = { homeNavigation.navigateTo(GameGuideScreen(game.id)) },
            text = "Як грати в $gameName",
            style = TextStyle.body1Link,
            textAlign = TextAlign.Center,
            defaultColor = LocalTheme.current.text,
            pressedColor = LocalTheme.current.textGrey
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The combination check link is not shown for LOTO3.
        if (game.id != GameId.LOTO3) {
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    if (AppMode.isGuest()) {
                        context.showAuthorizeDialog(true)
                    } else {
                        homeNavigation.navigateTo(AnalyzeEditScreen(game.id))
                    }
                },
                text = "Перевірити комбінацію",
                style = TextStyle.body1Link,
                textAlign = TextAlign.Center,
                defaultColor = LocalTheme.current.text,
                pressedColor = LocalTheme.current.textGrey
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // The dialog sits outside the Column and shows while showBuyOneClickDialog is true. The chosen
    // count goes through the same clear, add and navigate steps as the preset cards.
    BuyOneClickDialog(showBuyOneClickDialog) { count: Int ->
        generatedGameViewModel.combinations.clear()
        generatedGameViewModel.addRandomCombination(count)
        homeNavigation.navigateTo(GeneratedGameScreen(game.id))
    }
}

/**
 * Draws one preset card: an icon tinted with the game gradient and the item's title beneath it.
 * Pressing swaps the background from the theme background to type1 and scales the card to 95
 * percent over 100 ms.
 */
@Composable
internal fun BuyTicketCard(
    modifier: Modifier = Modifier,
    item: GameTicketItem,
    color: Color, gradient: GradientLinear
) {
    val pressed = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    val background = if (pressed.value) LocalTheme.current.type1 else LocalTheme.current.background
    val displayBackground = animateColorAsState(background, tween(100))
    val scale = if (pressed.value) 0.95f else 1f
    val animatedScale = animateFloatAsState(scale, tween(100))
    // Scale comes first so the shadow, background and padding shrink together, and the click
    // handler is attached last.
    Column(
        modifier = modifier.scale(animatedScale.value)
            .shadowBlurred(color, 0.2f, 10.dp, 8.dp)
            .background(displayBackground.value, shape)
            .padding(top = 16.dp, bottom = 4.dp)
            .click(item.onClick, pressed),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(48.dp).gradientIcon(gradient),
            imageVector = ImageVector.vectorResource(item.iconRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = item.title,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmall
        )
    }

}


/**
 * Preview of the game page inside the shared PreviewScreen wrapper, with its content supplied by
 * gameScreenLambda1.
 */
@PreviewScreen
@Composable
fun Preview_GameScreen() {
    PreviewScreen {
        gameScreenLambda1()
    }
}
