/*
 * Function object that reacts to combination results by ordering the created game tickets through
 * the shop view model.
 */
package ua.zenvazo.home

import android.content.Context
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.shop.ShopViewModel

internal class CombinationResultHandler(
    private val shopViewModel: ShopViewModel,
    private val context: Context,
    private val navController: NavHostController
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        // Every other result type is ignored, so only ticket creation leads to an order call.
        if (result is CombinationsResult.CreateGameTickets)
            // The leading true is passed to orderTickets unchanged, along with the context and nav
            // controller.
            shopViewModel.orderTickets(
                true, context, navController, result.gameTickets
            )
    }
}
