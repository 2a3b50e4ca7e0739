/*
 * Each call makes a new unboxed mutable Int state starting at 0.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object WithdrawOtpChannelIndexState : () -> MutableIntState {

    override fun invoke() = mutableIntStateOf(0)

}
