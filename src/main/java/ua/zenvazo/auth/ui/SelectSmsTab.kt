/*
 * Callable object that selects the SMS tab by writing index 1.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.MutableIntState

private class SelectSmsTab(private val selectedTab: MutableIntState) : () -> Unit {

    override fun invoke() {
        selectedTab.intValue = 1
    }
}
