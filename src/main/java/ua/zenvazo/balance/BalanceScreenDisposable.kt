package ua.zenvazo.balance

import androidx.compose.runtime.DisposableEffectResult
import com.norrovo.app.shared.home.HomeViewModel

/**
 * On dispose, resets the keyboard slide factor and clears the
 * balance back-press handler.
 */
class BalanceScreenDisposable(private val homeViewModel: HomeViewModel) : DisposableEffectResult {
    override fun dispose() {
        // Undoes the shift set by BalanceScreenTabItemsOnChange when the screen leaves.
        homeViewModel.slideWithKeyboardFactor.value = 0f
        homeViewModel.onBalanceBackPressed = null
    }
}
