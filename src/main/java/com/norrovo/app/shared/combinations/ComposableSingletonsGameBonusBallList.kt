/*
 * Two identical composable lambdas, each emitting a fixed 16 dp horizontal spacer inside a lazy
 * list item scope.
 */
package com.norrovo.app.shared.combinations

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Horizontal spacer item used in the bonus ball list
val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(16.dp))
}

/**
 * A second, separate value holding the same 16 dp spacer as lambda1.
 */
val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(16.dp))
}
