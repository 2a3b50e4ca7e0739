/*
 * Keeps the scanner's selected ticket type and its lottery and blitz ticket numbers in delegates
 * built on the SavedStateHandle, and exposes them as Compose MutableState and MutableStateFlow
 * properties. Subclasses supply the camera ImageAnalysis for a ticket type and run the ticket
 * check. The protected helpers show and hide a check animation through the shared HomeViewModel.
 */
package ua.zenvazo.scanner

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableState
import com.norrovo.app.shared.core.SavedMutableStateFlow
import com.norrovo.app.shared.home.HomeAnimation
import com.norrovo.app.shared.home.HomeViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import ua.zenvazo.R

abstract class ScannerViewModel(
    savedStateHandle: SavedStateHandle,
    private val homeViewModel: HomeViewModel,
) : BaseViewModel() {
    private val ticketTypeDelegate: SavedMutableState<TicketType> =
        run {
            // The anonymous TypeToken subclass keeps the generic TicketType at runtime, so the
            // delegate receives a concrete reflective Type.
            val type: Type = object : TypeToken<TicketType>() {}.type
            SavedMutableState<TicketType>(viewModelScope, savedStateHandle, type, TicketType.BLITZ)
        }

    private val lotteryTicketNumberDelegate: SavedMutableStateFlow<String> =
        SavedMutableStateFlow<String>(viewModelScope, savedStateHandle, "", object : TypeToken<String>() {}.type, { value: String -> }, { value: String -> })

    private val blitzTicketNumberDelegate: SavedMutableStateFlow<String> =
        SavedMutableStateFlow<String>(viewModelScope, savedStateHandle, "", object : TypeToken<String>() {}.type, { value: String -> }, { value: String -> })

    override fun refresh() {
    }

    abstract fun getImageAnalysis(context: Context, ticketType: TicketType): ImageAnalysis

    abstract fun checkTicket(ticketType: TicketType)

    /**
     * The delegate supplies the getter, so this property has no backing field of its own.
     */
    val ticketType: MutableState<TicketType> by this@ScannerViewModel.ticketTypeDelegate

    val lotteryTicketNumber: MutableStateFlow<String> by this@ScannerViewModel.lotteryTicketNumberDelegate

    val blitzTicketNumber: MutableStateFlow<String> by this@ScannerViewModel.blitzTicketNumberDelegate

    protected fun showCheckTicketAnimation() {
        // Asks homeViewModel to show a labelled animation using the check raw resource.
        // hideAnimation is the matching call that removes it.
        homeViewModel.showAnimation(HomeAnimation("Перевірка білету", 30000L, R.raw.check))
    }

    protected fun hideAnimation() {
        homeViewModel.hideAnimation()
    }
}
