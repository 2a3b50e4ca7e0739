/*
 * Click action that opens a fixed YouTube video by its id, using the stored context.
 */
package ua.zenvazo.scanner

import android.content.Context
import ua.zenvazo.ui.openYoutubeVideo

internal class ScannerLotteryInfoScreenYoutubeOpen(private val context: Context) : () -> Unit {
    override fun invoke() = openYoutubeVideo(context, "GheEbzmnvoo")
}
