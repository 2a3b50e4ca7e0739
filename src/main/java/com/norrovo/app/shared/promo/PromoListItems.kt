/*
 * Renders one lazy-list row per index by drawing the promo at that index as a PromoItem, followed
 * by an 8 dp spacer.
 */
package com.norrovo.app.shared.promo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PromoListItems(
    private val promos: List<RemotePromo>,
    private val onClick: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of promos, or the lookup throws.
        val promo = promos[index]
        // The click reports this promo's psevd to onClick through PromoListItemClick.
        PromoItem(promo = promo, onClick = PromoListItemClick(onClick, promo))
        Spacer(Modifier.height(8.dp))
    }
}
