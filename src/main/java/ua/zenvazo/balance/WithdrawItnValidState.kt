/*
 * Each call makes a new mutable Boolean state starting as false.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object WithdrawItnValidState : () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(false)

}
