/*
 * Holds one preset ticket card's count, icon, title and click action.
 */
package ua.zenvazo.game

import androidx.annotation.DrawableRes

internal data class GameTicketItem(
    val count: Int,
    @param:DrawableRes val iconRes: Int,
    val title: String,
    val onClick: () -> Unit,
)
