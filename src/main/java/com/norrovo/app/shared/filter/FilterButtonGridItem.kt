/*
 * A titled FilterItem holding FilterGridItem entries, a column count and a separator flag.
 */
package com.norrovo.app.shared.filter

import com.norrovo.app.shared.ui.FilterGridItem

data class FilterButtonGridItem(
    val title: String,
    val columns: Int,
    val items: List<FilterGridItem>,
    val separator: Boolean
) : FilterItem
