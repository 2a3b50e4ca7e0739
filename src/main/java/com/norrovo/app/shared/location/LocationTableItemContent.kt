package com.norrovo.app.shared.location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Row content for the location table: renders the location at the given index. */
internal fun locationTableItemContent(
    locations: List<RemoteLocation>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    LocationTableItem(locations[index])
}
