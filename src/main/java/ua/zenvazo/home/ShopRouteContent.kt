/*
 * Composable content for the shop route. It rebuilds the typed ShopScreen route from a back stack
 * entry and renders the shop screen with the shop and home view models.
 */
package ua.zenvazo.home

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments

import com.norrovo.app.shared.home.HomeViewModel

import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.shop.ShopViewModel

internal class ShopRouteContent(
    private val shopViewModel: ShopViewModel,
    private val homeViewModel: HomeViewModel,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Decode the ShopScreen route from the entry's arguments using the destination's argument types
        val arguments = entry.arguments ?: Bundle()
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        ShopScreen(ShopScreen.serializer().decodeArguments(arguments, typeMap), shopViewModel, homeViewModel)
    }
}
