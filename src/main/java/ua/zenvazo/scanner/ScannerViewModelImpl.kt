/*
 * Connects a camera frame analyzer to the scanner state and checks the scanned ticket.
 * getImageAnalysis points scannerManager's callbacks at the chosen ticket type, starts it and
 * returns an ImageAnalysis that feeds it frames. A decoded number is stored in the field for that
 * type, and a Scan result is emitted. checkTicket later reads the stored number for its type,
 * emits the auth result and then the repository's result.
 */
package ua.zenvazo.scanner

import android.content.Context
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.analytics.AnalyticsEvent
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult

internal class ScannerViewModelImpl(
    savedStateHandle: SavedStateHandle,
    homeViewModel: HomeViewModel,
    private val scannerRepo: ScannerRepo,
    private val scannerManager: ScannerManager,
    private val authRepo: AuthRepo,
    private val analyticsManager: AnalyticsManager,
) : ScannerViewModel(savedStateHandle, homeViewModel) {

    override fun getImageAnalysis(context: Context, ticketType: TicketType): ImageAnalysis {
        // Each call replaces the type and all three callbacks, so only the latest ticket type is
        // served.
        scannerManager.ticketType = ticketType
        scannerManager.onSuccess = { ticketNumber ->
            launch {
                resultFlow.emit(ScannerResult.Scan)
                when (ticketType) {
                    TicketType.LOTTERY -> lotteryTicketNumber.value = ticketNumber
                    TicketType.BLITZ -> blitzTicketNumber.value = ticketNumber
                }
                analyticsManager.sendEvent(AnalyticsEvent.TicketScanned())
            }
        }
        scannerManager.onFailed = { launch { resultFlow.emit(ScannerResult.ScanFailed) } }
        // type comes from the scanner and is passed on as is, not the requested ticketType.
        scannerManager.onIncorrectTicketType = { type ->
            launch { resultFlow.emit(ScannerResult.IncorrectTicketType(ticketType = type)) }
        }
        scannerManager.start()
        // Keeping only the latest frame drops frames that arrive while one is being analyzed. 16:9
        // is requested, with an automatic fallback when the camera lacks it.
        return ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setResolutionSelector(
                ResolutionSelector.Builder().setAspectRatioStrategy(
                    AspectRatioStrategy(AspectRatio.RATIO_16_9, AspectRatioStrategy.FALLBACK_RULE_AUTO)
                ).build()
            )
            .build().apply {
                // Frame analysis runs on the main thread.
                setAnalyzer(ContextCompat.getMainExecutor(context), scannerManager)
            }
    }

    override fun checkTicket(ticketType: TicketType) {
        synchronized {
            // The auth result is emitted first; the ticket is checked only for an authorized user.
            val authResult = authRepo.isAuthorized()
            // Any auth result is emitted; for a non-authorized one nothing further runs.
            resultFlow.emit(authResult)
            if (authResult is AuthResult.Authorized) {
                showCheckTicketAnimation()
                when (ticketType) {
                    TicketType.LOTTERY -> {
                        // Inside apply, this is the repository result, emitted after the animation
                        // is hidden.
                        scannerRepo.checkLotteryTicket(lotteryTicketNumber.value).apply {
                            hideAnimation()
                            resultFlow.emit(this)
                        }
                    }
                    TicketType.BLITZ -> {
                        scannerRepo.checkBlitzTicket(blitzTicketNumber.value).apply {
                            hideAnimation()
                            resultFlow.emit(this)
                        }
                    }
                }
            }
        }
    }
}
