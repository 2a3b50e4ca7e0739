/*
 * Adapts BalanceCardFlipped into a Modifier-taking composable slot. Reading balanceState.value
 * inside invoke recomposes the card when the Balance changes.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class BalanceScreenCardFlipped(private val balanceState: State<Balance>) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        BalanceCardFlipped(modifier = modifier, balance = balanceState.value)
    }
}
