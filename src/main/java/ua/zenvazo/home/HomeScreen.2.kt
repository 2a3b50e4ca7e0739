package ua.zenvazo.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.norrovo.app.shared.R as CoreR
import com.norrovo.app.shared.analyze.AnalyzeGraph
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.AboutScreen
import com.norrovo.app.shared.home.SupportScreen
import com.norrovo.app.shared.location.LocationGraph
import com.norrovo.app.shared.news.NewsGraph
import com.norrovo.app.shared.promo.ActionTournamentGraph
import com.norrovo.app.shared.settings.SettingsGraph
import com.norrovo.app.shared.stats.StatsScreen
import com.norrovo.app.shared.ui.Counter
import com.norrovo.app.shared.ui.ExpandIcon
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.navigatePop

import ua.zenvazo.R
import ua.zenvazo.blitz.ticket.BlitzTicketGraph
import ua.zenvazo.blitz.ticket.InstantTicketGraph
import ua.zenvazo.core.AppMode
import ua.zenvazo.favorite.FavoritesGraph
import ua.zenvazo.limit.LimitScreen
import ua.zenvazo.messages.MessagesGraph
import ua.zenvazo.messages.MessagesViewModel
import ua.zenvazo.order.OrderGraph
import ua.zenvazo.scanner.ScannerGraph
import ua.zenvazo.ticket.TicketGraph
import ua.zenvazo.user.UserGraph
import ua.zenvazo.user.UserViewModel
import ua.zenvazo.utils.showAuthorizeDialog
import ua.zenvazo.utils.showLogoutDialog

/**
 * Drawer menu with three groups of items. Groups are split by a line, and the last group is
 * followed by the version label. Items that need authorization are routed differently for guests.
 */
@Composable
fun NavMenu(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    userViewModel: UserViewModel,
    messagesViewModel: MessagesViewModel,
    settingsCounter: Int,
    onCloseMenu: () -> Unit,
) {
    val context = LocalContext.current
    val mainNavigation = LocalMainNavigation.current

    // The flow is collected only while the lifecycle is at least STARTED, so the badge can lag
    // until the screen is visible again.
    val messagesNewCount by messagesViewModel.messagesNewCount.collectAsStateWithLifecycle()

    // The number of invalid profile fields is shown as the badge on the profile item.
    val invalidFields by userViewModel.userState.invalidFields
    // The expanded item is keyed by its text, so texts must stay unique across all groups.
    // rememberSaveable keeps the choice across configuration changes, and an empty name means
    // nothing is expanded.
    var expandedItemName by rememberSaveable { mutableStateOf("") }

    // These lists are rebuilt on every recomposition, so counts and captured values always come
    // from the current state.
    val menuItems =
        listOf(
            NavMenuItem(
                iconRes = R.drawable.ic_profile,
                text = "Профіль",
                count = invalidFields,
                needAuthorization = true,
                onClick = { navController.navigatePop(UserGraph) },
            ),
            NavMenuItem(
                iconRes = CoreR.drawable.ic_notification,
                text = "Сповіщення",
                count = messagesNewCount,
                needAuthorization = true,
                onClick = { navController.navigatePop(MessagesGraph) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_order,
                text = "Мої замовлення",
                needAuthorization = true,
                onClick = { navController.navigatePop(OrderGraph) },
            ),
            NavMenuItem(
                iconRes = CoreR.drawable.ic_tournament,
                text = "Акції, турніри",
                needAuthorization = false,
                onClick = { navController.navigatePop(ActionTournamentGraph) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_ticket,
                text = "Мої білети",
                needAuthorization = true,
                expandedItems =
                    listOf(
                        NavMenuExpandedItem(
                            text = "1. Тиражні лотереї",
                            onClick = { navController.navigatePop(TicketGraph) },
                        ),
                        NavMenuExpandedItem(
                            text = "2. Миттєві лотереї",
                            onClick = { navController.navigatePop(InstantTicketGraph) },
                        ),
                        NavMenuExpandedItem(
                            text = "3. Бліц лото",
                            onClick = { navController.navigatePop(BlitzTicketGraph) },
                        ),
                    ),
            ),
        )

    val myCheckItems =
        listOf(
            NavMenuItem(
                iconRes = R.drawable.ic_heart,
                text = "Улюблені комбінації",
                needAuthorization = true,
                onClick = { navController.navigatePop(FavoritesGraph) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_scan_ticket,
                text = "Перевірка білетів",
                needAuthorization = true,
                onClick = { navController.navigatePop(ScannerGraph) },
            ),
            NavMenuItem(
                iconRes = CoreR.drawable.ic_combination,
                text = "Перевірити комбінації",
                needAuthorization = true,
                onClick = { navController.navigatePop(AnalyzeGraph) },
            ),
            NavMenuItem(
                iconRes = CoreR.drawable.ic_statistics,
                text = "Статистика",
                needAuthorization = false,
                onClick = { navController.navigatePop(StatsScreen()) },
            ),
        )

    val menuItems2 =
        listOf(
            NavMenuItem(
                iconRes = CoreR.drawable.ic_news,
                text = "Новини",
                needAuthorization = false,
                onClick = { navController.navigatePop(NewsGraph) },
            ),
            NavMenuItem(
                iconRes = CoreR.drawable.ic_gps,
                text = "Пункти розповсюдження",
                needAuthorization = false,
                onClick = { navController.navigatePop(LocationGraph) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_responsible_game,
                text = "Відповідальна гра",
                needAuthorization = true,
                onClick = { navController.navigatePop(LimitScreen) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_about,
                text = "Про УНЛ",
                needAuthorization = false,
                onClick = { navController.navigatePop(AboutScreen) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_settings,
                text = "Налаштування додатку",
                count = settingsCounter,
                needAuthorization = false,
                onClick = { navController.navigatePop(SettingsGraph) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_support,
                text = "Підтримка",
                needAuthorization = false,
                onClick = { navController.navigatePop(SupportScreen) },
            ),
            NavMenuItem(
                iconRes = R.drawable.ic_logout,
                text = "Вийти",
                needAuthorization = true,
                closeMenuOnClick = false,
                onClick = {
                    context.showLogoutDialog(true)
                },
                onGuestClick = {
                    AppMode.removeGuest()
                    mainNavigation.popBackStack()
                },
            ),
        )

    // The order here is the on-screen order. The separator and version placement below depend on
    // each group's index in this list.
    val menus =
        listOf(
            menuItems,
            myCheckItems,
            menuItems2,
        )

    // The menu can be taller than the screen, so the whole column scrolls.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda parameter shadows the outer menuItems list inside this loop.
        menus.forEachIndexed { index, menuItems ->
            menuItems.forEach { menuItem ->
                val isExpanded = expandedItemName == menuItem.text

                NavigationDrawerItem(
                    label = {
                        Text(text = menuItem.text, color = LocalTheme.current.text, style = TextStyle.body2)
                    },
                    selected = false,
                    badge = {
                        if (menuItem.isExpandable) {
                            ExpandIcon(expanded = isExpanded, color = LocalTheme.current.textGrey)
                        }
                    },
                    onClick = {
                        when {
                            // This branch comes before the guest check, so anyone can toggle an
                            // expandable item even when it needs authorization.
                            menuItem.isExpandable -> {
                                // If any item is expanded, this click collapses it instead of
                                // switching to the clicked item.
                                val newExpandedItemName = if (expandedItemName == "") menuItem.text else ""
                                expandedItemName = newExpandedItemName
                            }

                            // Guests get the authorization dialog unless the item has its own guest action
                            AppMode.isGuest() && menuItem.needAuthorization -> {
                                // A local copy lets the nullable property be smart-cast before it
                                // is called.
                                val onGuestClick = menuItem.onGuestClick
                                if (onGuestClick == null) {
                                    // The menu stays open here, so the dialog shows over the
                                    // drawer.
                                    context.showAuthorizeDialog(true)
                                } else {
                                    // Only the logout item defines this, so a guest leaves guest
                                    // mode and the main navigation pops back.
                                    onGuestClick()

                                    // Logout sets closeMenuOnClick to false, so the menu is not
                                    // closed after the guest action either.
                                    if (menuItem.closeMenuOnClick) {
                                        onCloseMenu()
                                    }
                                }
                            }

                            else -> {
                                // Reached by signed-in users, or by guests on items that do not
                                // need authorization.
                                menuItem.onClick()
                                // Logout keeps the menu open and only shows its dialog.
                                if (menuItem.closeMenuOnClick) {
                                    onCloseMenu()
                                }
                            }
                        }
                    },
                    shape = RectangleShape,
                    colors = NavigationDrawerItemDefaults.colors(selectedContainerColor = LocalTheme.current.blue),
                    icon = {
                        if (menuItem.count == 0) {
                            // A count of 0 means no badge. Both branches use the same 36 dp box so
                            // icons and labels line up whether or not a badge is shown.
                            Box(Modifier.size(36.dp), contentAlignment = Alignment.TopStart) {
                                Image(
                                    imageVector = ImageVector.vectorResource(menuItem.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    colorFilter = ColorFilter.tint(LocalTheme.current.text),
                                )
                            }
                        } else {
                            // Any non-zero count, including a negative one, shows the counter.
                            Box(Modifier.size(36.dp), contentAlignment = Alignment.TopStart) {
                                Image(
                                    imageVector = ImageVector.vectorResource(menuItem.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    colorFilter = ColorFilter.tint(LocalTheme.current.text),
                                )

                                // The counter overlaps the icon's top-right corner inside the 36
                                // dp box.
                                Counter(
                                    modifier = Modifier.align(Alignment.TopEnd),
                                    count = menuItem.count,
                                )
                            }
                        }
                    },
                )

                // Sub-items are laid out only while their parent is expanded, and they animate in
                // and out vertically.
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This list is empty for items that are not expandable, so the column has
                        // no children.
                        for (item in menuItem.expandedItems) {
                            // Sub-items always close the menu after their action and skip the
                            // guest check. The 36 dp spacer used as the icon lines their labels up
                            // with the parent labels.
                            NavigationDrawerItem(
                                label = {
                                    Text(
                                        item.text,
                                        color = LocalTheme.current.text,
                                        style = TextStyle.body2,
                                    )
                                },
                                selected = false,
                                onClick = {
                                    item.onClick()
                                    onCloseMenu()
                                },
                                icon = {
                                    Spacer(Modifier.size(36.dp))
                                },
                                shape = RectangleShape,
                                colors =
                                    NavigationDrawerItemDefaults.colors(
                                        selectedContainerColor =
                                            LocalTheme
                                                .current
                                                .blue,
                                    ),
                            )
                        }
                    }
                }
            }

            // The version label and bottom space appear only after the last group. Every other
            // group ends with a separator line.
            if (index == menus.lastIndex) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The weighted spacer pushes the version text to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "Версія додатку 0.144",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmall,
                    )
                    // Keeps the version text 16 dp from the end edge.
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // Leaves 64 dp of empty space below the version label at the end of the scroll.
                Spacer(Modifier.height(64.dp))
            } else {
                // The 16 dp horizontal padding insets the separator from both edges of the drawer.
                HorizontalLine(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
