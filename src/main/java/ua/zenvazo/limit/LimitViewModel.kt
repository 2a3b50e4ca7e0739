/*
 * Keeps a user's spending limit and game limit in state flows that are saved in a
 * SavedStateHandle, and counts down the time left on an active game limit. Subclasses load limits
 * in getLimit, which refresh runs inside refreshing, and can start the countdown. When a restored
 * game limit still ends in the future, the countdown restarts.
 */
package ua.zenvazo.limit

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

abstract class LimitViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Only one countdown exists at a time, because startGameLimitTimer cancels this one before
     * replacing it.
     */
    private var gameLimitTimer: CountDownTimer? = null
    val spendingLimit: MutableStateFlow<RemoteSpendingLimit?> by SavedMutableStateFlow(
        scope = viewModelScope,
        handle = savedStateHandle,
        defaultValue = null,
        type = object : TypeToken<RemoteSpendingLimit?>() {}.type,
        onSaved = {},
        onRestored = {},
    )
    val gameLimit: MutableStateFlow<RemoteGameLimit?> by SavedMutableStateFlow(
        scope = viewModelScope,
        handle = savedStateHandle,
        defaultValue = null,
        type = object : TypeToken<RemoteGameLimit?>() {}.type,
        onSaved = {},
        onRestored = {
            // Restart the countdown while the game limit is still active
            val now = System.currentTimeMillis()
            if (it != null && it.timeTo > now) {
                // The mapper lambda is not suspending, so a coroutine in viewModelScope runs the
                // suspend timer start.
                viewModelScope.launch {
                    // For example, a timeTo 90,000 ms after now starts a 90-second countdown.
                    startGameLimitTimer(it.timeTo - now)
                }
            }
        }
    )

    /**
     * Milliseconds left on the game limit countdown. It is 0 until the first tick.
     */
    val gameLimitTime: MutableStateFlow<Long> by SavedMutableStateFlow(
        scope = viewModelScope,
        handle = savedStateHandle,
        defaultValue = 0L,
        type = object : TypeToken<Long>() {}.type,
        onSaved = {},
        onRestored = {},
    )

    abstract fun setGameLimit(email: String, userId: Long, period: LimitPeriod)
    abstract fun setSpendingLimit(
        email: String,
        userId: Long,
        amount: Double,
        period: LimitPeriod
    )

    protected abstract suspend fun getLimit()

    override fun refresh() = refreshing { getLimit() }

    override fun onCleared() {
        // Stops further ticks from writing into gameLimitTime once the view model is gone.
        gameLimitTimer?.cancel()
        super.onCleared()
    }

    protected suspend fun startGameLimitTimer(startTimeMillis: Long) {
        // The timer is built on Main, so its callbacks run on the main thread.
        withContext(Dispatchers.Main) {
            gameLimitTimer?.cancel()
            gameLimitTimer = object : CountDownTimer(startTimeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Runs about once every 1000 ms with the time still remaining.
                    gameLimitTime.value = millisUntilFinished
                }

                override fun onFinish() {

                }
            }
            gameLimitTimer?.start()
        }
    }
}
