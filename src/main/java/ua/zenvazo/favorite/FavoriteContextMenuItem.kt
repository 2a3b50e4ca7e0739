/*
 * Wraps FavoriteItem in a callable object that holds the shared expandedMap, so a caller passes
 * only the row scope, the favorite and the modifier when invoking it.
 */
package ua.zenvazo.favorite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier

private class FavoriteContextMenuItem(
    private val expandedMap: SnapshotStateMap<String, Boolean>
) {
    @Composable
    operator fun invoke(rowScope: RowScope, item: UiFavorite, modifier: Modifier) =
        rowScope.FavoriteItem(
            modifier = modifier,
            favorite = item,
            expandedMap = expandedMap
        )
}
