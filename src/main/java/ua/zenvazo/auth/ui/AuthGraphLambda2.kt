/*
 * Renders the email-confirm destination by decoding the EmailConfirmScreen route object from the
 * entry's arguments and passing it to the EmailConfirmScreen composable.
 */
package ua.zenvazo.auth.ui

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments

internal val authGraphLambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val bundle = backStackEntry.arguments ?: Bundle()
    val typeMap: Map<String, NavType<*>> = backStackEntry.destination.arguments.mapValues { it.value.type }
    val args = EmailConfirmScreen.serializer().decodeArguments(bundle, typeMap)
    EmailConfirmScreen(args)
}
