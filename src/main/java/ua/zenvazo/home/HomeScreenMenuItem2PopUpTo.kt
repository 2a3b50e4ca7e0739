/*
 * Makes popUpTo also remove its target destination, not only those above it.
 */
package ua.zenvazo.home

import androidx.navigation.PopUpToBuilder

object HomeScreenMenuItem2PopUpTo : (PopUpToBuilder) -> Unit {
    override operator fun invoke(builder: PopUpToBuilder) = with(builder) {
        inclusive = true
    }
}
