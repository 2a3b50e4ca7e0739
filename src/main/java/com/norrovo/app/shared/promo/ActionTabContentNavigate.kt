/*
 * Wraps a NavHostController as a function that takes a psevd string and navigates to an
 * ActionWebScreen holding it.
 */
package com.norrovo.app.shared.promo

import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.navigateTo

private class ActionTabContentNavigate(
    private val navigation: NavHostController,
) : (String) -> Unit {

    override fun invoke(psevd: String) {
        navigation.navigateTo(ActionWebScreen(psevd))
    }
}
