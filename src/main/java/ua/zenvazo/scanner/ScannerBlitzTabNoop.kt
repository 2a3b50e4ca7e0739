/*
 * Callback that does nothing when invoked, for slots requiring a handler.
 */
package ua.zenvazo.scanner

internal object ScannerBlitzTabNoop : () -> Unit {
    override fun invoke() {}
}
