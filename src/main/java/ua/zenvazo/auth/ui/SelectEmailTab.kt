/*
 * Callable object that selects the e-mail tab by writing 0 into the shared state.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.MutableIntState

private class SelectEmailTab(private val selectedTab: MutableIntState) : () -> Unit {

    override fun invoke() {
        selectedTab.intValue = 0
    }
}
