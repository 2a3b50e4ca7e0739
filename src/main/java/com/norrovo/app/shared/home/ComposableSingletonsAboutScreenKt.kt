/*
 * Keeps one shared composable lambda that renders AboutScreen, created once when the object loads
 * so every caller reuses the same instance.
 */
package com.norrovo.app.shared.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$AboutScreenKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(540507428, false, @Composable {
        AboutScreen()
    }) as (Composer, Int) -> Unit
}
