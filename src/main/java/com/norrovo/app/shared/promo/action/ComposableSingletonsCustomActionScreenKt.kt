/*
 * Holds two fixed composable list-item bodies: a divider-topped winners header block and a bottom
 * gap.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine

/**
 * As object fields, both lambdas are created once when the object initializes, and every reader
 * shares the same instances.
 */
internal object ComposableSingletonsCustomActionScreenKt {
    // Singleton-лямбды для item { } списка
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        HorizontalLine()

        Spacer(modifier = Modifier.height(16.dp))

        Header1(text = "Вітаємо наших переможців")

        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Adds only 32 dp of vertical space.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
