/*
 * Shared no-op callback for parameters that need a () -> Unit.
 */
package ua.zenvazo.ui

internal val emptyAction: () -> Unit = {}
