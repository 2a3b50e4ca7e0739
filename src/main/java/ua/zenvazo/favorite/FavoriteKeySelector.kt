/*
 * Supplies list keys from a favorite's id as a string and ignores the index.
 */
package ua.zenvazo.favorite

object FavoriteKeySelector : (Int, UiFavorite) -> String {
    override fun invoke(index: Int, favorite: UiFavorite): String = favorite.id.toString()
}
