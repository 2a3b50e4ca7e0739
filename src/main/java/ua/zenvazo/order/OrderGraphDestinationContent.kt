/*
 * Nav destination body that rebuilds OrderScreen's typed arguments from the back-stack entry and
 * shows the screen with a provided OrderViewModel.
 */
package ua.zenvazo.order

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

import ua.zenvazo.modules.provideOrderViewModel

class OrderGraphDestinationContent(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(
        context: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // An entry that has no arguments is decoded from an empty Bundle.
        val arguments = navBackStackEntry.arguments ?: Bundle()
        // Maps each declared argument name to its NavType, which decodeArguments uses to read the
        // values from the Bundle.
        val typeMap = navBackStackEntry.destination.arguments.mapValues { it.value.type }
        OrderScreen(
            args = OrderScreen.serializer().decodeArguments(arguments, typeMap),
            modifier = modifier,
            orderViewModel = provideOrderViewModel()
        )
    }
}
