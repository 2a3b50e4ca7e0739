/*
 * Callback that does nothing when invoked and simply returns Unit.
 */
package ua.zenvazo.scanner

internal object NoOpLotteryAction : () -> Unit {
    override fun invoke() = Unit
}
