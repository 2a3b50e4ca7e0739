/*
 * A shared click handler for order items that does nothing when invoked.
 */
package ua.zenvazo.order

object OrderItemEmptyClick : () -> Unit {
    override fun invoke() {

    }

}
