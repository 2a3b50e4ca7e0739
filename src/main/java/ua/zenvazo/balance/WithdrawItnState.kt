/*
 * Each call makes a new mutable String state starting empty.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object WithdrawItnState : () -> MutableState<String> {

    override fun invoke() = mutableStateOf("")

}
