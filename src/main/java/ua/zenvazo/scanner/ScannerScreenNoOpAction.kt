/*
 * Empty callback: invoking it has no effect and returns Unit.
 */
package ua.zenvazo.scanner

internal object ScannerScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
