/*
 * Shared no-op callback that takes a list index and ignores it.
 */
package ua.zenvazo.ui

internal val emptyIndexAction: (Int) -> Unit = {}
