/*
 * Order states whose toString gives the lowercase text that toOrderStatus maps back to the same
 * state.
 */
package ua.zenvazo.order

enum class OrderStatus {
    UNKNOWN,
    REGISTERED,
    WAITING;

    override fun toString(): String {
        return when (this) {
            UNKNOWN -> ""
            REGISTERED -> "registered"
            WAITING -> "waiting"
        }
    }
}
