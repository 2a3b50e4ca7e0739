/*
 * Builds the navigation chrome of the home area with Compose: a side drawer menu, a bottom
 * navigation bar, a top bar that changes with the view model's bar state, a user header and a
 * balance wallet pill. Most actions check AppMode. Guests are held back from items that need
 * authorization, and the camera button, ID line and wallet are shown only in some modes.
 * HomeViewModel holds the shared state: the bottom and top bar variants, the animated bottom bar
 * value and the check mode flag. A DrawerState is shared by the bottom bar and the user header,
 * and both close the drawer from a coroutine scope after navigating. Navigation goes to two
 * controllers: destinations inside home go to the passed NavHostController or LocalHomeNavigation,
 * and guest exit and auth screens go to LocalMainNavigation.
 */
package ua.zenvazo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.settings.AppUpdateScreen
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.norrovo.app.shared.R as CoreR
import com.norrovo.app.shared.analyze.AnalyzeGraph
import com.norrovo.app.shared.core.LocalMainNavigation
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
import com.norrovo.app.shared.utils.navigatePop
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.norrovo.app.shared.core.VibroType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.R as SharedR
import com.norrovo.app.shared.ui.CircleBox
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ImagePickerBottomSheet
import com.norrovo.app.shared.ui.ResourceImage
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.showPopup
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.alpha
import com.norrovo.app.shared.home.BottomBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.results.ResultGraph
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.shadowBlurred
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.shop.ShopScreen
import android.content.Context
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.ui.BackButton
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.SmallPrimaryButton
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.draw.scale
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.balance.BalanceGraph

// Version row: shows a check mark when the app is up to date, otherwise
// offers a way to open the update screen.
@Composable
fun AppUpdateLayout(isLatestAppVersion: Boolean) {
    // The controller comes from LocalHomeNavigation, so the update screen is pushed onto the home
    // navigation host and not the main one.
    val navController = LocalHomeNavigation.current
    Text(text = "Версія додатку", color = LocalTheme.current.text, style = TextStyle.bodySmall)
    Spacer(modifier = Modifier.height(8.dp))
    // The whole row is clickable, but it navigates only when isLatestAppVersion is false. When the
    // app is current, a tap on the row does nothing, and the check mark is only shown.
    Row(
        modifier = Modifier.click {
            if (!isLatestAppVersion) {
                navController.navigateTo(AppUpdateScreen)
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The version label is a literal here, and the same number is written again in the NavMenu
        // footer, so both places must change together.
        Text(text = "УНЛ 0.144", color = LocalTheme.current.text, style = TextStyle.body1Bold)
        // The weighted spacer takes all free width, which pushes the check mark or the link to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        if (isLatestAppVersion) {
            Image(
                contentDescription = null,
                imageVector = ImageVector.vectorResource(R.drawable.ic_accept),
                modifier = Modifier.padding(end = 8.dp),
            )
        } else {
            // The link does the same navigation as the row's own click, so a tap on either target
            // opens AppUpdateScreen.
            TextButton(text = "Перевірити оновлення", style = TextStyle.body1Link, onClick = {
                navController.navigateTo(AppUpdateScreen)
            })
        }
    }
}

/**
 * Rebuilds three groups of NavMenuItem on every recomposition and renders them in order in one
 * scrolling column, with dividers between groups and a version footer after the last. onCloseMenu
 * is called after an action only when the item's closeMenuOnClick flag allows it, except for
 * sub-items, which always close the menu.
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
    // The context is used only to show the logout and authorization dialogs.
    val context = LocalContext.current
    // mainNavigation is the outer controller, separate from the navController parameter. Only the
    // guest logout action uses it, to pop back out of the home area.
    val mainNavigation = LocalMainNavigation.current

    // The unread message count is collected only while the lifecycle is at least STARTED, and it
    // becomes the badge on the notifications item.
    val messagesNewCount by messagesViewModel.messagesNewCount.collectAsStateWithLifecycle()

    // invalidFields is read by delegation from a state in userState, so a change recomposes the
    // menu and updates the profile item's badge.
    val invalidFields by userViewModel.userState.invalidFields
    // This holds the text of the expanded item, or an empty string when nothing is expanded. It is
    // matched against labels, so expansion depends on labels being unique. rememberSaveable keeps
    // it across configuration changes.
    var expandedItemName by rememberSaveable { mutableStateOf("") }

    // The first group holds account items. Those with needAuthorization = true are intercepted for
    // guests in the click handler below. The tickets item has expandedItems, so tapping it toggles
    // its sub-list and does not navigate.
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

    // The second group holds checking tools. Only the statistics item is open to guests, and
    // StatsScreen is built as a new route instance on each click.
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

    // The third group holds information and settings items. The settings badge comes from
    // settingsCounter. The logout item keeps the menu open because it shows a dialog, and for
    // guests its onGuestClick leaves guest mode and pops the main controller.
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

    // The order of this list sets both the on-screen order and the index test that decides between
    // a divider and the footer.
    val menus =
        listOf(
            menuItems,
            myCheckItems,
            menuItems2,
        )

    // verticalScroll is needed because the three groups together can be taller than the drawer.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda parameter shadows the outer menuItems value, so inside this loop the name
        // means the current group.
        menus.forEachIndexed { index, menuItems ->
            menuItems.forEach { menuItem ->
                val isExpanded = expandedItemName == menuItem.text

                // selected is always false, so no item is drawn in its selected style. The state
                // that is visible comes from the badge, the counter and the expand icon.
                NavigationDrawerItem(
                    label = {
                        Text(text = menuItem.text, color = LocalTheme.current.text, style = TextStyle.body2)
                    },
                    selected = false,
                    badge = {
                        if (menuItem.isExpandable) {
                            // Only expandable items get the arrow, and it flips with isExpanded.
                            ExpandIcon(expanded = isExpanded, color = LocalTheme.current.textGrey)
                        }
                    },
                    onClick = {
                        when {
                            // The expandable case comes first, so guests can open the tickets
                            // group. The sub-items check authorization themselves. Example: if
                            // expandedItemName is empty, tapping the tickets item sets it to that
                            // label; tapping again finds a non-empty name and resets it to empty.
                            menuItem.isExpandable -> {
                                val newExpandedItemName = if (expandedItemName == "") menuItem.text else ""
                                expandedItemName = newExpandedItemName
                            }

                            // Guests get the authorization dialog unless the item has its own guest action
                            AppMode.isGuest() && menuItem.needAuthorization -> {
                                // Copying to a local value lets the nullable function property
                                // smart-cast before it is called.
                                val onGuestClick = menuItem.onGuestClick
                                if (onGuestClick == null) {
                                    // The dialog is shown without calling onCloseMenu, so the
                                    // drawer stays open behind it.
                                    context.showAuthorizeDialog(true)
                                } else {
                                    onGuestClick()

                                    // For the logout item this flag is false, so a guest leaving
                                    // the app does not close the drawer first.
                                    if (menuItem.closeMenuOnClick) {
                                        onCloseMenu()
                                    }
                                }
                            }

                            else -> {
                                // This case is reached for signed-in users and for items that need
                                // no authorization.
                                menuItem.onClick()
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
                            // This is the zero-count case. The icon sits in a fixed 36 dp box so
                            // that the labels line up with the rows that carry a counter.
                            Box(Modifier.size(36.dp), contentAlignment = Alignment.TopStart) {
                                Image(
                                    imageVector = ImageVector.vectorResource(menuItem.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    colorFilter = ColorFilter.tint(LocalTheme.current.text),
                                )
                            }
                        } else {
                            // For any count other than zero, including a negative one, the same
                            // box gets a Counter overlaid at its top end corner.
                            Box(Modifier.size(36.dp), contentAlignment = Alignment.TopStart) {
                                Image(
                                    imageVector = ImageVector.vectorResource(menuItem.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    colorFilter = ColorFilter.tint(LocalTheme.current.text),
                                )

                                // Counter receives the raw count and does its own formatting.
                                Counter(
                                    modifier = Modifier.align(Alignment.TopEnd),
                                    count = menuItem.count,
                                )
                            }
                        }
                    },
                )

                // Every item gets this block. Items without sub-items render an empty column, and
                // it is visible only for the item whose label matches expandedItemName.
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        for (item in menuItem.expandedItems) {
                            // Sub-items close the menu after their action, and guests get the
                            // parent's authorization dialog. The 36 dp spacer used as the icon
                            // lines their labels up with the parent labels.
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
                                    if (AppMode.isGuest() && menuItem.needAuthorization) {
                                        // The check uses the parent's needAuthorization flag,
                                        // because sub-items carry no flag of their own.
                                        context.showAuthorizeDialog(true)
                                    } else {
                                        item.onClick()
                                        // Sub-items close the menu without checking
                                        // closeMenuOnClick.
                                        onCloseMenu()
                                    }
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

            // With three groups, indexes 0 and 1 get a divider and index 2 gets the footer, so no
            // divider is drawn after the last group.
            if (index == menus.lastIndex) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The weighted spacer pushes the version label to the right edge, and the 16
                    // dp spacer after it keeps it off the border.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "Версія додатку 0.144",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmall,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // The 64 dp spacer leaves blank room at the end of the scroll so that the footer
                // is not the last pixel row.
                Spacer(Modifier.height(64.dp))
            } else {
                HorizontalLine(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

// Read the current value of a NavMenu state holder.
private fun MutableIntState.currentIntValue(): Int = this.value

/**
 * Returns the string the holder currently contains, in the same way as the Int reader above.
 */
private fun MutableState<String>.currentStringValue(): String = this.value

/**
 * Renders one bottom bar slot. Selection chooses the text color and the icon resource, and the
 * click modifier takes a single tap, a double tap and a haptic type. A counter badge appears when
 * the count is positive.
 */
@Composable
internal fun BottomBarItem(modifier: Modifier = Modifier, state: BottomBarItemState, enabled: Boolean) {
    val theme = LocalTheme.current
    val textColor: Color
    val iconRes: Int
    // A selected item gets the blue text color and its own selected icon. An unselected item uses
    // the default text color and the plain icon.
    if (state.selected) {
        textColor = theme.textBlue
        iconRes = state.selectedIconRes
    } else {
        textColor = theme.text
        iconRes = state.iconRes
    }
    // The click modifier is chained onto the caller's modifier, so the weight set by BottomBar is
    // kept. When enabled is false, taps are ignored.
    val clickModifier = modifier.click(
        onClick = state.onClick,
        color = theme.textBlue,
        enabled = enabled,
        onDoubleClick = state.onDoubleClick,
        type = VibroType.VERY_SMALL_CLICK
    )

        Box(modifier = clickModifier, contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Selected icons are drawn with no color filter, so they keep their own colors,
                // while unselected icons are tinted with the text color.
                Image(
                    modifier = Modifier.size(22.dp),
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    colorFilter = if (state.selected) null else ColorFilter.tint(textColor)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = state.text,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle.menu
                )
            }
            // The badge is drawn only for positive counts. The 24 dp start padding moves it from
            // the top center to beside the icon.
            if (state.count > 0) Counter(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 24.dp), state.count
            )
        }
}

// Draws the user's picture: a circular image with initials as fallback, and a
// button that opens the image picker when the full app mode is active.
@Composable
fun UserImage(modifier: Modifier = Modifier, userViewModel: UserViewModel) {
    // The context is passed to saveImage when a picked image is stored.
    val context = LocalContext.current
    // The collected user supplies the name and surname for the initials fallback.
    val user = userViewModel.user.collectAsStateWithLifecycle()
    // remember without keys keeps the imageUri holder from the first composition. Its value is
    // read at each composition below.
    val imagePath = remember { userViewModel.userState.imageUri }
    // The same MutableState object is passed to ImagePickerBottomSheet, which takes the holder
    // itself and not a value.
    var showImagePicker = remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The avatar is a quarter of the screen width, so a 400 dp wide screen gives 100 dp. The
        // background is drawn before the clip, so the circle fill shows behind a transparent or
        // failed image.
        ResourceImage(
            modifier = Modifier.align(Alignment.Center).size(LocalConfiguration.current.screenWidthDp.dp / 4).background(
                LocalTheme.current.wallet,
                shape = CircleShape
            ).clip(CircleShape),
            url = imagePath.value,
            contentScale = ContentScale.Crop,
            onError = {
                Text(
                    modifier = Modifier.padding(top = 28.dp),
                    text = user.value.let { user ->
                        var abbreviation = ""
                        // The initials are built from the first letter of the name and the first
                        // letter of the surname, each upper-cased and skipped when empty. Example:
                        // name "ann" and surname "lee" give "AL", and name "ann" with an empty
                        // surname gives "A".
                        abbreviation += if (user.name.isNotEmpty()) {user.name[0].uppercaseChar()} else {""}
                        abbreviation += if (user.surname.isNotEmpty()) {user.surname[0].uppercaseChar()} else {""}
                        abbreviation
                    },
                    color = LocalTheme.current.textBlueWhite,
                    fontWeight = FontWeight.W400,
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center
                )
            }
        )
        // Only full mode gets the camera button, so the picker cannot be opened in other modes.
        if (AppMode.isFull())
            CircleBox(
                modifier = Modifier.align(Alignment.BottomEnd).size(28.dp).padding(bottom = 2.dp),
                onClick = remember { { showImagePicker.value = true } },
                contentPadding = PaddingValues(6.dp),
                defaultColor = Colors.blue1,
                pressColor = Colors.blue1,
                content = {
                    Image(
                        imageVector = ImageVector.vectorResource(SharedR.drawable.ic_menu_camera),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LocalTheme.current.textBlueWhite)
                    )
                }
            )
    }


    // The sheet sits outside the Box, so it does not use the avatar's layout. A picked URI goes
    // straight to saveImage on the view model.
    ImagePickerBottomSheet(
        show = showImagePicker,
        onPick = { uri ->
            userViewModel.saveImage(context, uri)
        }
    )
}

// Shows the user's name and, in full app mode, an ID line that copies the ID on click.
@Composable
fun UserTitle(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    idColor: Color = Colors.text,
    nameColor: Color = Colors.text
) {
    // The user is collected with the lifecycle, so the name and ID update while the screen is
    // started.
    val user = userViewModel.user.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The clipboard manager is taken from composition locals and used only by the ID row's click.
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the name is shown here, and the surname is used only for the avatar initials.
        Text(
            text = user.value.name,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            style = TextStyle.body1Bold,
            textAlign = TextAlign.Start,
            color = nameColor
        )

        // The ID row and its copy action exist only in full mode. In other modes the column holds
        // just the name.
        if (AppMode.isFull()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .click(
                        color = idColor,
                        onClick = {
                            clipboardManager.setText(
                                AnnotatedString(user.value.id.toString())
                            )
                            context.showPopup(
                                Popup(
                                    type = PopupType.SUCCESS,
                                    message = "Скопійовано ${user.value.id}"
                                )
                            )
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label and the copied text both use user.value.id read when the click
                // happens, so the popup shows the same ID that was put on the clipboard.
                Text(
                    text = "Ваш ID: ${user.value.id}",
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    style = TextStyle.body2,
                    color = idColor,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The copy icon is tinted with idColor so that it matches the ID text.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_copy),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(idColor)
                )
            }
        }
    }
}

/**
 * Puts the avatar and the title side by side. Its white defaults differ from UserTitle's own
 * text-colored defaults, so callers that rely on the defaults get different colors from each.
 */
@Composable
fun UserProfile(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    idColor: Color = Colors.white,
    nameColor: Color = Colors.white
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        UserImage(Modifier.padding(top = 8.dp, end = 8.dp), userViewModel)
        // The title has 24 dp of top padding against the avatar's 8 dp, so the name starts lower
        // than the top of the picture.
        UserTitle(Modifier.padding(start = 8.dp, top = 24.dp), userViewModel, idColor, nameColor)
    }
}

/**
 * Lays out the drawer header with ConstraintLayout: the profile is pinned top, start and bottom,
 * and the wallet is pinned top and end. A tap on the wallet closes the drawer, and BalanceWallet's
 * own click then handles navigation.
 */
@Composable
fun UserHeader(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    balance: Double,
    navController: NavHostController,
    drawerState: DrawerState
) {
    // drawerState.close() is a suspend function, so it is launched in a scope tied to this
    // composition.
    val coroutineScope = rememberCoroutineScope()
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalTheme.current.navDrawer)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // Both references are created on every pass, but balanceWallet is attached only when the
        // wallet is shown.
        val (profile, balanceWallet) = createRefs()
        UserProfile(
            Modifier.constrainAs(profile) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            userViewModel = userViewModel
        )
        Spacer(modifier = Modifier.width(24.dp))
        // The wallet appears only in full mode. In other modes the profile alone fills the header.
        if (AppMode.isFull()) {
            BalanceWallet(
                Modifier.constrainAs(balanceWallet) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                balance = balance,
                navController = navController,
                onClick = {
                    coroutineScope.launch { drawerState.close() }
                }
            )
        }
    }
}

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
    // The scope is used for the suspend drawer calls in the close and toggle lambdas.
    val coroutineScope = rememberCoroutineScope()

    // Animatable starts at 1, so the bar is fully visible before the first effect runs.
    val alpha = remember { Animatable(1f) }
    // The value is true for every state except None and System, and it is passed as enabled, so
    // items stop taking taps in those two states even while the bar is still fading.
    val deselectedAlpha = state != BottomBar.None && state != BottomBar.System
    // Fades the bar in or out whenever the animated bottom bar state changes
    LaunchedEffect(homeViewModel.animatedBottomBar.value) {
        // The new value is copied into bottomBar before the fade starts, so the direction logic
        // below sees the new state straight away. A new key restarts the effect, which cancels any
        // fade still running.
        val newState = homeViewModel.animatedBottomBar.value
        homeViewModel.bottomBar.value = newState
        // Visible states fade to 1 and None or System fade to 0, each over 1000 ms.
        alpha.animateTo(
            targetValue = if (newState != BottomBar.None && newState != BottomBar.System) 1f else 0f,
            animationSpec = tween(1000),
        )
    }

    // The drawer is closed after each navigation so that the destination is not hidden behind the
    // open drawer.
    val onMenuClose: () -> Unit = { coroutineScope.launch { drawerState.close() } }

    // The toggle reads isClosed when the tap happens, so the same button opens a closed drawer and
    // closes an open one.
    val onMenuToggle: () -> Unit = {
        coroutineScope.launch { if (drawerState.isClosed) drawerState.open() else drawerState.close() }
    }

    // The lambda is remembered per MutableState instance and only sets the trigger to true. It is
    // used as the home item's double-tap action in both modes.
    val onLotteryDoubleClicked = remember(doubleClickTrigger) { { doubleClickTrigger.value = true } }

    val onMenuToggleRemember = remember(onMenuToggle) { { onMenuToggle() } }

    // Results always navigates with DEFAULT direction, sets the Results state and closes the
    // drawer. Guest and full mode share this same lambda.
    val onResultsNavigate: () -> Unit = {
        navController.navigatePop(
            route = ResultGraph,
            direction = NavDirection.DEFAULT
        )
        onSelected(BottomBar.Results)
        onMenuClose()
    }
    // Guests get three items (home, results, menu) and other users get five (adding tickets and
    // the cart), and each list is built fresh on every recomposition.
    val items = if (AppMode.isGuest()) {
        val homeIcon = R.drawable.ic_home
        val homeIconSelected = R.drawable.ic_home_selected
        // Home and results count as selected only while the drawer is closed, and the menu item
        // counts as selected when the drawer is open, so opening the drawer moves the highlight to
        // the menu.
        val homeSelected = (state is BottomBar.Home && drawerState.isClosed)
        // The direction depends on homeViewModel.bottomBar and not on the state parameter.
        // Example: a guest on Results taps home, Results is in the list, and the direction is
        // BACKWARD.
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
        // In full mode, Tickets, Shop and Results all lie to the right of home, so coming from any
        // of them goes BACKWARD and anything else goes FORWARD.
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
        // Tickets goes BACKWARD only from Shop or Results. Example: from Home, bottomBar is Home,
        // which is not in the list, so the direction is FORWARD.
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
        // The unselected cart icon comes from the shared resources and the selected one from the
        // app resources.
        val orderIcon = SharedR.drawable.ic_shop
        val orderIconSelected = R.drawable.ic_order_selected
        val orderSelected = state is BottomBar.Shop && drawerState.isClosed
        // The cart goes BACKWARD only from Results, the one tab to its right. It navigates to a
        // new ShopScreen() route instance each time.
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

    // At alpha 0 the row leaves composition entirely, so it takes no space and no taps. At any
    // value above 0 it is drawn with that alpha.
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
            // Each item takes a weight of 1 divided by the count, which gives equal widths: 0.2
            // each with five items and about 0.33 each with three.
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

// The HomeBar composable draws the bar for the current state: it sets the
// background gradient, then lays out the logo, the check-mode and guest buttons, the back
// controls, the wallet and the custom content for each kind of bar.
@Composable
fun HomeBar(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    backgroundGradient: MutableState<GradientLinear>,
    balance: Double,
    navController: NavHostController,
    onBackPressed : (Context) -> Unit
) {
    // The main controller is used only by the guest login and registration buttons.
    val navigation = LocalMainNavigation.current
    // remember keeps the view model's State holders, and reading them by delegation subscribes
    // this composable to their changes.
    val homeBar by remember { homeViewModel.homeBar }
    val checkMode by remember { homeViewModel.checkMode }

    // The delegated value is copied to a local so that the is checks below can smart-cast it.
    val currentHomeBar = homeBar

    // The early return skips the gradient assignment, so for None the background keeps whatever
    // gradient the last bar set.
    if (currentHomeBar == HomeBar.None) {
        return
    }

    // Game bars supply their own gradient and every other variant resets it to Gradients.blue1.
    // The state is written during composition, on each pass that reaches this point.
    backgroundGradient.value = when (currentHomeBar) {
        is HomeBar.Game -> { currentHomeBar.gradient }
        else -> Gradients.blue1
    }

    // Content bars draw only their own content, and the modifier parameter is not applied to them.
    if (currentHomeBar is HomeBar.Content) {
        currentHomeBar.content()
    }
    else if (currentHomeBar is HomeBar.Home) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is fixed at 127 dp wide and scales its height to fit.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_unl_logo_with_text_dark),
                contentDescription = null,
                modifier = Modifier
                    .width(127.dp)
                    .padding(top = 4.dp),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.weight(1f))

            // In check mode the right side holds a single text button that calls
            // toggleCheckMode(false) in place of the guest buttons or the wallet.
            if (checkMode) {
                TextButton(
                    onClick = { homeViewModel.toggleCheckMode(false) },
                    text = "\u0412\u0456\u0434\u043c\u0456\u043d\u0438\u0442\u0438",
                    style = TextStyle.body1,
                    defaultColor = Colors.white,
                    pressedColor = Colors.white
                )
            }
            else {
                // Both guest buttons leave guest mode before pushing AuthScreen onto the main
                // controller, one with the LOGIN route and one with the REGISTER route.
                if(AppMode.isGuest()){
                    SmallPrimaryButton(onClick = {
                        AppMode.removeGuest()
                        navigation.navigatePop(AuthScreen(AuthScreen.Route.LOGIN))
                    }, text = "\u0412\u0445\u0456\u0434")
                    Spacer(modifier = Modifier.width(4.dp))
                    SmallPrimaryButton(onClick = {
                        AppMode.removeGuest()
                        navigation.navigatePop(AuthScreen(AuthScreen.Route.REGISTER))
                    }, text = "\u0420\u0435\u0454\u0441\u0442\u0440\u0430\u0446\u0456\u044f")
                } else {
                    // This branch tests only that the user is not a guest, unlike the isFull
                    // checks used elsewhere.
                    BalanceWallet(balance = balance, navController = navController)
                }
            }
        }
    }
    else if (currentHomeBar is HomeBar.Back) {
        // Only this back variant gives BackButton an extra 4 dp of vertical padding. The other
        // back bars use the button's own default spacing.
        Row(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                modifier = Modifier.padding(vertical = 4.dp),
                navController = navController,
                onBackPressed = onBackPressed
            )

            Spacer(modifier = Modifier.weight(1f))

            // Outside check mode this bar has nothing to the right of the back button.
            if (checkMode) {
                TextButton(
                    onClick = { homeViewModel.toggleCheckMode(false) },
                    text = "\u0412\u0456\u0434\u043c\u0456\u043d\u0438\u0442\u0438",
                    style = TextStyle.body1,
                    defaultColor = Colors.white,
                    pressedColor = Colors.white
                )
            }
        }
    }
    else if (currentHomeBar is HomeBar.BackWallet) {
        // This variant adds the wallet, but only in full mode, and the check mode button takes its
        // place when it is active.
        Row(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                navController = navController,
                onBackPressed = onBackPressed
            )

            Spacer(modifier = Modifier.weight(1f))

            if (checkMode) {
                TextButton(
                    onClick = { homeViewModel.toggleCheckMode(false) },
                    text = "\u0412\u0456\u0434\u043c\u0456\u043d\u0438\u0442\u0438",
                    style = TextStyle.body1,
                    defaultColor = Colors.white,
                    pressedColor = Colors.white
                )
            }
            else if(AppMode.isFull()) {
                BalanceWallet(balance = balance, navController = navController)
            }
        }
    }
    else if (currentHomeBar is HomeBar.BackContent) {
        // The trailing content gets RowScope, so it can use weight and vertical alignment inside
        // the bar.
        Row(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                navController = navController,
                onBackPressed = onBackPressed
            )

            Spacer(modifier = Modifier.weight(1f))

            currentHomeBar.content(this)
        }
    }
    else if (currentHomeBar is HomeBar.Game) {
        // Game bars stack a back-and-wallet row above their own content, and the content receives
        // ColumnScope.
        Column(
            modifier = modifier
                .padding(vertical = 6.5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(
                    navController = navController,
                    onBackPressed = onBackPressed
                )

                Spacer(modifier = Modifier.weight(1f))

                // Here the wallet is shown without a mode check and uses white text on the theme's
                // game wallet color.
                BalanceWallet(
                    balance = balance,
                    navController = navController,
                    textColor = Colors.white,
                    backgroundColor = LocalTheme.current.gameWallet
                )
            }

            currentHomeBar.content(this)
        }

    }
}

/**
 * Draws a rounded pill with a wallet icon and the formatted balance, which shrinks and turns blue
 * while pressed. A tap runs the caller's onClick first and then navigates to BalanceGraph unless
 * that graph is already current.
 */
@Composable
fun BalanceWallet(
    modifier: Modifier = Modifier,
    balance: Double,
    navController: NavHostController,
    backgroundColor: Color = LocalTheme.current.wallet,
    textColor: Color = LocalTheme.current.text,
    onClick: () -> Unit = {}
) {
    // The flag is read by both animations and is handed to the click modifier as its state.
    val isPressed = remember { mutableStateOf(value = false) }

    // Color and scale both animate over 100 ms, so the press effect follows the finger with little
    // lag.
    val animateBackgroundColor by animateColorAsState(
        targetValue = if (isPressed.value) LocalTheme.current.blue else backgroundColor,
        animationSpec = tween(100)
    )
    // A pressed pill scales to 95 percent. Scale comes first in the modifier chain, so the
    // background and content shrink together.
    val animateScale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    val styleBalance = TextStyle.body2

    Row(
        modifier = modifier
            .scale(animateScale)
            .background(
                color = animateBackgroundColor,
                shape = RoundedCornerShape(16.dp)
            ).padding(
                horizontal = 16.dp,
                vertical = 6.dp
            ).click(onClick = {
                onClick()
                val route = getRoute(navController.currentDestination)
                val qualifiedName = BalanceGraph::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Navigate only when the balance graph is not already shown
                if (route != qualifiedName && route != graphRoute) {
                    // navDirection is shared by other screens and is set to DEFAULT just before
                    // navigating, so this transition uses the default animation.
                    navDirection = NavDirection.DEFAULT
                    navController.navigate(BalanceGraph, BalanceWalletSingleTop)
                }
            }, state = isPressed),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_wallet),
            contentDescription = null,
            colorFilter = ColorFilter.tint(textColor)
        )
        Spacer(Modifier.width(8.dp))
        // The balance is formatted by formatMoney and limited to one line so that the pill keeps
        // its height.
        Text(
            text = "${balance.formatMoney()}",
            color = textColor,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = styleBalance
        )
    }
}

@PreviewScreen
@Composable
fun Preview_HomeScreen() = PreviewScreen {
}

@PreviewLayout
@Composable
fun Preview_UserHeader() = PreviewLayout {
}

@PreviewLayout
@Composable
fun Preview_WalletBalance() = PreviewLayout {
}
