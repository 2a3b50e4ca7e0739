/*
 * Holds three composable lambdas for lazy list items: an empty one, a fixed 16 dp spacer, and a
 * spacer whose height follows the screen width.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

object ComposableSingletonsContextMenuKt {

	internal val lambda1: @Composable LazyItemScope.() -> Unit = { }

	internal val lambda2: @Composable LazyItemScope.() -> Unit = {
		Spacer(Modifier.height(16.dp))
	}

	internal val lambda3: @Composable LazyItemScope.() -> Unit = {
		Spacer(
			Modifier.height(
				LocalConfiguration.current.screenWidthDp.dp / 6 + 8.dp
			)
		)
	}

}
