/*
 * A titled FilterItem holding an ordered button list plus a separator flag.
 */
package com.norrovo.app.shared.filter

data class FilterButtonListItem(
    val title: String,
    val buttons: List<FilterButtonItem>,
    val separator: Boolean
) : FilterItem
