/*
 * A no-argument click handler that does nothing when invoked.
 */
package ua.zenvazo.balance

internal object PaySystemCardClick: () -> Unit {

    override fun invoke() { }

}
