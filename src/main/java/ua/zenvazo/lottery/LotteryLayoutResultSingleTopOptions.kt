/*
 * Sets launchSingleTop, so a destination already on top of the back stack is not duplicated.
 */
package ua.zenvazo.lottery

import androidx.navigation.NavOptionsBuilder

object LotteryLayoutResultSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(singleTopOptions: NavOptionsBuilder) {
        singleTopOptions.launchSingleTop = true
    }
}
