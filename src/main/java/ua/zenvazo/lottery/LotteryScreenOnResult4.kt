/*
 * Stateless singleton callback; invoking it with any BaseResult has no effect.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.core.BaseResult

object LotteryScreenOnResult4 :
    (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
    }
}
