/*
 * Zero-argument callback that does nothing, a second shared instance.
 */
package ua.zenvazo.ui

private object ItemHolderNoOpSecond : () -> Unit {
    override fun invoke() {}
}
