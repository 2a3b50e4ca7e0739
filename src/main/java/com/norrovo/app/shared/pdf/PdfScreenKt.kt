/*
 * Shows the PDF at the argument's URL in a full-screen vertical reader with zoom enabled; the
 * title is not read here.
 */
package com.norrovo.app.shared.pdf

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState

@Composable
fun PdfScreen(args: PdfScreen) {
    // The reader state is remembered across recompositions and loads the PDF as a remote resource
    // from args.url.
    val pdfState = rememberVerticalPdfReaderState(
        resource = ResourceType.Remote(args.url),
        isZoomEnable = true
    )
    VerticalPDFReader(
        state = pdfState,
        modifier = Modifier.fillMaxSize()
    )
}
