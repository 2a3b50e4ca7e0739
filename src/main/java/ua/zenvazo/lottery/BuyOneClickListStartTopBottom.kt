/*
 * Pins a composable's start, top and bottom to its parent, placing it at the start edge, centered
 * vertically.
 */
package ua.zenvazo.lottery

import androidx.constraintlayout.compose.ConstrainScope

object BuyOneClickListStartTopBottom : (ConstrainScope) -> Unit {
    override fun invoke(topStartBottom: ConstrainScope) {
        topStartBottom.start.linkTo(topStartBottom.parent.start)
        topStartBottom.top.linkTo(topStartBottom.parent.top)
        topStartBottom.bottom.linkTo(topStartBottom.parent.bottom)
    }
}
