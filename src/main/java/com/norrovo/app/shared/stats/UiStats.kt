/*
 * Holds two ball stat lists as Compose snapshot state lists, each empty by default, so readers see
 * changes to them.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class UiStats(
    val ballsInOut: SnapshotStateList<RemoteStatsBallInOut> = mutableStateListOf(),
    val bonusBallsInOut: SnapshotStateList<RemoteStatsBallInOut> = mutableStateListOf()
)
