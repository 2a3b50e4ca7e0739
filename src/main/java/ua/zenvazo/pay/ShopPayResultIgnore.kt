/*
 * Result callback that accepts any BaseResult and does nothing with it.
 */
package ua.zenvazo.pay

import com.norrovo.app.shared.core.BaseResult

internal object ShopPayResultIgnore : Function1<BaseResult, Unit> {

    override fun invoke(result: BaseResult) = Unit
}
