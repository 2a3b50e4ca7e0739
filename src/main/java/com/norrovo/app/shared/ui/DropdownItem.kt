/*
 * Pairs a tag and a display title with a click callback.
 */
package com.norrovo.app.shared.ui

data class DropdownItem(
    val tag: Any,
    val title: String,
    val onClick: () -> Unit
)
