/*
 * Pins a composable's end, top and bottom to its parent, so it sits at the parent's end, centered
 * vertically.
 */
package ua.zenvazo.lottery

import androidx.constraintlayout.compose.ConstrainScope

object BuyOneClickListEndTopBottom : (ConstrainScope) -> Unit {
    override fun invoke(endTopBottom: ConstrainScope) {
        endTopBottom.end.linkTo(endTopBottom.parent.end)
        endTopBottom.top.linkTo(endTopBottom.parent.top)
        endTopBottom.bottom.linkTo(endTopBottom.parent.bottom)
    }
}
