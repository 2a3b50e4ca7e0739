/*
 * Wraps Jetpack Compose Navigation with helpers that skip a navigation when its target is already
 * showing, a NavigationHost composable, and slide and fade transitions. The global navDirection is
 * shared state. The navigate helpers and the back handler write it just before navigating. The
 * default enter and exit transitions read it when NavHost animates the change, so the value must
 * be set before the navigate call. The navGraphs map gives each destination a second route that
 * also counts as "already there".
 */
package com.norrovo.app.shared.utils

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import timber.log.Timber

/**
 * Durations are in milliseconds. The slide helpers default to 500 and the fade helpers to 1000.
 */
const val ANIM_SLIDE_DURATION = 500
const val ANIM_FADE_DURATION = 1000

/**
 * Not reset after a transition, so later transitions reuse the last written value until another
 * helper or a back press changes it.
 */
var navDirection: NavDirection = NavDirection.DEFAULT

/**
 * Keyed by destination, which is a qualified class name or a route string. Empty by default, and a
 * missing key makes the helpers compare against "".
 */
var navGraphs: HashMap<String, String> = hashMapOf()

// Route without its arguments (everything before the first '?' or '/').
fun getRoute(destination: NavDestination?) = destination?.route?.indexOfFirst { it == '?' || it == '/' }
    ?.takeUnless { it == -1 }
    ?.let { destination.route?.substring(0, it) } ?: destination?.route

/**
 * Clears the whole back stack and opens route, unless the current route already matches T. The
 * check uses getRoute, so a current route "com.x.Detail/{id}" is cut to "com.x.Detail" before it
 * is compared with T's qualified name.
 */
inline fun <reified T : Any> NavHostController.navigatePop(route: T, direction: NavDirection = NavDirection.DEFAULT) {
    getRoute(currentDestination).let {
        val destination = T::class.qualifiedName
        val graphDestination = navGraphs[destination] ?: ""
        Timber.d("navigatePop: $it -> $destination")
        // Skips navigating when already at the destination or at its mapped navGraphs route. In
        // that case navDirection is left unchanged.
        if (it != destination && it != graphDestination) {
            navDirection = direction
            navigate(route) {
                // Popping up to id 0 inclusive removes every existing entry, so the new
                // destination becomes the only one. launchSingleTop stops a duplicate copy being
                // placed on top.
                popUpTo(0) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}

/**
 * The string is compared exactly as passed. With current pattern "detail/{id}" reduced to
 * "detail", passing "detail/5" does not match, so navigation goes ahead.
 */
fun NavHostController.navigatePop(route: String, direction: NavDirection = NavDirection.DEFAULT) {
    getRoute(currentDestination).let {
        val destination = route
        val graphDestination = navGraphs[destination] ?: ""
        Timber.d("navigatePop: $it -> $destination")
        if (it != destination && it != graphDestination) {
            navDirection = direction
            navigate(route) {
                popUpTo(0) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}

/**
 * Runs the same skip check as navigatePop but keeps the back stack and pushes route onto it.
 */
inline fun <reified T : Any> NavHostController.navigateTo(route: T, direction: NavDirection = NavDirection.DEFAULT) {
    getRoute(currentDestination).let {
        val destination = T::class.qualifiedName
        val graphDestination = navGraphs[destination] ?: ""
        Timber.d("navigateTo: $it -> $destination")
        if (it != destination && it != graphDestination) {
            navDirection = direction
            navigate(route) {
                launchSingleTop = true
            }
        }
    }
}

fun NavHostController.navigateTo(route: String, direction: NavDirection = NavDirection.DEFAULT) {
    getRoute(currentDestination).let {
        val destination = route
        val graphDestination = navGraphs[destination] ?: ""
        Timber.d("navigateTo: $it -> $destination")
        if (it != destination && it != graphDestination) {
            navDirection = direction
            navigate(route) {
                launchSingleTop = true
            }
        }
    }
}

/** Safe navigation that avoids crashes when the NavGraph is not yet initialized. */
inline fun <reified T : Any> NavHostController.safeNavigateTo(route: T, direction: NavDirection = NavDirection.DEFAULT): Boolean {
    // Returns false when there is no back stack entry and no destination yet, or when navigate
    // throws IllegalStateException. Returns true otherwise, including when navigation was skipped
    // because the target is already current.
    return try {
        // If neither backstack entry nor current destination available yet, skip.
        if (currentBackStackEntry == null && currentDestination == null) {
            Timber.w("Navigation skipped: graph not initialized for route ${T::class.qualifiedName}")
            return false
        }
        getRoute(currentDestination).let { current ->
            val destination = T::class.qualifiedName
            val graphDestination = navGraphs[destination] ?: ""
            Timber.d("navigateTo: $current -> $destination")
            if (current != destination && current != graphDestination) {
                navDirection = direction
                navigate(route) { launchSingleTop = true }
            }
        }
        true
    } catch (e: IllegalStateException) {
        Timber.e(e, "Safe navigation failed for route ${T::class.qualifiedName}")
        false
    }
}

/**
 * Takes no parameter, so it does not override Any.equals. It is true only when this destination's
 * route, with its arguments removed, equals T's qualified name.
 */
inline fun <reified T : Any> NavDestination.equals(): Boolean {
    getRoute(this).let {
        val destination = T::class.qualifiedName
        return it == destination
    }
}

fun onBackPressedDefault(context: Context, navController: NavHostController) {
    // When there is no earlier entry to return to, or nothing can be popped, back leaves the app
    // for the system home screen instead of doing nothing.
    if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
        context.openSystemHome()
    }
}

/**
 * DEFAULT and FORWARD both slide the new screen in toward the left. BACKWARD slides it in toward
 * the right.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransitionDefault(): EnterTransition = when (navDirection) {
    NavDirection.DEFAULT, NavDirection.FORWARD -> slideInLeft()
    NavDirection.BACKWARD -> slideInRight()
}

/**
 * Mirrors enterTransitionDefault, so the outgoing screen moves the same way as the incoming one.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransitionDefault(): ExitTransition = when (navDirection) {
    NavDirection.DEFAULT, NavDirection.FORWARD -> slideOutLeft()
    NavDirection.BACKWARD -> slideOutRight()
}

/**
 * Provides navController through the given composition local for code inside builder. It installs
 * a back handler and forwards every transition lambda to NavHost. The default pop transitions
 * slide right without reading navDirection.
 */
@Composable
fun NavigationHost(
    modifier: Modifier = Modifier,
    navigation: ProvidableCompositionLocal<NavHostController>,
    startDestination: Any,
    navController: NavHostController,
    onBackPressed: (Context) -> Unit = { onBackPressedDefault(it, navController) },
    enableOnBackPressed: Boolean = true,
    enterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = { enterTransitionDefault() },
    exitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = { exitTransitionDefault() },
    popEnterTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = { slideInRight() },
    popExitTransition: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = { slideOutRight() },
    sizeTransform: (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    val context = LocalContext.current
    CompositionLocalProvider(navigation provides navController) {
        if (enableOnBackPressed) {
            BackHandler {
                // navDirection is set before onBackPressed runs, so that any navigation the
                // callback triggers reads BACKWARD for its transitions.
                navDirection = NavDirection.BACKWARD
                onBackPressed(context)
            }
        } else {
            // The empty handler still intercepts back presses, so with enableOnBackPressed false
            // the back button does nothing here.
            BackHandler {}
        }
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
            sizeTransform = sizeTransform,
            builder = builder,
        )
    }
}

/**
 * Wraps Compose's fadeIn with a tween of the given length. The default is ANIM_FADE_DURATION,
 * which is 1000 ms.
 */
fun fadeIn(durationMillis: Int = ANIM_FADE_DURATION): EnterTransition = fadeIn(animationSpec = tween(durationMillis = durationMillis))

fun fadeOut(durationMillis: Int = ANIM_FADE_DURATION): ExitTransition = fadeOut(animationSpec = tween(durationMillis = durationMillis))

/**
 * Moves the entering content toward the left, so it arrives from the right edge over
 * durationMillis, 500 ms by default.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInLeft(durationMillis: Int = ANIM_SLIDE_DURATION) = slideIntoContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Left,
    animationSpec = tween(
        durationMillis = durationMillis,
    ),
)

/**
 * Moves the leaving content toward the left, off the left edge, pairing with slideInLeft for
 * forward moves.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutLeft(durationMillis: Int = ANIM_SLIDE_DURATION) = slideOutOfContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Left,
    animationSpec = tween(
        durationMillis = durationMillis,
    ),
)

/**
 * Used for BACKWARD and pop entries: the content moves rightward, arriving from the left edge.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInRight(durationMillis: Int = ANIM_SLIDE_DURATION) = slideIntoContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Right,
    animationSpec = tween(
        durationMillis = durationMillis,
    ),
)

/**
 * Pairs with slideInRight: the old screen leaves off the right edge.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutRight(durationMillis: Int = ANIM_SLIDE_DURATION) = slideOutOfContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Right,
    animationSpec = tween(
        durationMillis = durationMillis,
    ),
)
