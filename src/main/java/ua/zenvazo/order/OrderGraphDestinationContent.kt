package ua.zenvazo.order

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

import ua.zenvazo.modules.provideOrderViewModel

class OrderGraphDestinationContent(
    private val modifier: Modifier
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        context: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // A missing argument bundle becomes an empty Bundle, so decoding still runs.
        val arguments = navBackStackEntry.arguments ?: Bundle()
        // The declared argument types tell the decoder how each bundle value is stored.
        val typeMap = navBackStackEntry.destination.arguments.mapValues { it.value.type }
        OrderScreen(
            model = OrderScreen.serializer().decodeArguments(arguments, typeMap),
            modifier = modifier,
            orderViewModel = provideOrderViewModel()
        )
    }
}
