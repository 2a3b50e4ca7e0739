/*
 * FilterItem for a date range, holding only a title and separator flag.
 */
package com.norrovo.app.shared.filter

data class FilterDateRangeItem(
    val title: String,
    val separator: Boolean
) : FilterItem
