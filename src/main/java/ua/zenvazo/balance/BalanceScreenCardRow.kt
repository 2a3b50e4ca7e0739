/*
 * Adapts BalanceCardRow into a Modifier-taking slot. It passes only the Balance's inner value,
 * which is read during invoke so that changes recompose.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class BalanceScreenCardRow(private val balanceState: State<Balance>) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        BalanceCardRow(
                modifier = modifier,
                balance = balanceState.value.value
        )
    }
}
