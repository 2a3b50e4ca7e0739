/*
 * Runs a one-click purchase in a coroutine, first creating tickets from perGameCount and then
 * requesting payment for them. Each step's result is emitted to resultFlow, and loading stays true
 * until the sequence ends.
 */
package ua.zenvazo.lottery

import android.content.Context
import androidx.navigation.NavHostController
import ua.zenvazo.combinations.CombinationsRepo
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel

class BuyOneClickViewModelImpl(
    private val combinationsRepo: CombinationsRepo,
) : BuyOneClickViewModel() {
    override fun buy(context: Context, navigation: NavHostController, payViewModel: PayViewModel) {
        launch {
            loading.value = true
            val result = combinationsRepo.createGameTicketsPerGame(perGameCount)
            resultFlow.emit(result)
            // Any other result ends the purchase here, after it has been emitted.
            if (result !is CombinationsResult.CreateGameTickets) {
                loading.value = false
                return@launch
            }
            val payResult = payViewModel.payRequest(result.gameTickets)
            resultFlow.emit(payResult)
            // Loading is cleared before dispatching the pay link and form; the final assignment
            // below covers non-Pay results.
            if (payResult is PayResult.Pay) {
                loading.value = false
                payViewModel.dispatchPay(payResult.payLink, null, payResult.payForm)
            }
            loading.value = false
        }
    }
}
