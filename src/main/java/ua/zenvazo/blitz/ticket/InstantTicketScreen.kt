/*
 * Shows the user's instant lottery tickets as a pull-to-refresh list that loads more as it
 * scrolls, and registers the navigation graph that holds this list and its date filter.
 * InstantTicketScreen reads the tickets and refreshing flows from an InstantTicketViewModel. A
 * pull gesture calls refresh and reaching the end of the list calls loadNext. Each ticket is drawn
 * by InstantTicketItem, a card that toggles between a summary row and a section showing cost, tax,
 * ticket id and lottery name, plus a button that opens the game in BlitzWebScreen.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.R as SharedR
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
import ua.zenvazo.modules.provideInstantTicketViewModel
import com.norrovo.app.shared.filter.FilterDateRangeItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.filter.FilterSubtitleItem

/**
 * Type-safe route for the ticket list; as a serializable object it serves both as the graph's
 * start destination and as the key of its composable entry.
 */
@Serializable
data object InstantTicketScreen

fun NavGraphBuilder.InstantTicketGraph() {
    // InstantTicketScreen is the start destination, so entering the graph shows the list first;
    // InstantTicketViewModel.getScreen returns InstantTicketFilterScreen, the second destination
    // registered here.
    navigation<InstantTicketGraph>(startDestination = InstantTicketScreen) {
        composable<InstantTicketScreen> {
            InstantTicketScreen(provideInstantTicketViewModel())
        }
        composable<InstantTicketFilterScreen> {
            // The filter page gets a subtitle asking the user to enter ticket dates and press
            // Apply, followed by a date range item.
            FilterScreen(
                provideInstantTicketViewModel(),
                listOf(
                    FilterSubtitleItem("Введіть дати білетів і натисніть «Застосувати»", false),
                    FilterDateRangeItem("", true),
                ),
            )
        }
    }
}

@Composable
fun InstantTicketScreen(instantTicketViewModel: InstantTicketViewModel) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state and the list recomposes whenever the view model emits.
    val refreshing by instantTicketViewModel.refreshing.collectAsStateWithLifecycle()
    val tickets by instantTicketViewModel.tickets.collectAsStateWithLifecycle()
    PullRefresh(
        refreshing = refreshing,
        onRefresh = instantTicketViewModel::refresh,
        content = {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The view model doubles as the filter view model here, and
                // InstantTicketViewModelImpl reads filterDateFrom and filterDateTo from that same
                // object when it fetches.
                ScreenTitle(title = "Миттєві лотереї", filterViewModel = instantTicketViewModel)
                LazyColumnScrollable(
                    contentPadding = PaddingValues(
                        horizontal = 16.dp
                    ),
                    emptyColumnState = EmptyColumnState(
                        imageRes = SharedR.drawable.ic_cat_cup,
                        text = "У вас ще немає білетів",
                        loading = refreshing,
                        enabled = tickets.isEmpty()
                    ),
                    onScrollEnd = instantTicketViewModel::loadNext,
                    content = {
                        items(tickets.size) {
                            InstantTicketItem(ticket = tickets[it])
                            // Gaps go only between cards: with three tickets, indices 0 and 1 get
                            // an 8 dp spacer and index 2, the last one, gets none.
                            if (it != tickets.lastIndex) {
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                        item {
                            // This trailing 16 dp item keeps the last card off the bottom edge,
                            // and it is added even when the list is empty.
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                )
            }
        }
    )
}

@Composable
fun InstantTicketItem(
    modifier: Modifier = Modifier,
    ticket: InstantTicket,
) {
    val navController = LocalHomeNavigation.current
    // rememberSaveable keeps the expanded flag across configuration changes. It is keyed on the
    // ticket id, so a row that comes to hold another ticket when the list changes starts collapsed.
    val expanded = rememberSaveable(ticket.id){mutableStateOf(false)}
    // The toggle lambda is remembered per state object, so recompositions reuse it until a new
    // ticket id creates a new expanded state.
    val onToggle = remember(expanded) { {
       expanded.value = !expanded.value
    } }
    // The whole card is the click target, so tapping anywhere on it, not only on the expand icon,
    // flips expanded.
    Column(
        modifier = modifier
            .background(LocalTheme.current.type1, RoundedCornerShape(16.dp))
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .click(onClick = onToggle)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleBlitzImage(
                imageUrl = ticket.imageUrl ?: "",
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Spacer(modifier = Modifier.height(8.dp))
                TextResizable(
                    text = ticket.date,
                    style = TextStyle.bodySmallBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextResizable(
                    text = ticket.time,
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The weighted spacer takes the leftover width, which pushes the status badge and the
            // expand icon to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Any win above zero counts as a win: 25.0 gives WIN, while 0.0 or a negative value
            // gives LOSE.
            BlitzTicketStatusItem(
                status = if (ticket.win > 0.0) BlitzTicketStatus.WIN else BlitzTicketStatus.LOSE,
                win = ticket.win
            )
            Spacer(modifier = Modifier.width(16.dp))
            ExpandIcon(expanded = expanded.value)
        }
        // The details animate height and opacity together whenever expanded changes, and they are
        // composed only while visible or while animating.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column {
                Spacer(modifier = Modifier.height(16.dp))
                TextResizable(
                    text = "Вартість: ${ticket.amount.formatMoney()}",
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The tax line uses the same win check as the status badge, so it appears exactly
                // on the tickets marked WIN.
                if (ticket.win > 0.0) {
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
                    text = "Лотерея: ${ticket.name}",
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The click builds a BlitzWebScreen route in MONEY mode from the ticket's game id,
                // orientation and name. The guard compares the current route both with that
                // screen's qualified name and with the graph route registered for it in navGraphs,
                // so a tap made while the game is already showing does nothing.
                TextButton(
                    text = "Перейти до гри",
                    style = TextStyle.bodySmallLink,
                    defaultColor = LocalTheme.current.text,
                    disabledColor = LocalTheme.current.textGrey,
                    onClick = {
                        val screen = BlitzWebScreen(
                            gameId = ticket.gameId,
                            gameMode = BlitzGameMode.MONEY,
                            gameOrientation = ticket.orientation,
                            gameTitle = ticket.name,
                        )
                        val route = getRoute(navController.currentDestination)
                        val qualifiedName = BlitzWebScreen::class.qualifiedName
                        val graphRoute = navGraphs[qualifiedName] ?: ""
                        Timber.d("navigateTo: $route -> $qualifiedName")
                        // Navigate only when the game screen is not already shown
                        if (route != qualifiedName && route != graphRoute) {
                            // navDirection is shared state assigned right before navigating, so it
                            // changes only when navigation really happens.
                            navDirection = NavDirection.DEFAULT
                            // launchSingleTop stops a second copy of the game screen from being
                            // pushed when it is already on top of the back stack.
                            navController.navigate(screen) {
                                launchSingleTop = true
                            }
                        }
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
