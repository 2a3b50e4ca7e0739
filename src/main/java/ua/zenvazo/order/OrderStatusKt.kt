/*
 * Parses the wire text by exact, case-sensitive match; for example, "Waiting" gives UNKNOWN.
 */
package ua.zenvazo.order

fun String.toOrderStatus(): OrderStatus = when {
    this == "registered" -> OrderStatus.REGISTERED
    this == "waiting" -> OrderStatus.WAITING
    else -> OrderStatus.UNKNOWN
}
