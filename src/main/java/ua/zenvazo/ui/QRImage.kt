/*
 * Encodes a string as a square QR code bitmap with ZXing and shows it as a Compose Image,
 * rebuilding the bitmap only when link or size changes.
 */
package ua.zenvazo.ui

import android.graphics.Bitmap
import android.graphics.Color

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

fun generateQRImage(
    link: String,
    size: Int,
    backgroundColor: Int = Color.WHITE,
    qrColor: Int = Color.BLACK
): Bitmap {
    // ZXing throws WriterException if the text cannot be encoded; nothing here catches it.
    val bitMatrix = MultiFormatWriter().encode(link, BarcodeFormat.QR_CODE, size, size, null)
    // RGB_565 has no alpha channel, so a transparent color cannot render as transparent.
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
    for (x in 0 until size) {
        for (y in 0 until size) {
            // One setPixel call per pixel, so size 300 means 90,000 calls.
            bitmap.setPixel(x, y, if (bitMatrix[x, y]) qrColor else backgroundColor)
        }
    }
    return bitmap
}

@Composable
fun QRImage(
    modifier: Modifier = Modifier,
    link: String,
    size: Int
) {
    val bitmap = remember(link, size) {
        generateQRImage(link, size = size)
    }
    // A null contentDescription leaves the image unannounced by accessibility services.
    Image(
        bitmap = bitmap.asImageBitmap(),
        modifier = modifier,
        contentDescription = null
    )
}
