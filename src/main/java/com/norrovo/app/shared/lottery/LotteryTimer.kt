/*
 * Counts down to a wall-clock end time. It publishes the remaining milliseconds to the time flow
 * about once a second and calls onFinished once the end time is reached.
 */
package com.norrovo.app.shared.lottery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LotteryTimer(
    val time: MutableStateFlow<Long> = MutableStateFlow(0L),
    val onFinished: () -> Unit,
) {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private var timerJob: Job? = null

    fun start(endTimeMillis: Long) {
        // Stops any earlier countdown, so that only one loop writes to time.
        timerJob?.cancel()

        timerJob = scope.launch {
            while (isActive) {
                val nowMillis = System.currentTimeMillis()
                val remainingMillis = endTimeMillis - nowMillis

                // When the end is reached, time keeps its last positive value rather than being
                // set to zero, and onFinished runs on a Default dispatcher thread.
                if (remainingMillis <= 0) {
                    onFinished()
                    break
                } else {
                    time.value = remainingMillis
                }

                delay(1000)
            }
        }
    }
}
