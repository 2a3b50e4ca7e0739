/*
 * Holds fixed composable blocks for the results feature: two navigation destinations that render
 * the results list and the results filter, lazy-list item blocks for gaps, dividers, a body-text
 * label and a section header, and an entry that renders the result details. The destinations and
 * the entry get their view model from provideResultsViewModel when they compose, so every screen
 * here works on whatever instance that provider returns. Each block is a val of this object, so
 * the same lambda instance is reused on every composition.
 */
package com.norrovo.app.shared.results

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.filter.FilterDateItem
import com.norrovo.app.shared.filter.FilterItem
import com.norrovo.app.shared.filter.FilterScreen
import com.norrovo.app.shared.filter.FilterSearchItem
import com.norrovo.app.shared.filter.FilterSubtitleItem
import com.norrovo.app.shared.filter.FilterViewModel
import com.norrovo.app.shared.modules.provideResultsViewModel
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle

object `ComposableSingletons$ResultDetailsScreenKt` {
  /**
   * Results destination: the provided view model goes straight to ResultScreen, with no null
   * check.
   */
  internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ResultScreen(provideResultsViewModel())
  }

  /**
   * The provided view model is cast to FilterViewModel, so it must implement that type or the cast
   * throws. The filter shows its items in list order: a subtitle, a search field that opens a
   * numeric keyboard, and a date item.
   */
  internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FilterScreen(
      provideResultsViewModel() as FilterViewModel,
      listOf<FilterItem>(
        FilterSubtitleItem(
          "\u0412\u0432\u0435\u0434\u0456\u0442\u044c \u043d\u043e\u043c\u0435\u0440 \u0442\u0438\u0440\u0430\u0436\u0443 \u0430\u0431\u043e \u0434\u0430\u0442\u0443 \u043f\u0440\u043e\u0432\u0435\u0434\u0435\u043d\u043d\u044f \n\u0440\u043e\u0437\u0456\u0433\u0440\u0430\u0448\u0443 \u0456 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u00ab\u0417\u0430\u0441\u0442\u043e\u0441\u0443\u0432\u0430\u0442\u0438\u00bb",
          false
        ),
        FilterSearchItem(
          KeyboardType.Number,
          "\u041d\u043e\u043c\u0435\u0440 \u0442\u0438\u0440\u0430\u0436\u0443",
          false
        ),
        FilterDateItem("", "\u0414\u0430\u0442\u0430", true)
      )
    )
  }

  /**
   * These item blocks give the lazy list fixed vertical gaps: 16 dp here and in most blocks, 32 dp
   * in the next one.
   */
  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
  }

  internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  /**
   * Draws a divider with 16 dp of space above it; the same pair is repeated further down.
   */
  internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    HorizontalLine()
  }

  internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  /**
   * The color is read from LocalTheme during composition, so the label follows the active theme.
   */
  internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
    TextResizable(
      text = "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0438 \u0456\u0433\u0440\u043e\u0432\u0456 \u043d\u043e\u043c\u0435\u0440\u0438 \u0432 \u043f\u043e\u0440\u044f\u0434\u043a\u0443",
      style = TextStyle.body2,
      color = LocalTheme.current.text
    )
  }

  internal val lambda_10: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  internal val lambda_11: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    HorizontalLine()
  }

  internal val lambda_12: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  internal val lambda_13: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
  }

  /**
   * Section header, followed by a 16 dp gap before the next item.
   */
  internal val lambda_14: @Composable LazyItemScope.() -> Unit = {
    Header2(text = "\u0422\u0430\u0431\u043b\u0438\u0446\u044f \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0456\u0432")
    Spacer(Modifier.height(16.dp))
  }

  /**
   * Builds a default ResultDetailsScreen argument object and pairs it with the provided view
   * model.
   */
  internal val lambda_15: @Composable () -> Unit = {
    val screen = ResultDetailsScreen()
    val model = provideResultsViewModel()
    // Nothing is shown when no view model is available.
    if (model != null) {
      ResultDetailsScreen(args = screen, resultsViewModel = model)
    }
  }
}
