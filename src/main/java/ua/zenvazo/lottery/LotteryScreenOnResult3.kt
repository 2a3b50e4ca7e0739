/*
 * Accepts a BaseResult and returns without acting on it.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.core.BaseResult

object LotteryScreenOnResult3 :
    (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
    }
}
