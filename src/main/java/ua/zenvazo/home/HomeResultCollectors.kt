/*
 * Composable that sets up result collection for the favorite, shop and combination view models.
 * Favorite and shop results are discarded, while combination results go to a handler that orders
 * tickets through the shop view model.
 */
package ua.zenvazo.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norrovo.app.shared.combinations.CombinationViewModel
import ua.zenvazo.favorite.FavoriteViewModel
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.utils.collectResult

internal class HomeResultCollectors(
    private val favoriteViewModel: FavoriteViewModel,
    private val shopViewModel: ShopViewModel,
    private val combinationViewModel: CombinationViewModel,
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    fun Content() {
        favoriteViewModel.collectResult(onCollect = NoOpResultHandler)
        shopViewModel.collectResult(onCollect = NoOpResultHandler)
        // The handler holds only its three constructor values, so building a new one on each
        // recomposition carries no state over.
        combinationViewModel.collectResult(
            onCollect = CombinationResultHandler(
                shopViewModel = shopViewModel,
                context = context,
                navController = navController
            )
        )
    }
}
