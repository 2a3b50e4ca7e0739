/*
 * Holds three rows of StatBall items, each an observable Compose snapshot list that starts empty
 * until stats are filled in.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class UiStatsLoto3(
    val ballsRow1: SnapshotStateList<StatBall> = mutableStateListOf(),
    val ballsRow2: SnapshotStateList<StatBall> = mutableStateListOf(),
    val ballsRow3: SnapshotStateList<StatBall> = mutableStateListOf()
)
