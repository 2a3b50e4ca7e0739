/*
 * A filter button whose enum tag, compared with shared state, decides selection.
 */
package com.norrovo.app.shared.filter

data class FilterButtonItem(
    val tag: Enum<*>,
    val text: String = ""
)
