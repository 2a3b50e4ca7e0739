/*
 * Holds an image, a text and loading and enabled flags for an empty column.
 */
package com.norrovo.app.shared.ui

data class EmptyColumnState(
    val imageRes: Int,
    val text: String,
    val loading: Boolean,
    val enabled: Boolean
)
