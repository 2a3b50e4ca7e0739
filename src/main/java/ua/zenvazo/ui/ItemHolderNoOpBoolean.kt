/*
 * Boolean callback that ignores its argument, kept as one shared instance.
 */
package ua.zenvazo.ui

private object ItemHolderNoOpBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
