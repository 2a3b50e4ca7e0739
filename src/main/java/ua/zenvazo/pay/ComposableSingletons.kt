/*
 * Holds composable lambdas as top-level values, and each one shows a single payment screen. Only
 * the first lambda takes its route from navigation arguments. The others build their routes from
 * fixed values and fetch their view models through the provide functions.
 */
package ua.zenvazo.pay

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.modules.provideHomeViewModel
import ua.zenvazo.modules.providePayViewModel
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.ticket.TicketScreen

/**
 * Decodes the back-stack entry's arguments into a PayFailedScreen route with toRoute, then shows
 * the failure screen for that route.
 */
internal val lambda_1:
        @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    {
        PayFailedScreen(route = it.toRoute<PayFailedScreen>())
    }

/**
 * The success screen's back route is TicketScreen's fully qualified class name, turned into a
 * String.
 */
internal val lambda_2:
        @Composable (() -> Unit) =
    {
        PaySuccessScreen(
            route = PaySuccessScreen(backRouteName = TicketScreen::class.qualifiedName.toString()),
            shopViewModel = provideShopViewModel())
    }

/**
 * The failure screen's back route is ShopScreen's fully qualified class name.
 */
internal val lambda_3:
        @Composable (() -> Unit) =
    {
        PayFailedScreen(
            route = PayFailedScreen(
                backRouteName = ShopScreen::class.qualifiedName.toString()
            )
        )
    }

/**
 * Shows the pay screen with price 0. provideHomeViewModel is called twice: once for homeViewModel
 * and once as the argument to providePayViewModel.
 */
internal val lambda_4:
        @Composable (() -> Unit) =
    {
        ShopPayScreen(
            ShopPayScreen(price = 0),
            homeViewModel = provideHomeViewModel(),
            payViewModel = providePayViewModel(provideHomeViewModel()),
            shopViewModel = provideShopViewModel()
        )
    }
