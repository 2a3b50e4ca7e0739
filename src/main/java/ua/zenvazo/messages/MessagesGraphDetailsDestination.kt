/*
 * Navigation destination that rebuilds the MessageDetailsScreen arguments from a back stack entry
 * and shows the details screen with the link view model. It pairs each argument declared on the
 * destination with its NavType, and the MessageDetailsScreen serializer decodes the bundle using
 * that map.
 */
package ua.zenvazo.messages

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import com.norrovo.app.shared.link.LinkViewModel

@Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "ktlint:standard:function-naming")
internal class MessagesGraphDetailsDestination(private val linkViewModel: LinkViewModel) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
  @Composable
  override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // A missing bundle becomes an empty one, so decoding still runs.
    val arguments = backStackEntry.arguments ?: Bundle()
    val destinationArguments = backStackEntry.destination.arguments
    // Argument name to its navigation type, as needed to decode the route
    val typeMap = (LinkedHashMap<String, NavType<*>>(destinationArguments.size)).apply {
      destinationArguments.forEach { (argName, arg) -> put(argName, arg.type) }
    }
    MessageDetailsScreen(
      args = MessageDetailsScreen.serializer().decodeArguments(arguments, typeMap),
      linkViewModel = linkViewModel,
    )
  }
}
