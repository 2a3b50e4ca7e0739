/*
 * Holds composable lambdas as fields, so each one is created once and can be reused. The
 * navigation lambdas decode a typed route from the back stack entry with toRoute and pass it to a
 * screen; the others draw tab bodies or list spacing.
 */
package com.norrovo.app.shared.promo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

/**
 * Singleton composable lambdas for the action and tournament screens.
 */
object `ComposableSingletons$ActionTournamentScreenKt` {
    // Decodes the route arguments of the back stack entry and shows the matching screen.
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry: NavBackStackEntry ->
        ActionTournamentScreen(args = backStackEntry.toRoute<ActionTournamentScreen>())
    }

    /**
     * Works the same way as lambda_1, but decodes the ActionWebScreen route type.
     */
    internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry: NavBackStackEntry ->
        ActionWebScreen(args = backStackEntry.toRoute<ActionWebScreen>())
    }

    /**
     * These tab bodies take no arguments, so they fit a plain composable slot.
     */
    internal val lambda_3: @Composable () -> Unit = { ActionTabContent() }

    internal val lambda_4: @Composable () -> Unit = { TournamentTabContent() }

    /**
     * Emits a 16 dp vertical gap as its own lazy list item.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
