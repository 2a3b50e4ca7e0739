/*
 * Runs ML Kit barcode recognition on camera frames only while started, and reports ticket numbers
 * through callbacks. A raw value that is valid for ticketType stops scanning and passes the
 * converted number to onSuccess. A value valid for the other type goes to onIncorrectTicketType. A
 * recognition failure stops scanning, logs the error and calls onFailed, so start() must be called
 * again to resume.
 */
package ua.zenvazo.scanner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

internal class ScannerManager: ImageAnalysis.Analyzer {

    /**
     * Read again for each barcode, so a change also applies to recognition tasks that are still
     * pending.
     */
    var ticketType: TicketType = TicketType.LOTTERY

    var onSuccess: (String) -> Unit = {}
    var onFailed: () -> Unit = {}
    var onIncorrectTicketType: (TicketType) -> Unit = {}

    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build()
    )

    /**
     * Checked at the top of analyze; every frame that arrives while this is false is closed
     * unprocessed.
     */
    private var scanning: Boolean = false

    fun start() {
        scanning = true
    }

    fun stop() {
        scanning = false
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        if (scanning.not()) {
            imageProxy.close()
            return
        }

        // A frame without a backing media image is released and skipped.
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(image)
            .addOnSuccessListener(::processBarcodes)
            .addOnFailureListener {
                stop()
                Timber.e(it)
                onFailed()
            }
            .addOnCompleteListener {
                // Runs after either success or failure; the analyzer gets no newer frames until
                // the current one is closed.
                imageProxy.close()
            }
    }

    private fun processBarcodes(barcodes: MutableList<Barcode>) {
        barcodes.forEach { barcode ->
            barcode.rawValue?.let { ticketNumber ->
                Timber.d("Scanned ticket number = $ticketNumber")

                val expectedTicketType = ticketType
                // Any type other than LOTTERY counts as expecting it, so the opposite type becomes
                // LOTTERY.
                val incorrectTicketType = if (expectedTicketType == TicketType.LOTTERY)
                    TicketType.BLITZ else TicketType.LOTTERY

                if (ticketNumber.isTicketNumberValid(expectedTicketType)) {
                    stop()
                    onSuccess(ticketNumber.toTicketNumber(expectedTicketType))
                }
                // This is not an else branch, so a value valid for both types fires both
                // callbacks. Later barcodes in the list are still checked after a stop.
                if (ticketNumber.isTicketNumberValid(incorrectTicketType)) {
                    onIncorrectTicketType.invoke(incorrectTicketType)
                }
            }
        }
    }

}
