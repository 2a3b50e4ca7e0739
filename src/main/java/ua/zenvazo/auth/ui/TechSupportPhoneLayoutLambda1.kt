/*
 * Wraps TechSupportPhoneLayout, called with its default arguments, as a parameterless composable
 * block.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val techSupportPhoneLayoutLambda1: @Composable () -> Unit = {
    TechSupportPhoneLayout()
}
