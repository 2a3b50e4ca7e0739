/*
 * Shows the app update layout inside a column, driven by a Boolean held in Compose state.
 */
package ua.zenvazo.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class AppUpdateBanner(private val isLatestAppVersion: State<Boolean>) {
    @Composable
    fun ColumnScope.Content() {
        // Reading .value here makes this composable recompose whenever the state changes.
        AppUpdateLayout(isLatestAppVersion.value)
    }
}
