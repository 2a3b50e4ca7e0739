/*
 * Keeps composable lambdas for the location feature as fields so they are created once and reused.
 * Two are navigation destination bodies that fetch a view model through provideLocationViewModel
 * and hand it to a screen, and two are lazy-list item bodies that draw headers.
 */
package com.norrovo.app.shared.location

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.modules.provideLocationViewModel
import com.norrovo.app.shared.ui.Header2

/**
 * Composable singletons for the location screens.
 */
@Suppress("UnusedFunction", "unused")
internal object ComposableSingletonsLocationScreenKt {
    /**
     * The back stack entry is ignored, so no route arguments reach the screen.
     */
    @JvmField
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LocationSearchScreen(provideLocationViewModel())
    }
    @JvmField
    val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LocationMapScreen(provideLocationViewModel())
    }
    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = { LocationTableHeader() }
    @JvmField
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Header2(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Деталі",
        )
    }
}
