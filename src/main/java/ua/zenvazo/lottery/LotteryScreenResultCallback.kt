/*
 * Result callback that discards its BaseResult; invoking it has no effect.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.core.BaseResult

object LotteryScreenResultCallback : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {}
}
