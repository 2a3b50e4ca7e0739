/*
 * Builds the first authentication screen: a looping banner carousel with a greeting and dot
 * indicator, buttons to login and registration, and the social sign-in block at the bottom. The
 * carousel fakes an endless loop by giving the pager Int.MAX_VALUE pages and mapping each page to
 * a banner by its index modulo the banner count. A one-time effect first moves it to a mid-range
 * page so it can be swiped either way. The dots read the same pager state, so they follow the page
 * the user swiped to. Both buttons check the current auth route before navigating, so a repeat tap
 * does not stack the screen again.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.OutlineButton
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.pagerIndicatorColor
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.R

@Serializable
public data object IntroScreen

@Composable
fun IntroScreen(screen: IntroScreen = IntroScreen, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WelcomeBannerLayout()
        AuthLayout(Modifier.padding(top = 48.dp))
        Spacer(Modifier.weight(1f))
        AuthSocialLayout()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelcomeBannerLayout(modifier: Modifier = Modifier) {
    // The order of this list fixes both which drawable a page shows and which indicator dot lights
    // up for it.
    val banners = listOf(
        R.drawable.welcome_banner_1,
        R.drawable.welcome_banner_2,
        R.drawable.welcome_banner_3,
        R.drawable.welcome_banner_4
    )

    // Saved across recreation so the jump to the middle happens once; otherwise a restored pager
    // would be thrown back to the first banner whenever the effect reruns.
    var initialized by rememberSaveable { mutableStateOf(false) }

    val pagerState = rememberPagerState { Int.MAX_VALUE }

    LaunchedEffect(Unit) {
        if (!initialized) {
            initialized = true
            // Start near the middle of the endless pager, on the first banner
            var page = Int.MAX_VALUE / 2
            // Steps forward to the next multiple of the banner count so the start page shows
            // banner 0. Int.MAX_VALUE / 2 is 1073741823, which leaves 3 modulo 4, so one step
            // lands on 1073741824.
            while (page % banners.size != 0) page++
            pagerState.scrollToPage(page)
        }
    }

    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(24.dp))

        // Providing null switches off the overscroll effect for the pager inside this block.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Each page index is reduced modulo the list size, so page 1073741825 draws the second
            // banner; getOrNull only skips drawing if the index fell outside the list.
            HorizontalPager(pagerState, verticalAlignment = Alignment.Top) { page ->
                val bannerResId = banners.getOrNull(page % banners.size)
                bannerResId?.let { id ->
                    Image(
                        imageVector = ImageVector.vectorResource(id),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(200.dp).padding(horizontal = 8.dp)
                    )
                }
            }
        }

        Spacer(Modifier.height(24.dp))

        Text(
            "Вітаємо!\nДержавні лотереї України",
            Modifier.align(Alignment.CenterHorizontally),
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.header2
        )

        Spacer(Modifier.height(24.dp))

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            // One dot per banner. The dot whose index equals currentPage modulo the banner count
            // takes the active colour; for example, currentPage 1073741826 lights the third dot.
            repeat(banners.size) { iteration ->
                val color = if (iteration == pagerState.currentPage % banners.size) {
                    pagerIndicatorColor().activeColor
                } else {
                    pagerIndicatorColor().inactiveColor
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp)
                )
            }
        }
    }
}

@Composable
fun AuthLayout(modifier: Modifier = Modifier) {
    val navigator = LocalAuthNavigation.current

    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PrimaryButton(
            Modifier.fillMaxWidth(),
            onClick = {
                val route = getRoute(navigator.currentDestination)
                val qualifiedName = LoginScreen::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Skip navigation when already on the target screen or its graph
                if (route != qualifiedName && route != graphRoute) {
                    navDirection = NavDirection.DEFAULT
                    // Only launchSingleTop is set and nothing is popped, so the intro stays on the
                    // back stack and Back returns to it. This differs from the login moves on the
                    // confirmation and reset screens, which clear the stack.
                    navigator.navigate(LoginScreen) { launchSingleTop = true }
                }
            },
            "Увійти"
        )
        Spacer(Modifier.height(16.dp))
        OutlineButton(
            Modifier.fillMaxWidth(),
            onClick = {
                val route = getRoute(navigator.currentDestination)
                val qualifiedName = RegisterScreen::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                if (route != qualifiedName && route != graphRoute) {
                    navDirection = NavDirection.DEFAULT
                    navigator.navigate(RegisterScreen) { launchSingleTop = true }
                }
            },
            "Реєстрація"
        )
    }
}

@PreviewLayout
@Composable
fun PreviewAuthLayout() {
    PreviewLayout {
        AuthLayout()
    }
}

@PreviewScreen
@Composable
fun Preview_IntroScreen() {
    PreviewScreen {
        IntroScreen()
    }
}
