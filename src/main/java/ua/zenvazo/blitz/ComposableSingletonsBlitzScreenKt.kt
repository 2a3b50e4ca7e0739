/*
 * Holds the composable lambdas for the blitz section: two navigation destinations and one list
 * item. Each destination lambda decodes its typed route from the back stack entry with toRoute. It
 * then gets a view model from provideBlitzGameViewModel, keyed by the route's game type. The game
 * destination passes the route and the model to BlitzGameScreen. The filter destination builds the
 * category buttons and hands them, together with a text search field, to FilterScreen.
 */
package ua.zenvazo.blitz

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.blitz_games.BlitzCategory
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toUiString
import com.norrovo.app.shared.filter.FilterButtonItem
import com.norrovo.app.shared.filter.FilterButtonListItem
import com.norrovo.app.shared.filter.FilterItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.filter.FilterSearchItem
import ua.zenvazo.modules.provideBlitzGameViewModel

/**
 * The lambdas are stored as vals of a singleton object, so each is allocated once and the same
 * instance is reused on every composition.
 */
public object ComposableSingletonsBlitzScreenKt {
  // Game screen destination: decodes the route arguments and shows the game.
  internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val screen: BlitzGameScreen = entry.toRoute<BlitzGameScreen>()
    BlitzGameScreen(args = screen, blitzGameViewModel = provideBlitzGameViewModel(screen.gameType))
  }

  // Filter screen destination: search field plus category buttons.
  internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val gameType: BlitzGameType = entry.toRoute<BlitzFilterScreen>().gameType
    val list = mutableListOf(
        FilterButtonItem(BlitzCategory.ALL, BlitzCategory.ALL.toUiString()),
        FilterButtonItem(BlitzCategory.FAVORITE, BlitzCategory.FAVORITE.toUiString()),
    )
    // The intuition category only exists for instant games.
    if (gameType == BlitzGameType.INSTANT) {
      // This button is appended last, so an INSTANT game shows ALL, FAVORITE, INTUITION in that
      // order, while any other game type gets only the first two.
      list.add(FilterButtonItem(BlitzCategory.INTUITION, BlitzCategory.INTUITION.toUiString()))
    }
    val model = provideBlitzGameViewModel(gameType)
    FilterScreen(
        model,
        listOf<FilterItem>(
            FilterSearchItem(KeyboardType.Text, "Почни вводити назву гри", false),
            FilterButtonListItem("", list, false),
        ),
        true,
    )
  }

  /**
   * Lazy list item with no content that only adds a fixed 16 dp vertical gap.
   */
  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }
}
