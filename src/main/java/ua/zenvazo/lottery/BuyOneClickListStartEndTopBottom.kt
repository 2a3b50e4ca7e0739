/*
 * Links all four edges of a composable to the matching edges of its parent, so ConstraintLayout
 * centers it both horizontally and vertically.
 */
package ua.zenvazo.lottery

import androidx.constraintlayout.compose.ConstrainScope

object BuyOneClickListStartEndTopBottom : (ConstrainScope) -> Unit {
    override fun invoke(startEndTopBottom: ConstrainScope) {
        startEndTopBottom.start.linkTo(startEndTopBottom.parent.start)
        startEndTopBottom.end.linkTo(startEndTopBottom.parent.end)
        startEndTopBottom.top.linkTo(startEndTopBottom.parent.top)
        startEndTopBottom.bottom.linkTo(startEndTopBottom.parent.bottom)
    }
}
