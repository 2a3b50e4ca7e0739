/*
 * Holds three empty composable lambdas, two with a BoxScope receiver and one without, each drawing
 * nothing when invoked.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsLoadingBox {
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = { }

    internal val `lambda-2`: @Composable BoxScope.() -> Unit = { }

    internal val `lambda-3`: @Composable () -> Unit = { }
}
