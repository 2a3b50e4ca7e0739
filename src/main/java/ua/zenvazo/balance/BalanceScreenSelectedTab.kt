/*
 * Each call creates a new tab state that starts at INCOME.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val BalanceScreenSelectedTab: () -> MutableState<BalanceTab> = { mutableStateOf(BalanceTab.INCOME) }
