/*
 * Serializable holder for a PDF's title and URL, passed as the argument of the PDF screen
 * composable.
 */
package com.norrovo.app.shared.pdf

import kotlinx.serialization.Serializable

@Serializable
data class PdfScreen(val title: String, val url: String) {
}
