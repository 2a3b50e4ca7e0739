/*
 * Small app-wide helpers: the locale string from resources, screen size in pixels from the
 * activity's default display, a running page counter, and a check for which lotteries count as
 * common.
 */
package ua.zenvazo.utils

import android.app.Activity
import android.graphics.Point
import android.view.Display
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.screen.Lottery

class Utils {
    companion object {
        /**
         * Starts at -1 so the first getPageId call returns 0, then 1, 2 and so on; the counter is
         * shared by all callers.
         */
        var mPageId = -1

        fun getLocale(): String {
            return App.context.getString(R.string.locale)
        }

        fun getScreenWidthPx(activity: Activity): Int {
            val display: Display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size.x
        }

        fun getScreenHeightPx(activity: Activity): Int {
            val display: Display = activity.getWindowManager().getDefaultDisplay()
            val size = Point()
            display.getSize(size)
            return size.y
        }

        fun getPageId(): Int {
            mPageId++
            return mPageId
        }

        /**
         * True only for SUPERLOTO, MAXIMA and KENO; every other Lottery value gives false.
         */
        fun isCommonLottery(lottery: Lottery): Boolean {
            return when (lottery) {
                Lottery.SUPERLOTO,
                Lottery.MAXIMA,
                Lottery.KENO -> true
                else -> false
            }
        }
    }


}
