/*
 * Holds a composable content block that emits no UI.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val authGraphLambda5: @Composable () -> Unit = {}
