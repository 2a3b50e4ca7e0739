/*
 * Renders one row of a lazy payment-history list by looking up the given index in the captured
 * SnapshotStateList.
 */
package ua.zenvazo.balance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import ua.zenvazo.pay.PaymentHistoryItem

internal class BalanceScreenHistoryItemContent(private val history: SnapshotStateList<PaymentHistoryItem>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        idx: Int,
    ) {
        // idx must lie within history's bounds, or this lookup throws.
        val item = history[idx]
        HistoryItem(it = item)
    }
}
