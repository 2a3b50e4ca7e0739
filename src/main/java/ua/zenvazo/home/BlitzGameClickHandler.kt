/*
 * Handles a tap on a blitz game. Guests get the authorize dialog. For everyone else, navigation to
 * the chosen game type runs through the auth view model's authorized request on the main
 * dispatcher.
 */
package ua.zenvazo.home

import android.content.Context

import androidx.navigation.NavHostController

import com.norrovo.app.shared.blitz_games.BlitzGameType

import kotlinx.coroutines.Dispatchers

import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.core.AppMode
import ua.zenvazo.utils.showAuthorizeDialog

internal class BlitzGameClickHandler(
    private val context: Context,
    private val authViewModel: AuthViewModel,
    private val navController: NavHostController,
) : (BlitzGameType) -> Unit {

    override fun invoke(gameType: BlitzGameType) {
        when {
            AppMode.isGuest() -> context.showAuthorizeDialog(true)
            else -> authViewModel.authorizedRequest(Dispatchers.Main, NavigateToBlitzGame(navController, gameType))
        }
    }
}
