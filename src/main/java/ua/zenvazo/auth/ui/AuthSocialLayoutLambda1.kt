/*
 * Emits two AuthSocialButton composables with the same Google icon and a 64 dp size.
 */
package ua.zenvazo.auth.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.zenvazo.R

internal val authSocialLayoutLambda1: @Composable () -> Unit = {
    AuthSocialButton(
        modifier = Modifier.size(64.dp),
        iconId = R.drawable.ic_google,
        light = true
    )
    AuthSocialButton(
        modifier = Modifier.size(64.dp),
        iconId = R.drawable.ic_google,
        light = false
    )
}
