/*
 * A reduced draw summary for the UI; every field has a default, so UiResultInfo() builds an empty
 * placeholder.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norrovo.app.shared.game.GameId

data class UiResultInfo(
    val gameId: GameId = GameId.UNKNOWN,
    val balls: SnapshotStateList<Int> = mutableStateListOf(),
    val bonusBall: Int = 0,
    val date: String = "",
    val draw: String = "",
    val imageUrl: String = ""
)
