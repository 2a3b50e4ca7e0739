/*
 * Only sets launchSingleTop, so repeated navigation reuses the existing top entry.
 */
package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawFormSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }

}
