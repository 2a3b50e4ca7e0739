/*
 * Renders the result details screen for a navigation destination. It decodes the back stack
 * entry's route into typed ResultDetailsScreen arguments and pairs them with the provided results
 * view model and the modifier given at construction.
 */
package com.norrovo.app.shared.results

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.modules.provideResultsViewModel

class ResultGraphDestination(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ResultDetailsScreen(
            modifier = modifier,
            args = entry.toRoute<ResultDetailsScreen>(),
            resultsViewModel = provideResultsViewModel(),
        )
    }
}
