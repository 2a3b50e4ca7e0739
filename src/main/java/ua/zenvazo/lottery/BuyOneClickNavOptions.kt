/*
 * Navigation options that set launchSingleTop, so navigating to a destination already on top
 * reuses it.
 */
package ua.zenvazo.lottery

import androidx.navigation.NavOptionsBuilder

object BuyOneClickNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(setupSingleTasSystemUi: NavOptionsBuilder) {
        setupSingleTasSystemUi.launchSingleTop = true
    }
}
