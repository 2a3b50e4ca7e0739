/*
 * Implements the limit view model by calling LimitRepo and emitting each result on resultFlow,
 * then updating spendingLimit and gameLimit when the result carries a limit. getLimit runs
 * directly, while the two setters wrap their repo calls in loading. A game limit still running
 * starts startGameLimitTimer.
 */
package ua.zenvazo.limit

import androidx.lifecycle.SavedStateHandle

class LimitViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val repo: LimitRepo
) : LimitViewModel(savedStateHandle){

    override suspend fun getLimit() {
        val result = repo.getLimit()
        resultFlow.emit(result)
        if (result is LimitResult.GetLimit){
            spendingLimit.emit(result.limit.toSpendingLimit())
            val gameLimit = result.limit.toGameLimit()
            this.gameLimit.emit(gameLimit)
            val timeNow = System.currentTimeMillis()
            // Only a limit ending in the future starts the timer; e.g. timeTo 10,000 and now 4,000
            // give a 6,000 ms countdown.
            if (gameLimit != null && gameLimit.timeTo > timeNow) {
                startGameLimitTimer(gameLimit.timeTo - timeNow)
            }
        } else if (result is LimitResult.NoLimits){
            spendingLimit.emit(null)
            gameLimit.emit(null)
        }
    }

    override fun setGameLimit(email: String, userId: Long, period: LimitPeriod) {
        loading {
            val result = repo.setGameLimit(
                email,
                userId,
                period
            )
            resultFlow.emit(result)
            if (result is LimitResult.SetGameLimit){
                gameLimit.emit(result.limit)
                // The timer gets the full span from timeFrom to timeTo, not the time left from
                // now.
                val time = result.limit.timeTo - result.limit.timeFrom
                startGameLimitTimer(time)
            }
        }
    }

    override fun setSpendingLimit(email: String, userId: Long,  amount: Double, period: LimitPeriod) {
        loading {
            val result = repo.setSpendingLimit(
                email,
                userId,
                amount,
                period
            )
            resultFlow.emit(result)
            if (result is LimitResult.SetSpendingLimit){
                spendingLimit.emit(result.limit)
            }
        }
    }


}
