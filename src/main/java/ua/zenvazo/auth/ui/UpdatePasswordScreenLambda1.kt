/*
 * Shows UpdatePasswordScreen with a UserViewModel obtained from provideUserViewModel during
 * composition.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideUserViewModel

internal val updatePasswordScreenLambda1: @Composable () -> Unit = {
    UpdatePasswordScreen(
        userViewModel = provideUserViewModel()
    )
}
