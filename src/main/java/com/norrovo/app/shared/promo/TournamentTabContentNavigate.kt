/*
 * Wraps a NavHostController as a function that takes a url string and navigates to a
 * TournamentWebScreen holding it.
 */
package com.norrovo.app.shared.promo

import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.navigateTo

private class TournamentTabContentNavigate(
    private val navigation: NavHostController,
) : (String) -> Unit {

    override fun invoke(url: String) {
        navigation.navigateTo(TournamentWebScreen(url))
    }
}
