/*
 * Wraps orderViewModel.loadNextOrders as a no-argument function that can be passed as a callback.
 */
package ua.zenvazo.order

class OrderLoadNextAction(private val orderViewModel: OrderViewModel) :
    () -> Unit {
    override fun invoke() = orderViewModel.loadNextOrders()
}
