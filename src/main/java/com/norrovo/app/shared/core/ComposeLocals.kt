/*
 * Declares composition locals for the theme, the bar heights, the new-user flag and three
 * navigation controllers. ComposeLocals then provides all of them around a content block. The
 * navigation locals have no default and throw if read outside that provider. The others fall back
 * to the light theme, zero heights and false.
 */
package com.norrovo.app.shared.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.norrovo.app.shared.ui.Theme
import com.norrovo.app.shared.ui.lightTheme

/**
 * Static locals make the whole subtree below the provider recompose when a value changes, not only
 * the composables that read it.
 */
val LocalTheme = staticCompositionLocalOf { lightTheme() }
val LocalStatusBarHeight = staticCompositionLocalOf { 0.dp }
val LocalHomeBarHeight = staticCompositionLocalOf { 0.dp }
val LocalIsNewUser = staticCompositionLocalOf { false }
/**
 * error() makes a read outside ComposeLocals fail at once, with the local's name in the message.
 */
val LocalMainNavigation = staticCompositionLocalOf<NavHostController> { error("LocaMainNavigation not provided") }
val LocalAuthNavigation = staticCompositionLocalOf<NavHostController> { error("LocalAuthNavigation not provided") }
val LocalHomeNavigation = staticCompositionLocalOf<NavHostController> { error("LocalHomeNavigation not provided") }

@Composable
fun ComposeLocals(selectedTheme: Theme, isNewUser: Boolean, content: @Composable () -> Unit) {
    // The inset in px, converted to dp
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    // A fixed height, not taken from the window insets as the status bar height is.
    val homeBarHeight = 32.dp

    // Each rememberNavController call creates and remembers its own controller. Main, auth and
    // home navigation therefore keep separate back stacks.
    CompositionLocalProvider(
        LocalTheme provides selectedTheme,
        LocalStatusBarHeight provides statusBarHeight,
        LocalHomeBarHeight provides homeBarHeight,
        LocalIsNewUser provides isNewUser,
        LocalMainNavigation provides rememberNavController(),
        LocalAuthNavigation provides rememberNavController(),
        LocalHomeNavigation provides rememberNavController(),
        content = content
    )
}
