/*
 * Orders tickets in reaction to a combination result. Only a CreateGameTickets result is acted on:
 * its game tickets go to the shop view model along with the context and nav controller. Every
 * other result is ignored.
 */
package ua.zenvazo.home

import android.content.Context

import androidx.navigation.NavHostController

import com.norrovo.app.shared.core.BaseResult

import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.shop.ShopViewModel

internal class OrderTicketsHandler(
    private val shopViewModel: ShopViewModel,
    private val context: Context,
    private val navController: NavHostController,
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        if (result is CombinationsResult.CreateGameTickets) {
            shopViewModel.orderTickets(true, context, navController, result.gameTickets)
        }
    }
}
