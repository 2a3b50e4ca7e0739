/*
 * Holds six booster integers as Compose state so the UI can observe and edit them, and turns them
 * into plain-value GameBooster or RemoteBooster objects; UiCombination uses the GameBooster form
 * to price a ticket.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

data class UiBooster(
    val ballCount: MutableIntState = mutableIntStateOf(0),
    val ballsStake: MutableIntState = mutableIntStateOf(0),
    val increase: MutableIntState = mutableIntStateOf(0),
    val inrow: MutableIntState = mutableIntStateOf(0),
    val system: MutableIntState = mutableIntStateOf(0),
    val max: MutableIntState = mutableIntStateOf(0),
) {
    /**
     * Reads each state's current int, so later edits to this booster do not change the returned
     * GameBooster.
     */
    fun toGameBooster(): GameBooster {
        return GameBooster(
            ballCount = ballCount.intValue,
            ballsStake = ballsStake.intValue,
            increase = increase.intValue,
            inrow = inrow.intValue,
            system = system.intValue,
            max = max.intValue
        )
    }


    /**
     * Builds the RemoteBooster through its no-argument constructor and assigns the same six fields
     * one by one.
     */
    fun toRemoteBooster(): RemoteBooster {
        val remoteBooster = RemoteBooster()
        remoteBooster.ballCount = ballCount.intValue
        remoteBooster.ballsStake = ballsStake.intValue
        remoteBooster.increase = increase.intValue
        remoteBooster.inrow = inrow.intValue
        remoteBooster.system = system.intValue
        remoteBooster.max = max.intValue
        return remoteBooster
    }
}
