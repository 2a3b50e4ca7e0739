/*
 * Holds a combination's booster settings as a string map keyed by their JSON names, with typed Int
 * properties that parse and store each entry. The map form lets the combination adapter write and
 * read each key as it appears, while equals, hashCode and copy look only at the typed fields. The
 * two conversions turn the parsed values into a GameBooster or a Compose-backed UiBooster.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.mutableIntStateOf

class RemoteBooster : HashMap<String, String>() {
    // Values are kept as strings; setters ignore non-positive values.
    var ballCount: Int
        get() = this["ballCount"]?.toIntOrNull() ?: 0
        set(value) {
            if (value > 0) put("ballCount", value.toString())
        }
    var ballsStake: Int
        get() = this["balls_stake"]?.toIntOrNull() ?: 0
        set(value) {
            if (value > 0) put("balls_stake", value.toString())
        }
    var increase: Int
        get() = this["increase"]?.toIntOrNull() ?: 0
        set(value) {
            if (value > 0) put("increase", value.toString())
        }
    var max: Int
        get() = this["max"]?.toIntOrNull() ?: 0
        set(value) {
            if (value > 0) put("max", value.toString())
        }
    var system: Int
        get() = this["system"]?.toIntOrNull() ?: 0
        set(value) {
            if (value > 0) put("system", value.toString())
        }
    var inrow: Int
        get() = this["inrow"]?.toIntOrNull() ?: 0
        set(value) {
            if (value > 0) put("inrow", value.toString())
        }

    /**
     * Combines the five parsed fields; max and any other keys are not mixed in.
     */
    override fun hashCode(): Int {
        var hashCode = 0
        hashCode = 31 * hashCode + ballCount
        hashCode = 31 * hashCode + ballsStake
        hashCode = 31 * hashCode + increase
        hashCode = 31 * hashCode + system
        hashCode = 31 * hashCode + inrow

        return hashCode
    }

    /**
     * Replaces map equality, so boosters that differ only in max or in extra keys still compare
     * equal when the five fields match, in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RemoteBooster) {
            if (this.ballCount == other.ballCount
                && this.ballsStake == other.ballsStake
                && this.increase == other.increase
                && this.system == other.system
                && this.inrow == other.inrow
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Only the six typed fields are copied, through the setters, so zero-valued fields and any
     * other keys are absent from the copy.
     */
    fun copy(): RemoteBooster {
        val booster = RemoteBooster()

        booster.ballCount = this.ballCount
        booster.ballsStake = this.ballsStake
        booster.increase = this.increase
        booster.system = this.system
        booster.inrow = this.inrow
        booster.max = this.max

        return booster
    }

    fun toGameBooster(): GameBooster {
        return GameBooster(
            ballCount = ballCount,
            ballsStake = ballsStake,
            increase = increase,
            system = system,
            inrow = inrow,
            max = max
        )
    }

    fun toUiBooster(): UiBooster {
        return UiBooster(
            ballCount = mutableIntStateOf(ballCount),
            ballsStake = mutableIntStateOf(ballsStake),
            increase = mutableIntStateOf(increase),
            inrow = mutableIntStateOf(inrow),
            system = mutableIntStateOf(system),
            max = mutableIntStateOf(max)
        )
    }
}
