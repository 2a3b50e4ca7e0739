/*
 * Boolean supplier reporting whether the selected combination is valid, reading both states on
 * each call.
 */
package ua.zenvazo.game

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.game.UiCombination

class SelectedCombinationValidCheck(
    val selectedCombination: MutableState<UiCombination>
) : () -> Boolean {
    override fun invoke(): Boolean = selectedCombination.value.valid.value
}
