/*
 * A callback that takes no arguments and does nothing when it is invoked.
 */
package ua.zenvazo.home

internal object BalanceWalletAction : () -> Unit {
    override fun invoke() = Unit
}
