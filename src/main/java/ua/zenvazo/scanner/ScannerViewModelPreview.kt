/*
 * Stands in for the scanner view model with no camera or backend: getImageAnalysis returns a
 * default ImageAnalysis with no analyzer, and checkTicket does nothing, so neither emits a result.
 */
package ua.zenvazo.scanner

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.home.HomeViewModel

internal class ScannerViewModelPreview(
    savedStateHandle: SavedStateHandle,
    homeViewModel: HomeViewModel,
) : ScannerViewModel(savedStateHandle, homeViewModel) {

    override fun getImageAnalysis(context: Context, ticketType: TicketType): ImageAnalysis {
        return ImageAnalysis.Builder().build()
    }

    override fun checkTicket(ticketType: TicketType) {}
}
