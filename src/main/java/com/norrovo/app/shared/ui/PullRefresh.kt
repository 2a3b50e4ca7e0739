package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norrovo.app.shared.core.PreviewLayout

/**
 * A composable that wraps some content to allow pull-to-refresh.
 * @param modifier The modifier to apply to this
 * @param initialRefresh Whether to refresh on first load
 * @param refreshing A [Boolean] representing if the content is currently refreshing
 * @param onRefresh A callback representing refreshing the content
 * @param contentAlignment The alignment of the content
 * @param content The content
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefresh(
    modifier: Modifier = Modifier,
    initialRefresh: Boolean = true,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    contentAlignment: Alignment = Alignment.TopCenter,
    content: @Composable BoxScope.() -> Unit
) {
    // Pull-to-refresh state
    val state = rememberPullToRefreshState()
    // Load on init
    LaunchedEffect(Unit) { if(initialRefresh) onRefresh() }
    // My UI
    PullToRefreshBox(
        modifier = modifier,
        isRefreshing = refreshing,
        state = state,
        contentAlignment = contentAlignment,
        onRefresh = onRefresh,
        indicator = {
            // What to draw when INDICATING that content will refresh
            PullToRefreshDefaults.Indicator(
                state = state, isRefreshing = refreshing,
                color = Colors.white, containerColor = Colors.blue1
            )
        },
        content = content
    )

}

/**
 * Preview only. initialRefresh defaults to true, so PullRefresh calls onRefresh once on first
 * composition; the no-op callback keeps that harmless.
 */
@PreviewLayout
@Composable
fun Preview_PullRefresh() {
    PreviewLayout {
        // isRefreshing is fixed at false, so the indicator only shows during a drag, and the
        // content lambda is empty.
        PullRefresh(refreshing = false, onRefresh = {}) {}
    }
}
