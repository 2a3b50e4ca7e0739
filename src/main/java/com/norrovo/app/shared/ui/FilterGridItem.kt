/*
 * Holds one filter grid entry: an enum tag with optional text and image URL.
 */
package com.norrovo.app.shared.ui

data class FilterGridItem (val tag: Enum<*>, val text: String = "", val imageUrl: String = "")
