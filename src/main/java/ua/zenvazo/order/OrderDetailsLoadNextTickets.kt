/*
 * Zero-argument callback that forwards each call to orderViewModel.loadNextTickets().
 */
package ua.zenvazo.order

class OrderDetailsLoadNextTickets(private val orderViewModel: OrderViewModel) : () -> Unit {
    override fun invoke() {
        orderViewModel.loadNextTickets()
    }
}
