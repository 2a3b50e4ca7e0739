/*
 * Holds composable lambdas as fixed values so each can be reused without being rebuilt. The first
 * six are navigation destination bodies that receive a back stack entry; three of them ignore it,
 * and three read typed route arguments from it with toRoute. The rest are a fixed-size spacer, a
 * tinted edit icon, and three sample renderings of HomeScreen, UserHeader and BalanceWallet built
 * from default state and provided view models. No state is shared between the lambdas.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.norrovo.app.shared.core.MainUiState
import com.norrovo.app.shared.home.AboutScreen
import com.norrovo.app.shared.home.SupportScreen
import com.norrovo.app.shared.modules.provideBannerViewModel
import com.norrovo.app.shared.modules.provideLinkViewModel
import com.norrovo.app.shared.modules.provideLotteryViewModel
import com.norrovo.app.shared.modules.provideNewsViewModel
import com.norrovo.app.shared.modules.provideSettingsViewModel
import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.web.WebScreen
import ua.zenvazo.R
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.modules.provideBlitzViewModel
import ua.zenvazo.modules.provideUserViewModel
import ua.zenvazo.shop.ShopFirstUsageScreen
import ua.zenvazo.youtube.YoutubeScreen

object `ComposableSingletons$HomeScreenKt` {
    /**
     * The back stack entry is ignored here, as it is in the next two lambdas, because these
     * screens take no route arguments.
     */
    internal val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ShopFirstUsageScreen()
    }

    internal val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AboutScreen()
    }

    internal val `lambda-3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SupportScreen()
    }

    /**
     * This lambda must only be used for a destination whose route type is WebScreen, because
     * toRoute reads the entry's arguments as that type.
     */
    internal val `lambda-4`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WebScreen(args = it.toRoute<WebScreen>())
    }

    internal val `lambda-5`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        YoutubeScreen(args = it.toRoute<YoutubeScreen>())
    }

    /**
     * PdfScreen takes its decoded route positionally, unlike WebScreen and YoutubeScreen, which
     * name the args parameter.
     */
    internal val `lambda-6`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PdfScreen(it.toRoute<PdfScreen>())
    }

    /**
     * The empty 36 dp box takes up layout space without drawing anything.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(36.dp))
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val `lambda-8`: @Composable BoxScope.() -> Unit = {
        Image(imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
            contentDescription = null, colorFilter = ColorFilter.tint(Colors.text))
    }

    /**
     * Every argument is a fresh default: an empty MainUiState, and view models from the provide
     * functions, with the link view model given a new AppLinkNavigator.
     */
    internal val `lambda-9`: @Composable () -> Unit = {
        HomeScreen(mainUiState = MainUiState(),
            linkViewModel = provideLinkViewModel(AppLinkNavigator()),
            authViewModel = provideAuthViewModel(),
            settingsViewModel = provideSettingsViewModel(),
            bannerViewModel = provideBannerViewModel(), lotteryViewModel = provideLotteryViewModel(),
            blitzViewModel = provideBlitzViewModel(), newsViewModel = provideNewsViewModel())
    }

    /**
     * The balance is fixed at zero, the drawer starts closed, and a new NavController is
     * remembered just for this rendering.
     */
    internal val `lambda-10`: @Composable () -> Unit = {
        UserHeader(balance = 0.0, userViewModel = provideUserViewModel(),
            drawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
            navController = rememberNavController())
    }

    /**
     * This also uses a zero balance and its own remembered NavController, so navigation here does
     * not affect any other controller.
     */
    internal val `lambda-11`: @Composable () -> Unit = {
        BalanceWallet(balance = 0.0, navController = rememberNavController())
    }
}
