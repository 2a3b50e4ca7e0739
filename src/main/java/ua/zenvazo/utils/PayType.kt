package ua.zenvazo.utils

/**
 * String codes for the payment method choices.
 */
object PayType {
    const val PHONE = "phone"
    const val CARD = "card"
    const val BALANCE = "balance"
}
