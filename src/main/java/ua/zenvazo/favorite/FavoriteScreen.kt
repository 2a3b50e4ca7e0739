/*
 * Builds the favorites destination and its navigation graph. FavoriteScreen collects the
 * favorites, loading and refreshing flows from the view model and shows them in a ContextMenu list
 * that supports swipe, tap and multi-select actions. A delete dialog and an order dialog confirm
 * each action. One selectedFavoriteId state decides what the dialogs act on: an empty id means the
 * checked items, and a non-empty id means a single favorite. Tickets that the favorites view model
 * builds go to the shop view model to be ordered, and the shop's OrderTickets result clears the
 * open context action.
 */
package ua.zenvazo.favorite

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.ActionDialog
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.DeleteDialog
import com.norrovo.app.shared.ui.EmptyColumnState
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import ua.zenvazo.R
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.game.GameBoosterIncrease
import ua.zenvazo.game.GameBoosterInrow
import ua.zenvazo.modules.provideFavoritesViewModel
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.TicketContextItem
import ua.zenvazo.ticket.TicketImageWithBoosters
import ua.zenvazo.ui.ContextItem
import ua.zenvazo.ui.ContextMenu
import ua.zenvazo.utils.collectResult

/**
 * Serves as the type-safe route of the list destination. It shares its name with the composable
 * function below: a call with arguments resolves to the function, and a bare reference resolves to
 * this object.
 */
@Serializable
data object FavoriteScreen

/**
 * Nests the favorites destinations under the FavoritesGraph route and starts at FavoriteScreen.
 * The home and shop view models come from the caller, while the favorites view model is obtained
 * from provideFavoritesViewModel inside the destination.
 */
fun NavGraphBuilder.FavoriteGraph(
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel
) = navigation<FavoritesGraph>(FavoriteScreen) {
    composable<FavoriteScreen> {
        FavoriteScreen(
            homeViewModel = homeViewModel,
            shopViewModel = shopViewModel,
            favoritesViewModel = provideFavoritesViewModel()
        )
    }
    // Renders the filter destination with the content held in favoriteScreenContent.
    composable<FavoriteFilterScreen>(content = favoriteScreenContent)
}

@Composable
fun FavoriteScreen(
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    favoritesViewModel: FavoritesViewModel
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val items by favoritesViewModel.favorites.collectAsStateWithLifecycle()
    val loading by favoritesViewModel.loading.collectAsStateWithLifecycle()
    val refreshing by favoritesViewModel.refreshing.collectAsStateWithLifecycle()
    // Holds the visibility flags of the delete and order dialogs. The swipe option, the tap
    // handler and the delete context action set them, and the dialogs receive the MutableState
    // itself.
    val showDelete = remember { mutableStateOf(false) }
    val showOrder = remember { mutableStateOf(false) }
    val contextMenuState = favoritesViewModel.contextMenuState
    // Holds the id, as a string, of the one favorite a dialog should act on. Both dialogs'
    // onDismiss reset it to an empty string, and DeleteDialog then falls back to the checked
    // items.
    val selectedFavoriteId = contextMenuState.selectedIndex
    val expandedMap = favoritesViewModel.expandedMap

    // Acts as a set of multi-selected favorites, keyed by UiFavorite with Unit values. Both
    // context actions read its keys.
    val checkedItems = remember { mutableStateMapOf<UiFavorite, Unit>() }
    val theme = LocalTheme.current
    val contextItem = remember { mutableStateOf<ContextItem?>(null) }
    // Defines the actions offered while items are checked. The first turns every checked favorite
    // into game tickets. The second only opens the delete dialog, which removes the checked items
    // as long as no single id is selected.
    val contextMenuOptions = listOf(
        ContextItem(
            tag = TicketContextItem.REORDER,
            iconRes = com.norrovo.app.shared.R.drawable.ic_shop,
            scaleIcon = 1.2f,
            text = "Додати до кошика",
            textColor = theme.text,
            buttonText = "В кошик",
            onButtonApply = { favoritesViewModel.createGameTickets(checkedItems.keys.toList()) }
        ),
        ContextItem(
            tag = TicketContextItem.DELETE,
            iconRes = R.drawable.ic_bin,
            text = "Видалити",
            textColor = Colors.red1,
            buttonText = "Видалити",
            onButtonApply = remember { { showDelete.value = true } }
        )
    )

    // Handles only CreateGameTickets here. The tickets built from favorites go to the shop view
    // model, which orders them with a popup, using the screen's context and navigation.
    favoritesViewModel.collectResult {
        when (it) {
            is CombinationsResult.CreateGameTickets -> {
                shopViewModel.orderTickets(
                    showPopup = true,
                    context = context,
                    navigation = navController,
                    tickets = it.gameTickets
                )
            }
        }
    }

    // Clears the open context action once the shop reports OrderTickets, so the selection bar
    // closes after a cart order. The lambda is remembered without keys because it only touches the
    // remembered contextItem state.
    shopViewModel.collectResult(
        onCollect = remember {
            {
                when (it) {
                    is ShopResult.OrderTickets -> {
                        contextItem.value = null
                    }

                    else -> {}
                }
            }
        }
    )

    // Pulling down calls refresh on the view model, and the spinner follows its refreshing flow.
    PullRefresh(
        refreshing = refreshing,
        onRefresh = { favoritesViewModel.refresh() }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTitle(
                title = "Улюблені комбінації",
                filterViewModel = favoritesViewModel
            )
            // Shows the count and the multi-select hint only when the server reports at least one
            // favorite.
            if (items.remoteCount > 0) {
                TextResizable(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = when {
                        // Picks the noun form by count. Counts ending in 1, except 11, take the first
                        // form, counts ending in 2 to 4, except 12 to 14, the second, and every other
                        // count, such as 5 or 11, takes the third. Zero never gets here because of
                        // the guard above.
                        items.remoteCount % 10 == 1 && items.remoteCount % 100 != 11 ->
                            "${items.remoteCount} Улюблена комбінація"
                        items.remoteCount % 10 in 2..4 && items.remoteCount % 100 !in 12..14 ->
                            "${items.remoteCount} Улюблені комбінації"
                        else -> "${items.remoteCount} Улюблених комбінацій"
                    },
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.height(4.dp))
                TextResizable(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "Щоб обрати одразу декілька - натисніть будь яку комбінацію",
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.textGrey
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // Builds the list itself. ContextMenu receives the favorites flow, the checked set,
            // the context action state and the options above, and it calls loadNext when the user
            // scrolls to the end to fetch the next page.
            ContextMenu(
                checkedItems = checkedItems,
                state = contextMenuState,
                swipeOptions = listOf(
                    SwipeOption(
                        R.drawable.ic_bin,
                        Gradients.red1,
                        onEnable = remember(selectedFavoriteId) {
                            { id ->
                                selectedFavoriteId.value = id.toString()
                                // Storing the id before opening the dialog makes DeleteDialog take
                                // its single-favorite branch instead of deleting the checked
                                // items.
                                showDelete.value = true
                            }
                        }
                    )
                ),
                onScrollEnd = {
                    favoritesViewModel.loadNext()
                },
                emptyColumnState = EmptyColumnState(
                    imageRes = com.norrovo.app.shared.R.drawable.ic_cat_cup,
                    text = "У вас ще немає улюблених комбінацій",
                    loading = refreshing,
                    enabled = items.isEmpty()
                ),
                onClick = remember(selectedFavoriteId, items) {
                    { index ->
                        selectedFavoriteId.value = items.elementAt(index).id.toString()
                        // Maps the tapped position to a favorite through items.elementAt. The
                        // lambda is remembered with items as a key, so an index always resolves
                        // against the current list, and the order dialog then confirms that one
                        // favorite.
                        showOrder.value = true
                    }
                },
                getId = FavoriteKeySelector,
                itemContent = { favorite, _ ->
                    FavoriteItem(
                        favorite = favorite,
                        expandedMap = expandedMap
                    )
                },
                contextItemState = contextItem,
                contextItems = contextMenuOptions,
                listItemsFlow = favoritesViewModel.favorites,
                loading = loading,
                homeViewModel = homeViewModel
            )
        }
    }

    // Confirms removal for both paths. Dismissing clears the selected id, so a later delete from
    // the context menu reaches the checked-items branch.
    DeleteDialog(
        show = showDelete,
        title = "Підтвердження",
        message = "Ви впевнені що хочете видалити улюблену комбінацію?",
        deleteButton = "Видалити",
        onDismiss = remember(selectedFavoriteId) { { selectedFavoriteId.value = "" } },
        onDelete = {
            if (selectedFavoriteId.value.isEmpty()) {
                // With no single id selected, the dialog removes every checked favorite and closes
                // the context action bar.
                favoritesViewModel.removeFavorites(context, checkedItems.keys.toList())
                contextItem.value = null
            } else {
                // Parses the stored string id back to Long and looks it up among the loaded items.
                // If nothing matches, nothing is removed.
                items.firstOrNull { it.id == selectedFavoriteId.value.toLong() }
                    ?.let {
                        favoritesViewModel.removeFavorite(context, it)
                    }
            }
        }
    )

    // Confirms adding the tapped favorite to the cart. The action does nothing unless an id was
    // selected, and dismissing clears that id.
    ActionDialog(
        show = showOrder,
        title = "Підтвердження",
        message = "Ви впевнені що хочете додати до кошика обрану комбінацію?",
        action = "ОК",
        dismiss = "Відмінити",
        onDismiss = remember(selectedFavoriteId) { { selectedFavoriteId.value = "" } },
        onAction = {
            if (selectedFavoriteId.value.isNotEmpty()) {
                items.firstOrNull { it.id == selectedFavoriteId.value.toLong() }
                    ?.let { favoritesViewModel.createGameTicket(it) }
            }
        }
    )
}

/**
 * Renders one favorite as a card: the game image with booster badges, the draw count with an edit
 * toggle, game-specific stake and type lines, and the ball grid. The edit toggle reveals booster
 * selectors that edit the favorite in place.
 */
@Composable
fun RowScope.FavoriteItem(
    modifier: Modifier = Modifier,
    favorite: UiFavorite,
    expandedMap: SnapshotStateMap<String, Boolean>
) {
    val id = favorite.id.toString()
    val type = favorite.ballsStake.toUiString()
    // The uiBooster fields are int states. Reading intValue during composition ties this card to
    // them, so a change made in the booster selectors redraws the numbers shown here.
    val rowCount = favorite.uiBooster.inrow
    val multiplier = favorite.uiBooster.increase
    val system = favorite.uiBooster.system
    // Looks up expansion per favorite id in the map passed in, rather than in local remembered
    // state. A missing key reads as collapsed.
    val isExpanded = expandedMap[id] ?: false
    val theme = LocalTheme.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(theme.type1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
            .padding(top = 4.dp, bottom = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            TicketImageWithBoosters(
                imageUrl = favorite.imageUrl,
                gameId = favorite.gameId,
                inrow = rowCount.intValue,
                system = system.intValue
            )
            Spacer(Modifier.width(16.dp))
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextSpannable(
                        text = "Розіграшів: ${rowCount.intValue}",
                        spans = listOf(
                            Span(rowCount.intValue.toString(), TextStyle.bodySmallBold)
                        ),
                        style = TextStyle.bodySmall
                    )
                    Spacer(Modifier.width(16.dp))
                    // The click lambda is remembered with isExpanded as a key. It is rebuilt after
                    // each toggle, so every tap flips the value currently stored for this id.
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .click(
                                remember(id, expandedMap, isExpanded) {
                                    { expandedMap[id] = !isExpanded }
                                }
                            ),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_edit),
                        colorFilter = ColorFilter.tint(Colors.blue1),
                        contentDescription = null
                    )
                }
                // Shows the stake line only for KENO and LOTO3. The type line below appears only
                // for LOTO3.
                if (favorite.gameId == GameId.KENO || favorite.gameId == GameId.LOTO3) {
                    Spacer(Modifier.height(4.dp))
                    TextSpannable(
                        text = "Ставка: ${multiplier.intValue}",
                        spans = listOf(
                            Span(multiplier.intValue.toString(), TextStyle.bodySmallBold),
                        ),
                        style = TextStyle.bodySmall
                    )
                }
                if (favorite.gameId == GameId.LOTO3) {
                    Spacer(Modifier.height(4.dp))
                    TextSpannable(
                        text = "Тип: $type",
                        spans = listOf(
                            Span(type, TextStyle.bodySmallBold),
                        ),
                        style = TextStyle.bodySmall
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Sizes each ball as one fourteenth of the screen width, so a 360 dp wide screen
                // gives balls of about 25.7 dp.
                BallGrid(
                    gameId = favorite.gameId,
                    balls = favorite.balls,
                    bonusBall = favorite.bonusBall,
                    ballSize = LocalConfiguration.current.screenWidthDp.dp / 14,
                )
            }
        }
        // When the card is expanded, the selectors write straight into the favorite's uiBooster
        // inrow and increase states, which also updates the draw count, the stake and the image
        // boosters above.
        if (isExpanded) {
            Spacer(Modifier.height(8.dp))
            GameBoosterInrow(
                boosters = favorite.boosters,
                selectedBooster = favorite.uiBooster.inrow,
                paddingBottom = 8.dp,
                defaultColor = LocalTheme.current.background,
                titleStyle = TextStyle.bodySmall,
                onBoosterSelected = {
                    favorite.uiBooster.inrow.intValue = it
                }
            )
            GameBoosterIncrease(
                boosters = favorite.boosters,
                selectedBooster = favorite.uiBooster.increase,
                paddingBottom = 0.dp,
                defaultColor = LocalTheme.current.background,
                titleStyle = TextStyle.bodySmall,
                onBoosterSelected = {
                    favorite.uiBooster.increase.intValue = it
                }
            )
        }
    }
}
