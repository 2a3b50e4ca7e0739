/*
 * Measures elapsed time for logs: call saveTime first, then showSpendTime logs the gap. The
 * companion keeps one shared millisecond mark, and each instance keeps its own nanosecond mark.
 */
package ua.zenvazo.utils

class TimeUtils {
    companion object{
        private var TIME = 0L

        fun saveTime(){
            TIME = System.currentTimeMillis()
        }

        fun showSpendTime(text: String) {
            testLog(text + " spend time: " + (System.currentTimeMillis() - TIME))
        }
    }

    private var time = 0L

    fun saveTime(){
        time = System.nanoTime()
    }

    fun showSpendTime(text: String) {
        testLog(text + " spend time: " + (System.nanoTime() - time))
    }

}
