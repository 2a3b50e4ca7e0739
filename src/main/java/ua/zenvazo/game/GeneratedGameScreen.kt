/*
 * Shows the generated combinations for one game and lets the user edit, delete or add a
 * combination, put the tickets in the cart, or go on to payment. The cart button calls
 * createGameTickets. The resulting CreateGameTickets result is passed to
 * shopViewModel.orderTickets, and the OrderTickets result clears the list and pops back to
 * GameScreen. Edit and add actions first copy this list into editGameViewModel with replace, then
 * navigate to EditGameScreen. Because the combination list is not held in SavedStateHandle, the
 * screen registers it with the SavedStateRegistry under the view model's simple class name and
 * restores it once, when the screen first enters composition.
 */
package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.combinations.CombinationList
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.ui.SmallPrimaryButton
import com.norrovo.app.shared.ui.SmallSecondaryButton
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.showPopup
import timber.log.Timber
import ua.zenvazo.R
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.core.AppMode
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.utils.collectResult
import ua.zenvazo.utils.showAuthorizeDialog
import kotlin.time.Duration.Companion.seconds

/**
 * Serializable navigation route for this screen; gameId selects the game whose generated
 * combinations are shown.
 */
@Serializable
data class GeneratedGameScreen(
    val gameId: GameId,
)

@Composable
fun GeneratedGameScreen(
        modifier: Modifier = Modifier,
        homeViewModel: HomeViewModel,
        shopViewModel: ShopViewModel,
        game: Game,
        generatedGameViewModel: GeneratedGameViewModel,
        editGameViewModel: EditGameViewModel,
) {
  val context = LocalContext.current
  val controller = LocalHomeNavigation.current
  /**
   * Registry used at the end of the effects below to save and restore the combination list, which
   * the view model does not persist by itself.
   */
  val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry

  /**
   * Both loading flags feed the cart button's spinner, so it shows loading while either tickets
   * are being created or the shop is placing the order.
   */
  val gameLoading = generatedGameViewModel.loading.collectAsStateWithLifecycle()
  val shopLoading = shopViewModel.loading.collectAsStateWithLifecycle()

  val gradient = game.id.toUiGradient()
  val combinations = generatedGameViewModel.combinations

  /**
   * Sums price.intValue over every combination inside derivedStateOf, so the pay label follows
   * list and price changes; prices 20, 20 and 30 give 70.
   */
  val totalPrice = derivedStateOf { combinations.sumOf { it.price.intValue } }
  val lazyListState = rememberLazyListState()

  /**
   * Ticket creation finishes here: the created tickets go straight to the shop order, with a popup
   * shown.
   */
  generatedGameViewModel.collectResult {
    when (it) {
      is CombinationsResult.CreateGameTickets -> {
        shopViewModel.orderTickets(
                showPopup = true,
                context = context,
                navigation = controller,
                tickets = it.gameTickets,
        )
      }
    }
  }

  shopViewModel.collectResult {
    when (it) {
      is ShopResult.OrderTickets -> {
        // After a successful order the generated list is emptied and the stack pops back to this
        // game's GameScreen, keeping GameScreen itself because inclusive is false.
        generatedGameViewModel.clearCombinations()
        controller.popBackStack(GameScreen(game.id), false)
      }
    }
  }

  /**
   * Runs once when the screen enters composition: it installs the game top bar, then restores any
   * saved combinations.
   */
  LaunchedEffect(Unit) {
    homeViewModel.homeBar.value =
            HomeBar.Game(
                    gradient = gradient,
                    content = {
                      Row(
                              modifier = Modifier.padding(vertical = 16.dp),
                              horizontalArrangement = Arrangement.Start,
                              verticalAlignment = Alignment.CenterVertically,
                      ) {
                        Text(
                                text = game.id.toUiString(),
                                color = Colors.text,
                                style = TextStyle.header1,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The cart button is enabled only while at least one combination exists.
                        val isEnabled = combinations.isNotEmpty()
                        SmallPrimaryButton(
                                onClick = { generatedGameViewModel.createGameTickets() },
                                text = "В кошик",
                                enabled = isEnabled,
                                loading = gameLoading.value || shopLoading.value,
                        )
                      }
                    },
            )
    // consumeRestoredStateForKey hands back the saved bundle only once, so the list is restored at
    // most once per restored registry. The key must match the provider key registered below.
    savedStateRegistry
            .consumeRestoredStateForKey(GeneratedGameViewModel::class.simpleName.toString())
            ?.let { generatedGameViewModel.onRestoreState(it) }
  }

  /**
   * Registers onSaveState as the provider for the registry's next save. The provider is
   * unregistered on dispose because registering the same key twice throws
   * IllegalArgumentException.
   */
  DisposableEffect(savedStateRegistry) {
    savedStateRegistry.registerSavedStateProvider(
            key = GeneratedGameViewModel::class.simpleName.toString(),
            provider = { generatedGameViewModel.onSaveState() },
    )

    onDispose {
      savedStateRegistry.unregisterSavedStateProvider(
              GeneratedGameViewModel::class.simpleName.toString()
      )
    }
  }

  Box(modifier = modifier) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
      Spacer(modifier = Modifier.height(8.dp))
      Header1(
              text = "Придбати в один клік",
      )

      Spacer(modifier = Modifier.height(8.dp))

      Text(
              text =
                      "Ви купуєте білети з авто комбінаціями. \nНатисніть на комбінацію щоб відредагувати її.",
              color = LocalTheme.current.textGrey,
              textAlign = TextAlign.Start,
              style = TextStyle.body1,
      )
      Spacer(modifier = Modifier.height(16.dp))

      HorizontalLine()

      // As the only weighted child of the Column, the list takes all the height left after the
      // header, the text and the buttons.
      CombinationList(
              modifier = Modifier.weight(0.5f),
              state = lazyListState,
              combinations = combinations,
              options =
                      listOf(
                              SwipeOption(
                                      iconRes = R.drawable.ic_edit,
                                      gradientEnabled = Gradients.blue1,
                                      onEnable = {
                                        editGameViewModel.replace(combinations)
                                        editGameViewModel.selectedIndex.value = it.toInt()
                                        val screen = EditGameScreen(game.id)
                                        val route = getRoute(controller.currentDestination)
                                        val qualifiedName = EditGameScreen::class.qualifiedName
                                        val navGraph = navGraphs[qualifiedName] ?: ""
                                        Timber.d("navigateTo: $route -> $qualifiedName")
                                        // Skip navigation when already on the target destination
                                        if (route != qualifiedName && route != navGraph) {
                                          // navDirection is set before navigating, and
                                          // launchSingleTop keeps a second EditGameScreen from
                                          // being stacked on top. The swipe index arrives as a
                                          // non-Int value and is converted with toInt() before it
                                          // becomes the edit screen's selection.
                                          navDirection = NavDirection.DEFAULT
                                          controller.navigate(screen) { launchSingleTop = true }
                                        }
                                      },
                              ),
                              SwipeOption(
                                      iconRes = R.drawable.ic_bin,
                                      gradientEnabled = Gradients.red1,
                                      onEnable = {
                                        generatedGameViewModel.remove(it.toInt())
                                        context.showPopup(
                                                Popup(
                                                        type = PopupType.SUCCESS,
                                                        message = "Комбінацію видалено",
                                                        duration = 3.seconds,
                                                        vibrationEnabled = true,
                                                        vibroType = VibroType.SHORT_NOTIFICATION,
                                                )
                                        )
                                        if (combinations.isEmpty()) {
                                          // Deletion calls remove rather than removeOrReset, so
                                          // reset is not run. Instead, deleting the last
                                          // combination leaves this screen and returns to
                                          // GameScreen, after a three-second success popup with a
                                          // short vibration.
                                          controller.popBackStack(GameScreen(game.id), false)
                                        }
                                      },
                              ),
                      ),
              onClick = {
                editGameViewModel.replace(combinations)
                editGameViewModel.selectedIndex.value = it
                val screen = EditGameScreen(game.id)
                val route = getRoute(controller.currentDestination)
                val qualifiedName = EditGameScreen::class.qualifiedName
                val navGraph = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                if (route != qualifiedName && route != navGraph) {
                  // Tapping a row does the same as the edit swipe, except that the index is
                  // already an Int.
                  navDirection = NavDirection.DEFAULT
                  controller.navigate(screen) { launchSingleTop = true }
                }
              },
      )

      Spacer(modifier = Modifier.height(8.dp))

      // The empty combination is appended to editGameViewModel's copy of the list, not to this
      // screen's list, before the edit screen opens.
      SmallSecondaryButton(
              onClick = {
                editGameViewModel.replace(combinations)
                editGameViewModel.addEmptyCombination()
                val screen = EditGameScreen(game.id)
                val route = getRoute(controller.currentDestination)
                val qualifiedName = EditGameScreen::class.qualifiedName
                val navGraph = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                if (route != qualifiedName && route != navGraph) {
                  navDirection = NavDirection.DEFAULT
                  controller.navigate(screen) { launchSingleTop = true }
                }
              },
              textPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp),
              text = "+ Додати комбінацію",
      )

      Spacer(modifier = Modifier.height(16.dp))

      // The label shows the total from totalPrice formatted with formatMoney(withRatio = true).
      val text = "Оплатити ${totalPrice.value.formatMoney(withRatio = true)}"
      val isEnabled = combinations.isNotEmpty()

      PrimaryButton(
              modifier = Modifier.fillMaxWidth(),
              textPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
              enabled = isEnabled,
              text = text,
              onClick = {
                if (AppMode.isGuest()) {
                  // Guests get the authorization dialog instead of the payment screen.
                  context.showAuthorizeDialog(show = true)
                } else {
                  // Signed-in users go to GamePayScreen, with the same same-destination check and
                  // single-top navigation as the edit actions.
                  val screen = GamePayScreen(game.id)
                  val route = getRoute(controller.currentDestination)
                  val qualifiedName = GamePayScreen::class.qualifiedName
                  val navGraph = navGraphs[qualifiedName] ?: ""
                  Timber.d("navigateTo: $route -> $qualifiedName")
                  if (route != qualifiedName && route != navGraph) {
                    navDirection = NavDirection.DEFAULT
                    controller.navigate(screen) { launchSingleTop = true }
                  }
                }
              },
      )
      Spacer(modifier = Modifier.height(16.dp))
    }
  }
}

/**
 * The preview passes empty content to PreviewScreen, so it renders none of this screen.
 */
@PreviewScreen
@Composable
fun Preview_GameCombinationListScreen() {
  PreviewScreen(content = {})
}
