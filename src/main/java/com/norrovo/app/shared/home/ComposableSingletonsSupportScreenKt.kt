/*
 * Holds two shared composable lambdas, one rendering SupportScreen and one rendering
 * SupportLayout, each created once when the object loads and then reused.
 */
package com.norrovo.app.shared.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SupportScreenKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1462443612, false, @Composable {
        SupportScreen()
    }) as (Composer, Int) -> Unit
    /**
     * Has its own distinct key, so it stays separate from the instance in lambda_1.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-1649860192, false, @Composable {
        SupportLayout()
    }) as (Composer, Int) -> Unit
}
