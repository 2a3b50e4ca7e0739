/*
 * Shared no-argument callback whose invocation has no effect at all.
 */
package ua.zenvazo.lottery

object BuyOneClickScreenEmptyAction : () -> Unit {
    override fun invoke() {}
}
