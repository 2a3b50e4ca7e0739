/*
 * Holds one reusable composable lambda that draws a 32 dp HeartBox shown as favorite, whose toggle
 * does nothing.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBlitzGameCardKt {

	internal val lambda1: @Composable () -> Unit = {
		HeartBox(
			modifier = Modifier.size(32.dp),
			favorite = true,
			toggleFavorite = { }
		)
	}
}
