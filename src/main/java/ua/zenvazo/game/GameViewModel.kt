/*
 * Holds the shared state behind a game's combination screens: a snapshot list of UiCombination
 * items, plus a selected index, a focused index and a selected combination, each declared through
 * SavedMutableState with the view model's scope and SavedStateHandle. The list itself is not
 * declared that way, so callers persist it by hand: onSaveState writes it as JSON to a Bundle and
 * onRestoreState reads it back. Subclasses supply reset, combination generation, ticket creation
 * and payment, while this class keeps the list editing logic.
 */
package ua.zenvazo.game

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableState
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.modules.provideGson
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import ua.zenvazo.pay.PayViewModel

abstract class GameViewModel(
    savedStateHandle: SavedStateHandle,
    val game: Game,
) : BaseViewModel() {
    val combinations: SnapshotStateList<UiCombination> =
        mutableStateListOf()

    /**
     * Starts at 0; focusedIndex below starts at -1 and selectedCombination at an empty
     * UiCombination().
     */
    val selectedIndex: MutableState<Int> by SavedMutableState(
        viewModelScope,
        savedStateHandle,
        object : TypeToken<Int>() {}.type,
        0,
    )

    val focusedIndex: MutableState<Int> by SavedMutableState(
        viewModelScope,
        savedStateHandle,
        object : TypeToken<Int>() {}.type,
        -1,
    )

    val selectedCombination: MutableState<UiCombination> by SavedMutableState(
        viewModelScope,
        savedStateHandle,
        object : TypeToken<UiCombination>() {}.type,
        UiCombination(),
    )

    /**
     * Each item is converted to RemoteCombination before Gson encodes it, and the JSON goes under
     * the "combinations" key that onRestoreState reads.
     */
    fun onSaveState(): Bundle {
        val remoteCombinations = combinations.toList().map { it.toRemoteCombination() }
        val json = provideGson().toJson(remoteCombinations)
        return bundleOf("combinations" to json)
    }

    /**
     * A bundle without the "combinations" key leaves the list untouched; otherwise clear and
     * addAll run in one mutable snapshot, so observers never see the list empty between the two
     * steps.
     */
    fun onRestoreState(bundle: Bundle) {
        val json = bundle.getString("combinations") ?: return
        val type = object : TypeToken<List<RemoteCombination>>() {}.type
        val remote: List<RemoteCombination> = provideGson().fromJson(json, type)
        val uiList = remote.map { it.toUiCombination() }
        Snapshot.withMutableSnapshot {
            combinations.clear()
            combinations.addAll(uiList)
        }
    }

    abstract fun reset()

    override fun refresh() {}

    abstract fun randomCombination()

    abstract fun addRandomCombination(count: Int = 1)

    abstract fun addEmptyCombination(count: Int = 1)

    abstract fun createGameTickets()

    fun remove(index: Int) {
        Snapshot.withMutableSnapshot {
            combinations.removeAt(index)
            // The item before the removed one becomes selected, or index 0 at the front: removing
            // index 3 selects 2, removing index 0 selects the new first item. If the list ends up
            // empty, selectedCombination keeps its old value.
            selectedIndex.value = max(index - 1, 0)
            if (combinations.isNotEmpty()) {
                selectedCombination.value = combinations[selectedIndex.value]
            }
        }
    }

    fun removeOrReset(index: Int) {
        remove(index)
        if (combinations.isEmpty()) {
            reset()
        }
    }

    /**
     * Clears the combination at the current selectedIndex, posted to Dispatchers.Main through
     * launch.
     */
    fun clearCombination() {
        launch(Dispatchers.Main) {
            combinations[selectedIndex.value].clear()
        }
    }

    fun clearCombinations() {
        combinations.clear()
    }

    fun getLastCombination(): UiCombination {
        // The fallback is built from the game's id, booster and default stake, and is returned
        // without being added to the list.
        return combinations.lastOrNull() ?: UiCombination(
            gameId = game.id,
            booster = game.combination.booster.toUiBooster(),
            ballsStake = mutableStateOf(BallsStake.getDefault(game.id)),
        )
    }

    abstract fun payGameTickets(
        context: Context,
        navigation: NavHostController,
        payViewModel: PayViewModel,
    )

    /**
     * Stores the result of clone() for each given item, not the caller's objects.
     */
    fun replace(combinations: List<UiCombination>) {
        this.combinations.clear()
        combinations.forEach { this.combinations.add(it.clone()) }
    }
}
