/*
 * Renders the intro destination of a navigation graph by rebuilding the typed IntroScreen route
 * object from the back stack entry and handing it to the IntroScreen composable.
 */
package ua.zenvazo.auth.ui

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments

internal val authGraphLambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val bundle = backStackEntry.arguments ?: Bundle()
    val typeMap: Map<String, NavType<*>> = backStackEntry.destination.arguments.mapValues { it.value.type }
    val args = IntroScreen.serializer().decodeArguments(bundle, typeMap)
    IntroScreen(args)
}
