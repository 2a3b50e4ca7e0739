/*
 * Composables that fetch view models from providers and pass them on, so callers supply none.
 */
package ua.zenvazo.shop

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.modules.provideHomeViewModel
import ua.zenvazo.modules.provideShopViewModel

/**
 * A new ShopScreen() instance goes in positionally, ahead of the named view models.
 */
@Composable
fun ShopScreenWithViewModels() = ShopScreen(
    ShopScreen(),
    shopViewModel = provideShopViewModel(),
    homeViewModel = provideHomeViewModel()
)

@Composable
fun ShopEmptyScreenWithViewModel() = ShopEmptyScreen(
    viewModel = provideShopViewModel()
)
