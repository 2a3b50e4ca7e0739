/*
 * Builds the ticket section's Compose UI: a list row for one ticket, drawn-result rows with match
 * highlighting, the details, win, big-win, lose and payout-success screens, and the navigation
 * graph that joins them. TicketGraph registers its destinations in one navigation<TicketGraph>
 * block and hands shared view-model instances to the routes that need them, so those screens
 * observe the same flows. Screens react to results through collectResult: PayResult.GetWin leads
 * to TicketWinPaySuccessScreen, and CombinationsResult.CreateGameTickets, reached from a swipe on
 * the details screen, is passed to ShopViewModel.orderTickets. Navigation goes through
 * LocalHomeNavigation, and arguments travel in serializable route objects.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.ButtonColor
import com.norrovo.app.shared.ui.ButtonStyle
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.navigateTo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.HorizontalLine
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.SecondaryButton
import com.norrovo.app.shared.ui.drawArc
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.openDialerApp
import com.norrovo.app.shared.core.PreviewScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.SwipeOption
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.modules.provideCheckTicketViewModel
import ua.zenvazo.pay.PayResult
import ua.zenvazo.ui.ItemHolder
import ua.zenvazo.utils.collectResult
import androidx.compose.runtime.getValue

/**
 * Typed route for the ticket list. The status travels as a String, so readers must convert it back
 * to TicketStatus. The default is UNKNOWN's string form, and TicketScreen() with that default is
 * the graph's start destination and the lose screen's pop target.
 */
@Serializable data class TicketScreen(
    val ticketStatus: String = TicketStatus.UNKNOWN.toString()
)

/**
 * Row for one ticket in a list: the image with booster badges, the sale date, the number, an
 * optional combination count, and a status-specific action or label on the right. As a RowScope
 * extension it is placed inside a caller's Row. Verify and claim are delegated to onVerify and
 * onGetWin, while BIG_WIN navigates by itself.
 */
@Composable
fun RowScope.TicketItem(
    modifier: Modifier = Modifier,
    ticket: RemoteTicket,
    showCombinationCount: Boolean = false,
    onVerify: () -> Unit,
    onGetWin: () -> Unit
) {
    /**
     * Read during composition because a CompositionLocal cannot be read inside the click lambda;
     * only the BIG_WIN button uses it.
     */
    val navController = LocalHomeNavigation.current
    /**
     * Two chained run blocks add a background gradient, yellow for WIN and blue for BIG_WIN. A
     * status matches at most one check, so any other status keeps the caller's modifier unchanged.
     */
    val bgModifier = modifier.run {
        return@run if (ticket.status == TicketStatus.WIN) this.then(
            Modifier.gradientLinear(
                linear = Gradients.yellow1,
                cornerRadius = CornerRadius(48f),
            )
        ) else this
    }.run {
        return@run if (ticket.status == TicketStatus.BIG_WIN) this.then(
            Modifier.gradientLinear(
                linear = Gradients.blue1,
                cornerRadius = CornerRadius(48f),
            )
        ) else this
    }

    Row(
        bgModifier.padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Booster flags are read from the first combination only, so the ticket must have at least
        // one combination or this indexing throws.
        TicketImageWithBoosters(
            imageUrl = ticket.imageUrl,
            gameId = ticket.game,
            inrow = ticket.combinations[0].booster.inrow,
            system = ticket.combinations[0].booster.system,
            boosterPadding = PaddingValues(start = 8.dp, top = 8.dp),
            imagePadding = PaddingValues(start = 16.dp)
        )
        // The weighted spacers, 0.05 here and 0.2 further on, split the row's leftover width 1:4
        // between the gap before the text column and the gap before the status area.
        Spacer(modifier = Modifier.weight(0.05f))
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows the sale date with the day-first pattern and no time. The details screen
            // formats the same field with hours, minutes and seconds.
            Text(
                text = ticket.saleDate.date().formatted("dd.MM.yyyy"),
                color = LocalTheme.current.text,
                style = TextStyle.bodySmallBold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = ticket.ticketNumber,
                color = LocalTheme.current.text,
                style = TextStyle.bodySmall,
            )
            // The plural text is used only for two or more combinations, so 3 gives the numeric
            // plural form. Because element 0 is read above, the count here is at least 1 and
            // otherwise gets the fixed singular text.
            if (showCombinationCount) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    if (ticket.combinations.size > 1) "${ticket.combinations.size} комбінацій" else "1 комбінація",
                    color = LocalTheme.current.text,
                    style = TextStyle.bodySmall,
                )
            }
        }
        Spacer(modifier = Modifier.weight(0.2f))
        Box(
            modifier = Modifier.padding(start = 0.dp, end = 16.dp, top = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The right-hand area depends on status. UNCHECKED gets a verify button, WIN shows the
            // amount and a claim button, BIG_WIN gets a claim button that opens
            // TicketBigWinScreen, and WIN_RECEIVED shows the paid amount in bold. The other listed
            // statuses show grey text, and UNKNOWN draws nothing.
            when (ticket.status) {
                TicketStatus.UNCHECKED -> TextButton(
                    onClick = onVerify,
                    style = ButtonStyle(
                        normal = ButtonColor(
                            Gradients.green1,
                            textStyle = TextStyle.buttonSmall,
                            textColor = Colors.white
                        ),
                        pressed = ButtonColor(
                            Gradients.green2,
                            textStyle = TextStyle.buttonSmall,
                            textColor = Colors.white
                        ),
                        disabled = ButtonColor(
                            color = LocalTheme.current.buttonDisabled,
                            textStyle = TextStyle.buttonSmall,
                            textColor = Colors.white
                        ),
                        cornerRadius = CornerRadius(48f)
                    ),
                    text = "Перевірити"
                )
                TicketStatus.WIN -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Виграш ${ticket.win.toDouble().formatMoney()}",
                            color = LocalTheme.current.text,
                            style = TextStyle.bodySmall,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The claim button does no navigation of its own; the caller's onGetWin
                        // decides what a claim does.
                        TextButton(
                            onClick = onGetWin,
                            style = ButtonStyle(
                                normal = ButtonColor(
                                    Gradients.blue1,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                pressed = ButtonColor(
                                    Gradients.blue2,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                disabled = ButtonColor(
                                    color = LocalTheme.current.buttonDisabled,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                cornerRadius = CornerRadius(48f)
                            ),
                            vibroType = VibroType.SMALL_CLICK,
                            text = "Отримати"
                        )
                    }
                }
                TicketStatus.BIG_WIN -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Великий виграш",
                            color = LocalTheme.current.text,
                            style = TextStyle.bodySmall,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // BIG_WIN does not go through onGetWin. The button only passes the ticket
                        // image to TicketBigWinScreen, which offers a phone call instead of an
                        // in-app payout.
                        TextButton(
                            onClick = {
                                navController.navigateTo(TicketBigWinScreen(
                                    imageUrl = ticket.imageUrl
                                ))
                            },
                            style = ButtonStyle(
                                normal = ButtonColor(
                                    Gradients.yellow1,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                pressed = ButtonColor(
                                    Gradients.yellow1,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                disabled = ButtonColor(
                                    color = LocalTheme.current.buttonDisabled,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                cornerRadius = CornerRadius(48f)
                            ),
                            vibroType = VibroType.SMALL_CLICK,
                            text = "Отримати"
                        )
                    }
                }
                TicketStatus.WIN_RECEIVED -> {
                    // The span repeats the formatted amount shown after the line break and gives
                    // it a bold style, so both strings are built with the same formatMoney call on
                    // ticket.win.
                    TextSpannable(
                        text = "Виграш отримано\n${ticket.win.toDouble().formatMoney()}",
                        color = LocalTheme.current.textBlue,
                        style = TextStyle.bodySmall,
                        textAlign = TextAlign.Center,
                        spans = listOf(
                            Span(
                                text = ticket.win.toDouble().formatMoney(),
                                style = TextStyle.bodySmallBold,
                                color = LocalTheme.current.textBlue
                            )
                        ),
                    )
                }
                TicketStatus.LOSE -> {
                    Text(
                        text = "Невиграшний",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.LOSE_YET -> {
                    Text(
                        text = "Ще невиграшний,\nчекайте наступний\nрозіграш",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.WAITING_GAME -> {
                    Text(
                        text = "Чекають\nна розіграш",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.WAITING_REGISTRATION -> {
                    Text(
                        text = "Чекають\nна реєстрацію",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.GIFT -> {
                    Text(
                        text = "Подарований",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                // UNKNOWN leaves the status area empty.
                TicketStatus.UNKNOWN -> {}
            }
        }
    }
}

/**
 * Adds one lazy item per drawn result. Each item starts with a 16 dp spacer, so the first result
 * is also set off from whatever precedes it; three results give three spacer-and-row pairs.
 */
fun LazyListScope.TicketResultListScope(
    modifier: Modifier = Modifier,
    gameId: GameId,
    gameResults: List<TicketGameResult>,
    matchingCombination: UiCombination? = null
) {
    items(gameResults.size) { index ->
        val result = gameResults[index]
        Spacer(Modifier.height(16.dp))
        // Every row gets the same matchingCombination, so each result highlights the numbers it
        // shares with that one combination.
        TicketResultItem(modifier, gameId, result, matchingCombination)
    }
}

/**
 * Draws one drawn result: the date and draw number on top, then the ball grid between two lines.
 * The highlight callbacks are picked from gameId and matchingCombination and handed to BallGrid as
 * ballSelected and bonusBallSelected.
 */
@Composable
fun TicketResultItem(
    modifier: Modifier = Modifier,
    gameId: GameId,
    gameResult: TicketGameResult,
    matchingCombination: UiCombination? = null
) {
    // Declared without initializers. Each branch below must assign both values exactly once, and
    // the compiler checks that.
    val matchChecker: (Int, Int) -> Boolean
    val matchBonusChecker: (Int) -> Boolean
    // There are three cases. With no combination, nothing is highlighted. For LOTO3 with balls 4,
    // 7, 1, a number 7 is highlighted only at index 1, so the indexes passed in must lie within
    // matchingCombination.balls. For other games a 7 is highlighted at any position, and a bonus
    // ball is highlighted when it equals bonusBall.intValue.
    if (matchingCombination == null) {
        matchChecker = { _: Int, _: Int -> false }
        matchBonusChecker = { _: Int -> false }
    } else if (gameId == GameId.LOTO3) {
        // Loto3 numbers only match at the same position
        matchChecker = remember(matchingCombination) {
            { index: Int, number: Int ->
                number == matchingCombination.balls[index].toInt()
            }
        }
        // LOTO3 never highlights a bonus ball, even when gameResult carries one.
        matchBonusChecker = { _: Int -> false }
    } else {
        // remember keyed on matchingCombination keeps the same lambda instances across
        // recompositions until a different combination arrives.
        matchChecker = remember(matchingCombination) {
            { _: Int, number: Int -> matchingCombination.balls.contains(number) }
        }
        matchBonusChecker = remember(matchingCombination) {
            { number: Int -> number == matchingCombination.bonusBall.intValue }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Uses the default pattern of formatted(), unlike the explicit patterns in the ticket
            // row and details.
            Text(
                text = gameResult.date.date().formatted(),
                color = LocalTheme.current.text,
                style = TextStyle.bodySmall,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = "Розіграш №" + gameResult.draw,
                color = LocalTheme.current.text,
                style = TextStyle.bodySmall,
            )
        }
        Spacer(Modifier.height(4.dp))
        HorizontalLine()
        BallGrid(
            modifier = Modifier.padding(start = 24.dp).padding(vertical = 8.dp),
            gameId = gameId,
            balls = gameResult.combination,
            bonusBall = gameResult.bonusBall,
            ballSelected = matchChecker,
            bonusBallSelected = matchBonusChecker
        )
        HorizontalLine()
    }
}

// Success view after a win payout: icon, header, paid amount with the tax
// breakdown, and a button that returns to the ticket graph.
@Composable
fun TicketWinPaySuccessScreen(
    modifier: Modifier = Modifier,
    args: TicketWinPaySuccessScreen,
) {
    // Read during composition so the continue handler below can inspect the current destination
    // and navigate.
    val navigation = LocalHomeNavigation.current

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_win_pay_success),
            contentDescription = null,
            modifier = Modifier.scale(1.2f)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Header1(text = "Виграш успішно \nзараховано", textAlign = TextAlign.Center)
        Column(modifier = Modifier
            .fillMaxWidth()
            .drawArc(
                color = LocalTheme.current.type1,
                cornerRadius = CornerRadius(48f),
                radius = -72f,
                offsetY = 0f
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(64.dp))
            // The large figure is the amount actually paid. The gross win and the two withheld
            // taxes follow below, all taken from the route arguments built from PayResult.GetWin.
            Text(
                text = args.paid.formatMoney(),
                style = TextStyle.number,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The lines show the gross win, a heading, then args.tax and args.warTax. No amount is
            // computed here.
            Text(
                text = "Виграш ${args.win.formatMoney()}\n" +
                        "Утримано податків:\n" +
                        "ПДФО ${args.tax.formatMoney()}\n" +
                        "Військовий збір ${args.warTax.formatMoney()}",
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The handler navigates only when the current route is neither the graph's qualified class
        // name nor the route stored for it; on the graph itself a click does nothing.
        SecondaryButton(Modifier.fillMaxWidth(), {
            // Go back to the ticket graph unless it is already the current destination
            val route = getRoute(navigation.currentDestination)
            val qualifiedName = TicketGraph::class.qualifiedName
            // navGraphs is looked up by the graph's qualified class name, so a route stored there
            // also counts as already being on the graph.
            val graphRoute = navGraphs[qualifiedName] ?: ""
            Timber.d("navigatePop: $route -> $qualifiedName")
            if (route != qualifiedName && route != graphRoute) {
                // navDirection is shared state. It is set before navigate so the navigation that
                // follows reads DEFAULT rather than a value left by an earlier screen.
                navDirection = NavDirection.DEFAULT
                navigation.navigate(TicketGraph) {
                    popUpTo(0) { inclusive = true }
                }
            }
        }, "Продовжити")

    }
}

/**
 * Shown for BIG_WIN tickets, which this screen does not pay out. It directs the user to a phone
 * line, reachable from a tappable span in the text and from the primary button. args.imageUrl
 * supplies the game image.
 */
@Composable
fun TicketBigWinScreen(
    modifier: Modifier = Modifier,
    args: TicketBigWinScreen
) {
    // openDialerApp needs the Android context, both in the span click and in the call button.
    val context = LocalContext.current

    // Use the Home Controller for navigation.
    val navController = LocalHomeNavigation.current

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(32.dp))
        Header1(text = "Вітаємо! Ви виграли!")
        Spacer(Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .background(
                    LocalTheme.current.type1,
                    RoundedCornerShape(24.dp)
                )
                .drawArc(
                    linear = Gradients.blue1,
                    cornerRadius = CornerRadius(72f),
                    radius = -36f,
                    offsetY = 0.2f
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            ResourceImage(
                url = args.imageUrl,
                modifier = Modifier
                    .width(92.dp)
                    .height(72.dp)
            )
            Spacer(Modifier.height(64.dp))
            Header1(
                text = "Великий виграш!",
                color = LocalTheme.current.background
            )
            Spacer(Modifier.height(24.dp))
            // The phone number appears in the body text, in the span and in both openDialerApp
            // calls, so all copies must be changed together.
            TextSpannable(
                text = "Ми з радістю його Вам зарахуємо.\n" +
                        "Щоб дізнатися деталі та отримати приз, залетефолнуйте на гарячу лінію\n" +
                        "ЛОТО 0 800 000 000",
                spans = listOf(
                    Span("0 800 000 000", onClick = {
                        context.openDialerApp("0 800 000 000")
                    })
                ),
                style = TextStyle.body1,
                color = LocalTheme.current.background,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))
        }
        Spacer(Modifier.height(32.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                context.openDialerApp("0 800 000 000")
            },
            text = "Зателефонувати"
        )
        // The weight takes the column's leftover height and pushes the link towards the bottom
        // when the column has a bounded height.
        Spacer(Modifier.weight(1f))
        // This back link matches the one on TicketWinScreen: both hand TicketGraph to navigatePop.
        TextButton(
            onClick = {
                navController.navigatePop(TicketGraph)
            },
            text = "Перевірити інший білет",
            defaultColor = LocalTheme.current.text,
            pressedColor = LocalTheme.current.text,
            style = TextStyle.body1Link
        )
        Spacer(Modifier.height(64.dp))
    }
}

/**
 * Shown for a losing ticket. Its only action, Continue, pops back to args.popToRoute, or one entry
 * back when that string is empty.
 */
@Composable
fun TicketLoseScreen(modifier: Modifier = Modifier, args: TicketLoseScreen) {
    val controller = LocalHomeNavigation.current
    Column(
        modifier.padding(horizontal = 16.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(64.dp))
        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_lose), contentDescription = null, modifier = Modifier.scale(1.2f))
        Spacer(Modifier.height(16.dp))
        Header1(text = "Білет\nневигравший", textAlign = TextAlign.Center)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawArc(
                    color = LocalTheme.current.type1,
                    cornerRadius = CornerRadius(72f),
                    radius = -48f,
                    offsetY = 0f,
                )
                .padding(horizontal = 24.dp, vertical = 96.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Цього разу білет невигравший.\nВам обов’язково пощастить\nу наступних розіграшах ",
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
                style = TextStyle.body1,
            )
        }
        Spacer(Modifier.height(32.dp))
        // The button uses the full width, like the continue button on the payout success screen.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Продовжити",
            onClick = {
                if (args.popToRoute.isNotEmpty()) {
                    if (args.popToRoute == TicketScreen::class.qualifiedName) {
                        controller.popBackStack(route = TicketScreen(), inclusive = false)
                    } else {
                        controller.popBackStack(route = args.popToRoute, inclusive = false, saveState = false)
                    }
                } else {
                    controller.popBackStack()
                }
            },
        )
    }
}

@PreviewScreen
@Composable
fun Preview_TicketScreen() {
    PreviewScreen {
    }
}

@PreviewScreen
@Composable
fun Preview_TicketDetailsScreen() {
    PreviewScreen {
    }
}

/**
 * Registers the ticket destinations as one nested graph that starts at TicketScreen(). The same
 * view-model instances go to every destination that takes them, so those screens observe the same
 * TicketViewModel flows, such as refreshing and selectedTicket. modifier reaches the details, win,
 * payout, big-win and lose routes, but not the list or the filter.
 */
fun NavGraphBuilder.TicketGraph(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel,
) {
    // The start destination is an instance with the default UNKNOWN status string.
    navigation<TicketGraph>(
        startDestination = TicketScreen(),
    ) {
        // The list screen receives the back stack entry directly, without a Route wrapper.
        composable<TicketScreen> {
            TicketScreen(
                it,
                homeViewModel,
                shopViewModel,
                payViewModel,
                ticketViewModel,
            )
        }
        // Each Route function returns a content function. It is invoked here with the
        // AnimatedContentScope receiver (this) and the NavBackStackEntry (it) that composable
        // supplies.
        composable<TicketFilterScreen> {
            TicketFilterRoute(
                ticketViewModel = ticketViewModel,
            )(this, it)
        }
        composable<TicketDetailsScreen> {
            TicketDetailsRoute(
                modifier = modifier,
                homeViewModel = homeViewModel,
                shopViewModel = shopViewModel,
                payViewModel = payViewModel,
                ticketViewModel = ticketViewModel,
            )(this, it)
        }
        composable<TicketWinScreen> {
            TicketWinRoute(
                modifier = modifier,
                payViewModel = payViewModel,
                ticketViewModel = ticketViewModel,
            )(this, it)
        }
        composable<TicketWinPaySuccessScreen> {
            TicketWinPaySuccessRoute(
                modifier = modifier,
            )(this, it)
        }
        composable<TicketBigWinScreen> {
            TicketBigWinRoute(
                modifier = modifier,
            )(this, it)
        }
        composable<TicketLoseScreen> {
            TicketLoseRoute(
                modifier = modifier,
            )(this, it)
        }
    }
}

/**
 * Details of one ticket. It loads the ticket by order and ticket id, shows gift or purchase info
 * and exchange notes, and lists the combinations with their draw results. When args allow it,
 * swiping a combination orders the same numbers as a new ticket. A win claimed through
 * PayViewModel ends on the payout success screen.
 */
@Composable
fun TicketDetailsScreen(
    modifier: Modifier = Modifier,
    args: TicketDetailsScreen,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel,
) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current
    // Built from homeViewModel by a provider. Its results are subscribed below, and it is handed
    // to TicketDetailsItemContent.
    val checkTicketViewModel: CheckTicketViewModel = provideCheckTicketViewModel(homeViewModel)
    // refreshing drives the LoadingBox around the whole content.
    val isLoading: State<Boolean> =
        ticketViewModel.refreshing.collectAsStateWithLifecycle()
    // Starts as null, so the first frames show an empty box until the view model emits a ticket.
    val selectedTicket: State<RemoteTicket?> =
        ticketViewModel.selectedTicket.collectAsStateWithLifecycle(null)
    // Index of the expanded combination. -1 is not a valid list index, so no combination starts
    // expanded.
    val combinationExpanded = remember { mutableIntStateOf(-1) }
    // rememberSaveable keeps the swiped id across configuration changes and recreation, unlike the
    // expanded index above.
    val swipedIndex = rememberSaveable { mutableStateOf("") }
    // The swipe option captures this value. Because options is rebuilt on each recomposition, the
    // lambda sees the latest ticket, and a swipe before loading does nothing. The id arrives as a
    // String and is parsed with toInt(), so "2" orders combinations[2]; a non-numeric id would
    // throw.
    val ticket = selectedTicket.value
    // Swiping a combination offers to order it again as a new game ticket
    val options = if (args.showOrderCombinationOptions) listOf(
        SwipeOption(
            iconRes = R.drawable.ic_shop,
            gradientEnabled = Gradients.green1,
            onEnable = { i: String ->
                if (ticket == null) return@SwipeOption
                ticketViewModel.createGameTicket(
                    ticket.combinations[i.toInt()].toUiCombination().toRemoteCombination()
                )
            }
        )
    ) else emptyList()
    /** Init */
    LaunchedEffect(Unit) { ticketViewModel.getTicket(args.orderId, args.ticketId) }
    /** Observe */
    ticketViewModel.collectResult {
        // Results come from ticketViewModel. CreateGameTickets carries the tickets to order and is
        // forwarded to shopViewModel.orderTickets with a popup, the context and this controller;
        // other results are ignored here.
        when (it) {
            is CombinationsResult.CreateGameTickets -> shopViewModel.orderTickets(
                showPopup = true,
                context = context,
                navigation = controller,
                tickets = it.gameTickets
            )

            else -> {}
        }
    }
    shopViewModel.collectResult {}
    payViewModel.collectResult {
        when (it) {
            is PayResult.GetWin -> {
                // refresh is requested before navigating, so the ticket data reloads while the
                // success screen shows. The four amounts are copied unchanged into the route
                // arguments.
                ticketViewModel.refresh()
                controller.navigateTo(
                    TicketWinPaySuccessScreen(
                        win = it.win,
                        paid = it.paid,
                        tax = it.tax,
                        warTax = it.warTax
                    )
                )
            }

            else -> {}
        }
    }
    checkTicketViewModel.collectResult {}
    /** View */
    LoadingBox(
        loading = isLoading.value
    ) {
        // Until a ticket arrives, only an empty full-size box is drawn inside LoadingBox.
        if (ticket == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            Column(
                modifier = modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                val result = ticket.resultList
                // orEmpty turns a missing donor email into a string, so the gift line can always
                // be built.
                val donatEmail = ticket.donatEmail.orEmpty()
                Spacer(modifier = Modifier.height(24.dp))
                // The holder index is ticket.id, or the ticket number as text when id is null or
                // empty; id null and num 57 give "57". TicketDetailsItemContent returns a content
                // function that is invoked with the receiver and argument ItemHolder supplies.
                ItemHolder(
                    index = if (ticket.id.isNullOrEmpty()) ticket.num.toString() else ticket.id,
                    content = {
                        TicketDetailsItemContent(
                            ticket = ticket,
                            args = args,
                            checkTicketViewModel = checkTicketViewModel,
                            navigation = controller,
                            ticketViewModel = ticketViewModel,
                            payViewModel = payViewModel
                        )(this, it)
                    }
                )
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Gift tickets show the donor's email in bold in place of the purchase date
                    // and price.
                    if (ticket.status == TicketStatus.GIFT) {
                        TextSpannable(
                            text = "Білет подаровано від ${donatEmail}",
                            style = TextStyle.bodySmall,
                            color = LocalTheme.current.textGrey,
                            spans = listOf(
                                Span(
                                    text = donatEmail,
                                    style = TextStyle.bodySmallBold,
                                    color = LocalTheme.current.textGrey
                                )
                            )
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "Дата придбання: ${ticket.saleDate.date().formatted("dd.MM.yyyy HH:mm:ss")}",
                                style = TextStyle.bodySmall,
                                color = LocalTheme.current.textGrey
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "Вартість: ${ticket.price.formatMoney()}",
                                style = TextStyle.bodySmall,
                                color = LocalTheme.current.textGrey
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // exchangeTicket is checked first, so if both flags are set only the
                    // replacement note shows. Both notes print exchangeTicketNumber.
                    if (ticket.exchangeTicket) {
                        Text(
                            text = "Поновлений білет видано на заміну: ${ticket.exchangeTicketNumber}",
                            style = TextStyle.bodySmallBold,
                            color = LocalTheme.current.textBlue
                        )
                    } else if (ticket.exchangeOriginal) {
                        Text(
                            text = "Виграш отримано, видано поновлений білет:\n${ticket.exchangeTicketNumber}",
                            style = TextStyle.bodySmallBold,
                            color = Colors.red1
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The combination list gets the expanded-index and swiped-id states held above, so
                // that state lives in this screen. It also gets the draw results and the swipe
                // options, which are empty when ordering is not allowed.
                LazyColumnScrollable(
                    content = TicketCombinationsListContent(
                        swipedIndex = swipedIndex,
                        ticket = ticket,
                        combinationOptions = options,
                        results = result,
                        selectedCombinationIndex = combinationExpanded
                    )
                )
            }
        }
    }
}

/**
 * Shows a winning ticket with its payout breakdown and lets the user claim the prize.
 */
@Composable
fun TicketWinScreen(
    modifier: Modifier = Modifier,
    args: TicketWinScreen,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel
) {
    val controller = LocalHomeNavigation.current
    // Mirrors PayViewModel.loading onto the claim button's loading state.
    val isLoading by payViewModel.loading.collectAsStateWithLifecycle()

    // Unlike TicketDetailsScreen, this handler does not call ticketViewModel.refresh. getWin
    // instead receives ticketViewModel::onTicketWinReceived as its callback.
    payViewModel.collectResult { result ->
        when (result) {
            is PayResult.GetWin -> {
                controller.navigateTo(
                    TicketWinPaySuccessScreen(
                        win = result.win,
                        paid = result.paid,
                        tax = result.tax,
                        warTax = result.warTax
                    )
                )
            }

            else -> Unit
        }
    }

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(32.dp))

        Header1(text = "Вітаємо! Ви виграли!")

        Spacer(Modifier.height(32.dp))

        Column(
            modifier = Modifier
                .background(LocalTheme.current.type1, RoundedCornerShape(24.dp))
                .drawArc(
                    linear = Gradients.yellow1,
                    cornerRadius = CornerRadius(72f),
                    radius = -36f,
                    offsetY = 0.2f,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))

            ResourceImage(
                modifier = Modifier
                    .width(92.dp)
                    .height(72.dp),
                url = args.imageUrl
            )

            Spacer(Modifier.height(64.dp))

            // The large figure here is the gross win, and the paid amount comes last in the
            // breakdown, the reverse of the success screen.
            Text(
                text = args.win.formatMoney(),
                style = TextStyle.number,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))

            // Every amount comes from the route arguments, and none is computed here, so the
            // amount to pay is shown as given, not derived from the win minus the taxes.
            Text(
                text = buildString {
                    append(args.ticketNumber)
                    append("\nПДФО ")
                    append(args.tax.formatMoney())
                    append("\nВійськовий збір ")
                    append(args.warTax.formatMoney())
                    append("\nДо виплати: ")
                    append(args.paid.formatMoney())
                },
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(32.dp))
        }

        Spacer(Modifier.height(32.dp))

        // The claim sends args.ticketNumber to getWin. The GetWin result observed above then opens
        // the success screen.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Отримати виграш",
            loading = isLoading,
            vibroType = VibroType.MEDIUM_CLICK,
            onClick = {
                payViewModel.getWin(args.ticketNumber, ticketViewModel::onTicketWinReceived)
            }
        )

        Spacer(Modifier.weight(1f))

        // Leaves without claiming by handing TicketGraph to navigatePop, like the big-win screen's
        // link.
        TextButton(
            text = "Перевірити інший білет",
            style = TextStyle.body1Link,
            defaultColor = LocalTheme.current.text,
            pressedColor = LocalTheme.current.text,
            onClick = {
                controller.navigatePop(TicketGraph)
            }
        )

        Spacer(Modifier.height(64.dp))
    }
}
