/*
 * Zero-argument callback that does nothing, kept as one shared instance.
 */
package ua.zenvazo.ui

private object ItemHolderNoOpFirst : () -> Unit {
    override fun invoke() {}
}
