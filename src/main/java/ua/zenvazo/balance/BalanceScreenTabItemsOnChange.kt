package ua.zenvazo.balance

import com.norrovo.app.shared.home.HomeViewModel

/**
 * Sets the keyboard slide factor to 0.28 when the flag is true and
 * back to 0 otherwise.
 */
internal class BalanceScreenTabItemsOnChange(private val homeViewModel: HomeViewModel) : (Boolean) -> Unit {
    override fun invoke(shifted: Boolean) {
        // The 0 branch matches the reset in BalanceScreenDisposable.
        homeViewModel.slideWithKeyboardFactor.value = if (shifted) 0.28f else 0f
    }
}
