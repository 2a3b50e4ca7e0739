/*
 * FilterItem for one date, with title, hint and separator flag.
 */
package com.norrovo.app.shared.filter

data class FilterDateItem(
    val title: String,
    val hint: String,
    val separator: Boolean
) : FilterItem
