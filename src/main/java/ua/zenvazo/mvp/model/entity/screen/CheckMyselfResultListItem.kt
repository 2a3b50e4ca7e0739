package ua.zenvazo.mvp.model.entity.screen

import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem

/**
 * Data for reacent check myself result.
 *
 * @param drawNumber Draw number.
 * @param date Date of completed draw
 * @param sum Total sum.
 * @param numbers List of numbers for data scene.
 */
data class CheckMyselfResultListItem(
        val drawNumber: String,
        val date: String,
        val sum: String,
        val numbers: List<BallCombinationItem>
)
