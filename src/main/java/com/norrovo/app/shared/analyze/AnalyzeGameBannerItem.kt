/*
 * Draws one lottery banner per lazy list index, taken from a fixed array of game ids.
 */
package com.norrovo.app.shared.analyze

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.game.GameId

class AnalyzeGameBannerItem(private val gameIds: Array<GameId>) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        AnalyzeLotteryBanner(gameId = gameIds[index])
        // No spacer after the last banner, so three banners give two 8dp gaps.
        if (index != gameIds.lastIndex) Spacer(Modifier.height(8.dp))
    }
}
