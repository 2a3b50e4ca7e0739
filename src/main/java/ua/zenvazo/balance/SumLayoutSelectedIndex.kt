/*
 * Each call makes a new mutable Int state starting at -1.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SumLayoutSelectedIndex: () -> MutableState<Int> {

    override fun invoke() = mutableStateOf(-1)

}
