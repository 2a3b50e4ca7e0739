/*
 * Builds a PullRefresh demo. `lambda-2` keeps a remembered refreshing flag and passes `lambda-1`
 * as the content. Each refresh request launches a coroutine that raises the flag, waits three
 * seconds and lowers it again.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ComposableSingletonsPullRefresh {
    /**
     * Fills the available space with a box that has no children, passed through verticalScrollbar
     * with its own remembered scroll state.
     */
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Box(Modifier.fillMaxSize().verticalScrollbar(rememberScrollState()))
    }

    /**
     * remember keeps the flag across recompositions, and rememberCoroutineScope ties each launched
     * refresh to this composition, so leaving it cancels a pending delay.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        var refreshing by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        PullRefresh(
            refreshing = refreshing,
            onRefresh = {
                // Simulated refresh lasting three seconds
                scope.launch(Dispatchers.Default) {
                    // The flag is raised inside the coroutine on Dispatchers.Default rather than
                    // before launch.
                    refreshing = true
                    delay(3000L)
                    refreshing = false
                }
            },
            content = `lambda-1`
        )
    }
}
