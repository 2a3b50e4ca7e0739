/*
 * Holds one composable lambda showing BoostInrow(3), then BoostSystem(10).
 */
package ua.zenvazo.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsBoostersKt {

	internal val lambda1: @Composable () -> Unit = {
		BoostInrow(inrow = 3)
		BoostSystem(system = 10)
	}
}
