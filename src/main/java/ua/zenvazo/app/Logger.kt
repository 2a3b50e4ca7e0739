package ua.zenvazo.app

import android.util.Log

class Logger {

    companion object {
        private const val TAG = "UNL"

        fun i(message: String) {
            Log.i(TAG, message)
        }

        fun e(error: String) {
            Log.e(TAG, error)
        }
    }
}
