// Stand-in for bouquet (com.rizzi.bouquet, not served by any registry), a PDF renderer: Android's PdfRenderer can't
// run here, so the reader shows the document's address and a note; a tap on the address opens it outside the app.
package com.rizzi.bouquet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp

sealed class ResourceType {
    data class Remote(val url: String) : ResourceType()
}

class VerticalPdfReaderState(val resource: ResourceType, val isZoomEnable: Boolean)

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = false) =
    remember(resource, isZoomEnable) { VerticalPdfReaderState(resource, isZoomEnable) }

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier = Modifier) {
    val url = (state.resource as ResourceType.Remote).url
    val uriHandler = LocalUriHandler.current
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BasicText("PDF-документ")
        BasicText(url, Modifier.clickable { uriHandler.openUri(url) })
        BasicText("Перегляд PDF тут недоступний: відкрийте документ за посиланням.")
    }
}
