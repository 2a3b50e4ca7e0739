/*
 * Renders combinations of balls as a scrollable list of swipeable rows, plus a row showing the
 * total sum. CombinationList keeps one saveable swipedIndex string and passes it through
 * CombinationListScope to every CombinationItem, so all rows share the same swipe state. Each row
 * gives SwipeLayout its own index as a string key. CombinationListScope can also be used inside
 * another lazy list, as long as that caller supplies its own swipedIndex. A selected row gets an
 * animated yellow outline, and its divider lines fade to transparent.
 */
package com.norrovo.app.shared.combinations

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.CombinationBallGrid
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.SwipeLayout
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney

/**
 * Shows the label on the left, and a weighted spacer pushes the formatted amount to the right
 * edge.
 */
@Composable
fun TotalPrice(modifier: Modifier = Modifier, totalPrice: Int, color: Color = LocalTheme.current.text) {
  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    Text("Загальна сума:", color = color, style = TextStyle.body2)
    Spacer(Modifier.weight(1f))
    Text(totalPrice.formatMoney(), color = color, style = TextStyle.header1)
  }
}

@Composable
fun CombinationList(
  modifier: Modifier = Modifier,
  state: LazyListState,
  combinations: SnapshotStateList<UiCombination>,
  options: List<SwipeOption>,
  availableOptions: (index: Int) -> List<Int> = { options.indices.toList() },
  showFocus: Boolean = false,
  focusedCombinationIndex: Int = -1,
  contentPadding: PaddingValues = PaddingValues(),
  onClick: (Int) -> Unit = {}
) {
  // Created once per list and saved across recreation, so every row reads and writes this same
  // value.
  val swipedIndex = rememberSaveable { mutableStateOf("") }
  LazyColumnScrollable(modifier, state, contentPadding, true) {
    CombinationListScope(
      combinations = combinations,
      options = options,
      availableOptions = availableOptions,
      showFocus = showFocus,
      focusedCombinationIndex = focusedCombinationIndex,
      swipedIndex = swipedIndex,
      onClick = onClick,
    )
  }
}

/**
 * Each value returned by availableOptions is an index into options and must be in range, or
 * options[it] throws. For example, with three options and availableOptions(i) = [0, 2], row i
 * offers the first and third options. CombinationList never passes selectedCombinationIndex, so
 * its default of -1 matches no row and nothing is selected there.
 */
fun LazyListScope.CombinationListScope(
  modifier: Modifier = Modifier,
  swipedIndex: MutableState<String>,
  combinations: SnapshotStateList<UiCombination>,
  options: List<SwipeOption>,
  availableOptions: (index: Int) -> List<Int> = { options.indices.toList() },
  showFocus: Boolean = false,
  selectedCombinationIndex: Int = -1,
  focusedCombinationIndex: Int = -1,
  onClick: (Int) -> Unit = {}
) = items(combinations.size) { i ->
  CombinationItem(
    modifier,
    combination = combinations[i],
    index = i,
    swipedIndex = swipedIndex,
    swipeOptions = availableOptions(i).map { options[it] },
    showFocus = showFocus,
    selected = i == selectedCombinationIndex,
    focused = i == focusedCombinationIndex,
    onClick = { onClick(i) },
  )
}

@Composable
fun CombinationItem(
  modifier: Modifier = Modifier,
  combination: UiCombination,
  index: Int = 0,
  swipedIndex: MutableState<String> = mutableStateOf(""),
  swipeOptions: List<SwipeOption> = emptyList(),
  showIndex: Boolean = true,
  showPrice: Boolean = true,
  showFocus: Boolean = false,
  selected: Boolean = false,
  focused: Boolean = false,
  showInvalidBalls: Boolean = true,
  alwaysShowSwipeOptions: Boolean = false,
  onClick: () -> Unit = {},
) {
  // Selection swaps two things: the divider colour becomes transparent and the outline gradient
  // becomes yellow. Both changes animate over 100 ms.
  val color = if (selected) Colors.transparent else LocalTheme.current.line
  val gradient = if (selected) Gradients.yellow1 else Gradients.transparent
  val colorState = animateColorAsState(color, tween(100))
  val gradientState = animateGradientLinearAsState(gradient, tween(100))
  HorizontalLine(modifier, color = colorState.value)
  // Swiping is off when the row has no options or is selected. That way a selected row cannot be
  // swiped.
  SwipeLayout(
    modifier,
    index.toString(),
    swipedIndex,
    enabled = swipeOptions.isNotEmpty() && !selected,
    alwaysShow = alwaysShowSwipeOptions,
    swipeOptions = swipeOptions,
  ) {
    // The theme background is added only for unselected rows.
    Row(
      modifier
        .gradientLinear(gradientState, cornerRadius = CornerRadius(32f), style = Stroke(4f))
        .let { if (!selected) it.background(LocalTheme.current.background) else it }
        .click(onClick)
        .padding(vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Both branches draw the same ball grid. The index branch adds a number in front that starts
      // at 1, so index 0 shows "1.".
      if (showIndex) {
        Spacer(Modifier.width(4.dp))
        Text("${index + 1}.", color = LocalTheme.current.text, style = TextStyle.body1)
        Spacer(Modifier.width(4.dp))
        CombinationBallGrid(
          combination = combination,
          showFocus = showFocus,
          focused = focused,
          showInvalidBalls = showInvalidBalls
        )
      } else {
        CombinationBallGrid(
          combination = combination,
          showFocus = showFocus,
          focused = focused,
          showInvalidBalls = showInvalidBalls
        )
      }
      // Only LOTO3 combinations show their stake as text after the balls.
      if (combination.gameId == GameId.LOTO3) {
        Spacer(Modifier.width(8.dp))
        Text(
          combination.ballsStake.value.toUiString(),
          color = LocalTheme.current.text,
          style = TextStyle.body1.copy(fontSize = 14.sp),
        )
      }
      // The price is shown only for valid combinations. The weighted spacer pushes it to the right
      // end of the row.
      if (showPrice && combination.valid.value) {
        Spacer(Modifier.weight(1f))
        Text(
          combination.price.intValue.formatMoney(),
          color = LocalTheme.current.text,
          style = TextStyle.body1.copy(fontSize = 14.sp)
        )
        Spacer(Modifier.width(8.dp))
      }
    }
  }
  // This closing divider uses the same animated colour as the top one, so both lines disappear
  // together when the row is selected.
  HorizontalLine(modifier, color = colorState.value)
}
