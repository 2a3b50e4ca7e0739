/*
 * Wraps AuthSocialLayout, called with its default arguments, as a parameterless composable block.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val authSocialLayoutLambda2: @Composable () -> Unit = {
    AuthSocialLayout()
}
