/*
 * Callable that closes the drawer by launching its suspending close call in the supplied coroutine
 * scope.
 */
package ua.zenvazo.home

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserHeaderCloseAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        // invoke returns before the drawer finishes closing.
        scope.launch {
            drawerState.close()
        }
    }
}
