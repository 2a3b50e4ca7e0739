/*
 * Pairs a ball number with a mutable type that can be reassigned later.
 */
package ua.zenvazo.mvp.model.entity.screen.ball_combination

data class BallCombinationItem(
    val number: Int,
    var itemType: BallCombinationItemType
)
