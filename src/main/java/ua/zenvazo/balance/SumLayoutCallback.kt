/*
 * A callback taking a Boolean that ignores it and does nothing.
 */
package ua.zenvazo.balance

internal object SumLayoutCallback: (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {  }

}
