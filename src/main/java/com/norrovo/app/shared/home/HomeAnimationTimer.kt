/*
 * Publishes the remaining milliseconds of a looping countdown to a StateFlow about once a second;
 * each start cancels the previous timer, and the loop runs until stop cancels it.
 */
package com.norrovo.app.shared.home

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow

class HomeAnimationTimer {

    private var timer: CountDownTimer? = null

    fun start(duration: Long) {
        // A zero duration returns before cancelling, so any countdown already running keeps going.
        if (duration == 0L) {
            return
        }

        timer?.cancel()

        timer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time.value = millisUntilFinished
            }
            // Restart so the countdown loops
            override fun onFinish() {
                start(duration)
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
    }

    /**
     * Holds the last tick value after stop.
     */
    val time = MutableStateFlow(0L)
}
