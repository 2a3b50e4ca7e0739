/*
 * Handles a tap on a web game. Guests are shown the authorize dialog. For everyone else,
 * navigation to the web screen with the tapped id, title and orientation runs through the auth
 * view model's authorized request on the main dispatcher.
 */
package ua.zenvazo.home

import android.content.Context

import androidx.navigation.NavHostController

import com.norrovo.app.shared.core.ScreenOrientation

import kotlinx.coroutines.Dispatchers

import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.core.AppMode
import ua.zenvazo.utils.showAuthorizeDialog

internal class WebGameClickHandler(
    private val context: Context,
    private val authViewModel: AuthViewModel,
    private val navController: NavHostController,
) : (Long, String, ScreenOrientation) -> Unit {

    override fun invoke(id: Long, title: String, orientation: ScreenOrientation) {
        when {
            AppMode.isGuest() -> context.showAuthorizeDialog(true)
            else -> authViewModel.authorizedRequest(Dispatchers.Main, NavigateToWebGame(navController, id, orientation, title))
        }
    }
}
