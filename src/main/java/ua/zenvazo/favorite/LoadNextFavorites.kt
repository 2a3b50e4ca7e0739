/*
 * Wraps the view model's loadNext as a no-argument callback for paging.
 */
package ua.zenvazo.favorite

private class LoadNextFavorites(
    private val favoritesViewModel: FavoritesViewModel
) : () -> Unit {
    override fun invoke() = favoritesViewModel.loadNext()
}
