/*
 * Keeps one editable ticket combination as Compose state: its ball slots, optional bonus ball,
 * booster, stake mode, price and flags. Editing methods change the balls or stake, then settle
 * validity (through validate or by clearing it directly), then the price, and usually the order.
 * The price depends on validity being set first, since an invalid combination is priced 0. Unset
 * slots hold INVALID_BALL, and sorting pushes them to the end except for LOTO3. The conversion
 * methods copy current values into RemoteCombination or LocalCombination, and clone goes through
 * the remote form.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.lottery.LotteryConfigs

data class UiCombination(
    var id: Long = 0,
    val gameId: GameId = GameId.UNKNOWN,
    val balls: SnapshotStateList<Int> = mutableStateListOf(),
    val bonusBall: MutableIntState = mutableIntStateOf(INVALID_BALL),
    val booster: UiBooster = UiBooster(),
    var ballsStake: MutableState<BallsStake> = mutableStateOf(BallsStake.getDefault(gameId)),
    val price: MutableIntState = mutableIntStateOf(LotteryConfigs.getConfig(gameId).basePrice),
    val valid: MutableState<Boolean> = mutableStateOf(false),
    val selected: MutableState<Boolean> = mutableStateOf(false),
    val isFavorite: MutableState<Boolean> = mutableStateOf(false),
) : Cloneable {
    /**
     * Runs the same validate, price and sort sequence as the editors, so a new instance starts
     * consistent; the default price from LotteryConfigs is always overwritten here.
     */
    init {
        validate()
        updatePrice()
        sort()
    }

    /**
     * A combination is valid when no slot is INVALID_BALL, and for LOTO636 the bonus ball must
     * also be set; an empty ball list passes the slot check.
     */
    fun validate() {
        var isValid = balls.all { it != INVALID_BALL }

        if (gameId == GameId.LOTO636) {
            isValid = isValid && bonusBall.intValue != INVALID_BALL
        }

        valid.value = isValid
    }

    fun updatePrice() {
        if (!valid.value) {
            price.intValue = 0
            return
        }

        // For SYSTEM the multiplier is the fixed 6 when all balls are distinct and the stake's own
        // priceIncrease when any number repeats; other stakes always use their priceIncrease.
        // Example: SYSTEM with [1, 2, 2] takes priceIncrease, with [1, 2, 3] it takes 6.
        val priceIncrease = if (ballsStake.value == BallsStake.SYSTEM) {
            if (balls.size == balls.toSet().size) 6
            else ballsStake.value.priceIncrease
        } else ballsStake.value.priceIncrease

        // The booster's per-game price is multiplied by that factor.
        price.intValue = priceIncrease * booster.toGameBooster().getPrice(gameId)
    }

    private fun sort() {
        // LOTO3 balls keep their entry order.
        if (gameId == GameId.LOTO3) return
        // Ascending order, with unset balls moved to the end
        balls.sortWith { o1, o2 ->
            if (o1 == INVALID_BALL) {
                if (o2 == INVALID_BALL) 0
                else 1
            } else {
                if (o2 == INVALID_BALL) -1
                else o1.compareTo(o2)
            }
        }
    }

    /**
     * Writes the number into the first unset slot; if every slot is filled the list stays
     * unchanged, and duplicates are not rejected. The slot count comes from resize, not from this
     * method.
     */
    fun addBall(number: Int) {
        for (i in balls.indices) {
            if (balls[i] == INVALID_BALL) {
                balls[i] = number
                break
            }
        }
        validate()
        updatePrice()
        sort()
    }

    /**
     * The index must lie within balls or the list throws; validity is cleared directly because a
     * slot is now unset, and sort moves that slot to the end.
     */
    fun removeBallAt(index: Int) {
        balls[index] = INVALID_BALL

        valid.value = false
        updatePrice()
        sort()
    }

    fun addBonusBall(number: Int) {
        bonusBall.intValue = number
        validate()
        updatePrice()
        sort()
    }

    /**
     * Clears validity without checking the game, so even a game that needs no bonus ball stays
     * invalid until validate runs again.
     */
    fun removeBonusBall() {
        bonusBall.intValue = INVALID_BALL

        valid.value = false
        updatePrice()
        sort()
    }

    /**
     * Picking the current bonus number again unsets it; any other number replaces it.
     */
    fun toggleBonusBall(it: Int) {
        if (bonusBall.intValue == it) {
            removeBonusBall()
        } else {
            addBonusBall(it)
        }
    }

    /**
     * Growing appends unset slots; shrinking drops the last slots. Example: size 6 to 5 removes
     * index 5 alone, while 6 to 3 removes indices 3 to 5.
     */
    fun resize(newSize: Int) {
        if (balls.size == newSize) return
        // Starting from an empty list, only the price is recomputed.
        if (balls.isEmpty()) {
            repeat(newSize) {
                balls.add(INVALID_BALL)
            }
            valid.value = false
            updatePrice()
        } else {
            if (newSize > balls.size) {
                repeat(newSize - balls.size) {
                    balls.add(INVALID_BALL)
                }
                valid.value = false
            } else {
                if (newSize == balls.lastIndex) {
                    balls.removeAt(newSize)
                } else {
                    balls.removeRange(newSize, balls.size)
                }
            }

            // Shrinking can leave only filled slots, so validity is recomputed rather than
            // assumed.
            validate()
            updatePrice()
            sort()
        }
    }

    /**
     * Empties every slot and the bonus ball but keeps the slot count; no sort is needed because
     * every slot is now unset.
     */
    fun clear() {
        for (index in balls.indices) {
            balls[index] = INVALID_BALL
        }
        bonusBall.intValue = INVALID_BALL
        valid.value = false
        updatePrice()
    }

    /**
     * Replaces the slot list wholesale, so its size becomes that of the given list. Validity here
     * checks only the LOTO636 bonus-ball rule and does not scan the balls.
     */
    fun replaceAll(balls: List<Int>, bonusBall: Int) {
        this.bonusBall.intValue = bonusBall
        this.balls.clear()
        this.balls.addAll(balls)
        valid.value = gameId != GameId.LOTO636 || bonusBall != INVALID_BALL
        updatePrice()
        sort()
    }

    /**
     * Overwrites only as many leading slots as both lists share and keeps the current size; extra
     * given balls are ignored and extra existing slots keep their values.
     */
    fun setAll(balls: List<Int>, bonusBall: Int) {
        this.bonusBall.intValue = bonusBall
        if (this.balls.size > balls.size) {
            for (i in 0 until balls.size) {
                this.balls[i] = balls[i]
            }
        } else {
            for (i in 0 until this.balls.size) {
                this.balls[i] = balls[i]
            }
        }
        valid.value = gameId != GameId.LOTO636 || bonusBall != INVALID_BALL
        updatePrice()
        sort()
    }


    /**
     * RANDOM and EXACT act as toggles against the current mode: EXACT plus RANDOM gives
     * EXACT_RANDOM, and RANDOM again returns to EXACT; from SYSTEM each switches to its own mode.
     * SYSTEM is set directly, and any other request leaves the mode unchanged while the price is
     * still recomputed.
     */
    fun updateBallsStake(ballsStake: BallsStake) {
        when (ballsStake) {
            BallsStake.RANDOM -> {
                when (this.ballsStake.value) {
                    BallsStake.EXACT -> {
                        this.ballsStake.value = BallsStake.EXACT_RANDOM
                    }

                    BallsStake.EXACT_RANDOM -> {
                        this.ballsStake.value = BallsStake.EXACT
                    }

                    BallsStake.SYSTEM -> {
                        this.ballsStake.value = BallsStake.RANDOM
                    }

                    else -> {}
                }
            }

            BallsStake.SYSTEM -> this.ballsStake.value = ballsStake
            BallsStake.EXACT -> {
                when (this.ballsStake.value) {
                    BallsStake.RANDOM -> {
                        this.ballsStake.value = BallsStake.EXACT_RANDOM
                    }

                    BallsStake.EXACT_RANDOM -> {
                        this.ballsStake.value = BallsStake.RANDOM
                    }

                    BallsStake.SYSTEM -> {
                        this.ballsStake.value = BallsStake.EXACT
                    }

                    else -> {}
                }
            }

            else -> {

            }
        }
        updatePrice()
    }

    /**
     * Passes id 0 rather than this.id, along with the current state values; toLocalCombination
     * builds its LocalCombination from the same fields.
     */
    fun toRemoteCombination(): RemoteCombination {
        return RemoteCombination(
            id = 0,
            gameId = gameId,
            booster = booster.toRemoteBooster(),
            balls = balls,
            price = price.intValue,
            ballsStake = ballsStake.value,
            bonusBall = bonusBall.intValue,
        )
    }

    fun toLocalCombination(): LocalCombination {
        return LocalCombination(
            id = 0,
            gameId = gameId,
            booster = booster.toRemoteBooster(),
            balls = balls,
            price = price.intValue,
            ballsStake = ballsStake.value,
            bonusBall = bonusBall.intValue,
        )
    }

    /**
     * The copy is built from toRemoteCombination's output, which carries id 0 and none of the
     * valid, selected or isFavorite flags.
     */
    public override fun clone(): UiCombination {
        return toRemoteCombination().toUiCombination()
    }
}
