/*
 * Wraps a MutableState<BottomBar> as a (BottomBar) -> Unit callback that replaces the held bar.
 */
package ua.zenvazo.home

import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.home.BottomBar

private class HomeScreenBottomBarSetter(
    private val bottomBar: MutableState<BottomBar>
) : (BottomBar) -> Unit {
    override fun invoke(newBar: BottomBar) {
        bottomBar.value = newBar
    }
}
