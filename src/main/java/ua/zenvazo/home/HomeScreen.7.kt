package ua.zenvazo.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.R as SharedR
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.BottomBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.results.ResultGraph
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.shadowBlurred
import kotlinx.coroutines.launch
import ua.zenvazo.R
import ua.zenvazo.core.AppMode
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.ticket.TicketGraph

// Builds the bottom navigation items and lays them out in a row.
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    navController: NavHostController,
    state: BottomBar,
    onSelected: (BottomBar) -> Unit,
    shopTicketCount: Int,
    drawerState: DrawerState,
    doubleClickTrigger: MutableState<Boolean>,
) {
    val coroutineScope = rememberCoroutineScope()

    val alpha = remember { Animatable(1f) }
    // Passed to each item as useBadge, so badges appear only while the state is neither None nor
    // System.
    val deselectedAlpha = state != BottomBar.None && state != BottomBar.System
    // Fades the bar in or out whenever the animated bottom bar state changes
    LaunchedEffect(homeViewModel.animatedBottomBar.value) {
        val newState = homeViewModel.animatedBottomBar.value
        // The new state is copied into bottomBar before the fade starts. The navigate lambdas read
        // bottomBar to choose a slide direction, so they see the latest value even mid-animation.
        homeViewModel.bottomBar.value = newState
        alpha.animateTo(
            targetValue = if (newState != BottomBar.None && newState != BottomBar.System) 1f else 0f,
            animationSpec = tween(1000),
        )
    }

    // Closing and opening the drawer suspend, so they run in the composition's scope. Every tab
    // navigation also closes the drawer.
    val onMenuClose: () -> Unit = { coroutineScope.launch { drawerState.close() } }

    val onMenuToggle: () -> Unit = {
        coroutineScope.launch { if (drawerState.isClosed) drawerState.open() else drawerState.close() }
    }

    // Long-pressing Home only sets the flag to true; nothing here resets it.
    val onLotteryDoubleClicked = remember(doubleClickTrigger) { { doubleClickTrigger.value = true } }

    val onMenuToggleRemember = remember(onMenuToggle) { { onMenuToggle() } }

    // Results always navigates with DEFAULT, whatever tab was active before.
    val onResultsNavigate: () -> Unit = {
        navController.navigatePop(
            route = ResultGraph,
            direction = NavDirection.DEFAULT
        )
        onSelected(BottomBar.Results)
        onMenuClose()
    }
    // Guest mode leaves out Tickets and Shop, so the bar has three items instead of five.
    val items = if (AppMode.isGuest()) {
        val homeIcon = R.drawable.ic_home
        val homeIconSelected = R.drawable.ic_home_selected
        // A tab counts as selected only while the drawer is closed. An open drawer shows Menu as
        // the single selected item.
        val homeSelected = (state is BottomBar.Home && drawerState.isClosed)
        // In guest mode Results is the only tab to the right of Home.
        val navigateHome: () -> Unit = {
            val direction =
                if (arrayOf(BottomBar.Results).contains(homeViewModel.bottomBar.value)) NavDirection.BACKWARD else NavDirection.FORWARD

            navController.navigatePop(
                route = LotteryGraph,
                direction = direction
            )
            onSelected(BottomBar.Home)
            onMenuClose()
        }
        val resultsIcon = R.drawable.ic_results
        val resultsIconSelected = R.drawable.ic_results_selected
        val resultsSelected = state is BottomBar.Results && drawerState.isClosed
        val menuIcon = R.drawable.ic_more
        val menuIconSelected = R.drawable.ic_more_selected
        // True whenever the drawer is open, regardless of state.
        val menuSelected = state is BottomBar.More || drawerState.isOpen

        listOf(
            BottomBarItemState(
                text = "Головна",
                iconRes = homeIcon,
                selectedIconRes = homeIconSelected,
                selected = homeSelected,
                onDoubleClick = onLotteryDoubleClicked,
                onClick = navigateHome
            ),
            BottomBarItemState(
                text = "Результати",
                iconRes = resultsIcon,
                selectedIconRes = resultsIconSelected,
                selected = resultsSelected,
                onClick = onResultsNavigate
            ),
            BottomBarItemState(
                text = "Меню",
                iconRes = menuIcon,
                selectedIconRes = menuIconSelected,
                selected = menuSelected,
                onClick = onMenuToggleRemember
            ),
        )
    } else {
        val homeIcon = R.drawable.ic_home
        val homeIconSelected = R.drawable.ic_home_selected
        val homeSelected = (state is BottomBar.Home && drawerState.isClosed)
        // Tabs are ordered Home, Tickets, Shop, Results, Menu. Moving to Home from any tab to its
        // right slides BACKWARD. For example, Shop to Home is BACKWARD, while None to Home is
        // FORWARD.
        val navigateHome: () -> Unit = {
            val direction =
                if (arrayOf(BottomBar.Tickets, BottomBar.Shop, BottomBar.Results).contains(homeViewModel.bottomBar.value)) NavDirection.BACKWARD else NavDirection.FORWARD

            navController.navigatePop(
                route = LotteryGraph,
                direction = direction
            )
            onSelected(BottomBar.Home)
            onMenuClose()
        }
        val ticketsIcon = R.drawable.ic_ticket
        val ticketsIconSelected = R.drawable.ic_ticket_selected
        val ticketSelected = state is BottomBar.Tickets && drawerState.isClosed
        // Only Shop and Results sit to the right of Tickets, so only those give BACKWARD.
        val navigateTickets: () -> Unit = {
            val direction =
                if (arrayOf(BottomBar.Shop, BottomBar.Results).contains(homeViewModel.bottomBar.value)) NavDirection.BACKWARD else NavDirection.FORWARD

            navController.navigatePop(
                route = TicketGraph,
                direction = direction
            )
            onSelected(BottomBar.Tickets)
            onMenuClose()
        }
        val orderIcon = SharedR.drawable.ic_shop
        val orderIconSelected = R.drawable.ic_order_selected
        val orderSelected = state is BottomBar.Shop && drawerState.isClosed
        // Only Results sits to the right of Shop.
        val navigateOrders: () -> Unit = {
            val direction =
                if (arrayOf(BottomBar.Results).contains(homeViewModel.bottomBar.value)) NavDirection.BACKWARD else NavDirection.FORWARD

            navController.navigatePop(
                route = ShopScreen(),
                direction = direction
            )
            onSelected(BottomBar.Shop)
            onMenuClose()
        }
        val resultsIcon = R.drawable.ic_results
        val resultsIconSelected = R.drawable.ic_results_selected
        val resultsSelected = state is BottomBar.Results && drawerState.isClosed
        val menuIcon = R.drawable.ic_more
        val menuIconSelected = R.drawable.ic_more_selected
        val menuSelected = state is BottomBar.More || drawerState.isOpen

        listOf(
            BottomBarItemState(
                text = "Головна",
                iconRes = homeIcon,
                selectedIconRes = homeIconSelected,
                selected = homeSelected,
                onDoubleClick = onLotteryDoubleClicked,
                onClick = navigateHome
            ),
            BottomBarItemState(
                text = "Білети",
                iconRes = ticketsIcon,
                selectedIconRes = ticketsIconSelected,
                selected = ticketSelected,
                onClick = navigateTickets
            ),
            BottomBarItemState(
                text = "Кошик",
                iconRes = orderIcon,
                selectedIconRes = orderIconSelected,
                selected = orderSelected,
                onClick = navigateOrders,
                count = shopTicketCount,
            ),
            BottomBarItemState(
                text = "Результати",
                iconRes = resultsIcon,
                selectedIconRes = resultsIconSelected,
                selected = resultsSelected,
                onClick = onResultsNavigate
            ),
            BottomBarItemState(
                text = "Меню",
                iconRes = menuIcon,
                selectedIconRes = menuIconSelected,
                selected = menuSelected,
                onClick = onMenuToggleRemember
            ),
        )
    }

    // At zero alpha the row is left out of composition entirely, so a faded-out bar takes no space
    // and receives no clicks. Because alpha starts at 1, the bar shows fully on first composition
    // until the effect below fades it.
    if (alpha.value != 0f) {
        Row(
            modifier = modifier
                .alpha(alpha.value)
                .shadowBlurred(
                    color = Colors.shadowBlue,
                    alpha = 0.08f,
                    blurRadius = 8.dp,
                )
                .background(
                    color = LocalTheme.current.background,
                    shape = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp)
                )
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each item gets an equal share of the width, e.g. 1/3 each for the three guest items
            // and 0.2 each for the five full items.
            items.forEach { item ->
                BottomBarItem(
                    modifier = Modifier
                        .weight(1f / items.size),
                    state = item,
                    enabled = deselectedAlpha
                )
            }
        }
    }
}
