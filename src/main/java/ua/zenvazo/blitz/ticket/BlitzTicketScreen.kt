/*
 * Registers a nested navigation graph whose start destination is the ticket list and which also
 * holds a date filter destination, then draws that list. BlitzTicketScreen reads the refreshing
 * flag and the ticket list from BlitzTicketViewModel. Pull-to-refresh calls refresh(), reaching
 * the end of the list calls loadNext(), and the same view model goes to ScreenTitle as its filter
 * view model. Each ticket becomes a BlitzTicketItem card that switches between a summary row and
 * an expanded detail block, and the detail block's button opens the game screen for that ticket.
 */
package ua.zenvazo.blitz.ticket

import kotlinx.serialization.Serializable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.norrovo.app.shared.R
import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.EmptyColumnState
import com.norrovo.app.shared.ui.ExpandIcon
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber
import ua.zenvazo.blitz.BlitzWebScreen
import ua.zenvazo.blitz.CircleBlitzImage
import ua.zenvazo.modules.provideBlitzTicketViewModel
import com.norrovo.app.shared.filter.FilterDateRangeItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.filter.FilterSubtitleItem

@Serializable
data object BlitzTicketScreen

/**
 * Both destinations get their view model through provideBlitzTicketViewModel(). The filter
 * destination passes it to FilterScreen with a fixed list of two filter items.
 */
fun NavGraphBuilder.BlitzTicketGraph() = navigation<BlitzTicketGraph>(startDestination = BlitzTicketScreen) {
    composable<BlitzTicketScreen> {
        BlitzTicketScreen(provideBlitzTicketViewModel())
    }
    composable<BlitzTicketFilterScreen> {
        // The subtitle asks the user to enter ticket dates and press «Apply», and the date range
        // item follows it. The two items carry different Boolean flags.
        FilterScreen(
            provideBlitzTicketViewModel(),
            listOf(
                FilterSubtitleItem("Введіть дати білетів і натисніть «Застосувати»", false),
                FilterDateRangeItem("", true),
            ),
        )
    }
}

@Composable
fun BlitzTicketScreen(blitzTicketViewModel: BlitzTicketViewModel) {
    // Both flows are collected with collectAsStateWithLifecycle. Collection pauses while the
    // lifecycle is below STARTED, and the screen recomposes whenever either value changes.
    val refreshing by blitzTicketViewModel.refreshing.collectAsStateWithLifecycle()
    val tickets by blitzTicketViewModel.tickets.collectAsStateWithLifecycle()
    PullRefresh(
        refreshing = refreshing,
        onRefresh = { blitzTicketViewModel.refresh() }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTitle(
                title = "Бліц лото",
                filterViewModel = blitzTicketViewModel
            )
            // The empty state is enabled only while the ticket list is empty, and it shows its
            // loading form while a refresh runs. Scrolling to the end asks for the next page
            // through loadNext().
            LazyColumnScrollable(
                contentPadding = PaddingValues(horizontal = 16.dp),
                emptyColumnState = EmptyColumnState(
                    R.drawable.ic_cat_cup,
                    "У вас ще немає білетів",
                    loading = refreshing,
                    enabled = tickets.isEmpty()
                ),
                onScrollEnd = {
                    blitzTicketViewModel.loadNext()
                }
            ) {
                // Spacers go only between cards. With three tickets, indices 0 and 1 get an 8 dp
                // gap and index 2 (lastIndex) does not.
                items(tickets.size) {
                    BlitzTicketItem(ticket = tickets[it])
                    if (it != tickets.lastIndex) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // A trailing 16 dp item keeps space below the last card, because the content
                // padding is horizontal only.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
fun BlitzTicketItem(
    modifier: Modifier = Modifier,
    ticket: BlitzTicket
) {
    // The controller is read during composition because the click lambda below is not a composable
    // and cannot read a composition local itself.
    val controller = LocalHomeNavigation.current
    // Expanded state is kept per ticket id and survives configuration changes; every card
    // starts collapsed.
    var expanded by rememberSaveable(ticket.id) { mutableStateOf(false) }
    Column(
        modifier = modifier
            .background(LocalTheme.current.type1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .click {
                // A tap on the card flips the expanded state, which drives both the ExpandIcon and
                // the AnimatedVisibility below.
                expanded = !expanded
            }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null image URL is replaced with an empty string before it reaches
            // CircleBlitzImage.
            CircleBlitzImage(imageUrl = ticket.imageUrl ?: "")
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Spacer(modifier = Modifier.height(8.dp))
                TextResizable(
                    text = ticket.name,
                    style = TextStyle.bodySmallBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextResizable(
                    text = "${ticket.date} ${ticket.time}",
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.weight(1F))
            // A positive win overrides the status. A ticket with ticketStatus LOSE and win 50.0
            // still shows WIN with 50.0 formatted as money, while win 0.0 leaves ticketStatus as
            // it is.
            BlitzTicketStatusItem(
                status = if (ticket.win > 0) BlitzTicketStatus.WIN else ticket.ticketStatus,
                win = ticket.win
            )
            Spacer(modifier = Modifier.width(16.dp))
            ExpandIcon(expanded = expanded)
        }
        // Details expand vertically with a fade when opened and shrink with a fade when closed.
        AnimatedVisibility(visible = expanded, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
            Column {
                Spacer(modifier = Modifier.height(16.dp))
                TextResizable(
                    text = "Вартість: ${ticket.amount.formatMoney()}",
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The tax line appears only for winning tickets, using the same win > 0 test as
                // the status above.
                if (ticket.win > 0) {
                    TextResizable(
                        text = "Податок: ${ticket.taxTotal.formatMoney()}",
                        style = TextStyle.bodySmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                TextResizable(
                    text = "Номер білета: ${ticket.id}",
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextResizable(
                    text = "Тираж: ${ticket.draw}",
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Opens the game for this ticket in money mode, using the ticket's game id and
                // orientation and its name as the title. The current route is compared with the
                // qualified class name of BlitzWebScreen and with the graph route that navGraphs
                // maps that name to.
                TextButton(
                    onClick = {
                        val screen = BlitzWebScreen(
                            gameId = ticket.gameId,
                            gameMode = BlitzGameMode.MONEY,
                            gameOrientation = ticket.orientation,
                            gameTitle = ticket.name
                        )
                        val route = getRoute(controller.currentDestination)
                        val qualifiedName = BlitzWebScreen::class.qualifiedName
                        val graphRoute = navGraphs[qualifiedName] ?: ""
                        Timber.d("navigateTo: $route -> $qualifiedName")
                        // Skip navigation when the game screen is already shown
                        if (route != qualifiedName && route != graphRoute) {
                            // navDirection is shared state. It is assigned before navigate() is
                            // called, so it already holds DEFAULT when the navigation starts.
                            navDirection = NavDirection.DEFAULT
                            controller.navigate(screen) {
                                // launchSingleTop stops a second copy of the game screen from
                                // being pushed when it is already on top of the back stack.
                                launchSingleTop = true
                            }
                        }
                    },
                    text = "Перейти до гри",
                    style = TextStyle.bodySmallLink,
                    defaultColor = LocalTheme.current.text,
                    disabledColor = LocalTheme.current.textGrey
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
