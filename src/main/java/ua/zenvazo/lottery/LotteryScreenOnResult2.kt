/*
 * Result callback whose body ignores every BaseResult passed to it.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.core.BaseResult

object LotteryScreenOnResult2 :
    (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
    }
}
