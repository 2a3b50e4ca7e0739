/*
 * Cleanup result for a Compose DisposableEffect: when the effect leaves composition, it removes
 * the auth view model from the nav controller's destination-change listeners, so it stops getting
 * callbacks.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

import ua.zenvazo.auth.AuthViewModel

internal class AuthScreenDisposable(
        private val navController: NavHostController,
        private val authViewModel: AuthViewModel,
    ) : DisposableEffectResult {
        override fun dispose() {
            navController.removeOnDestinationChangedListener(authViewModel)
        }
    }
