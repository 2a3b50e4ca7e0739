/*
 * No-argument callback that, each time it is invoked, asks the given shop view model to load the
 * last order.
 */
package ua.zenvazo.pay

import ua.zenvazo.shop.ShopViewModel

internal class ShopPayOrderRefresh(
    private val shopViewModel: ShopViewModel
) : Function0<Unit> {

    override fun invoke() = fetchLastOrder()

    private fun fetchLastOrder() {
        shopViewModel.getLastOrder()
    }
}
