/*
 * Renders the PDF destination by decoding the shared PdfScreen route object from the back stack
 * entry and passing it to the PdfScreen composable.
 */
package ua.zenvazo.auth.ui

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import com.norrovo.app.shared.pdf.PdfScreen

internal val authGraphLambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val bundle = backStackEntry.arguments ?: Bundle()
    val typeMap: Map<String, NavType<*>> = backStackEntry.destination.arguments.mapValues { it.value.type }
    val args = PdfScreen.serializer().decodeArguments(bundle, typeMap)
    PdfScreen(args)
}
