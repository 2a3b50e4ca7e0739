/*
 * Marks how a ball relates to the player's combination and entered number.
 */
package ua.zenvazo.mvp.model.entity.screen.ball_combination

enum class BallCombinationItemType {

    MY_COMBINATION,
    SAME_AS_ENTERED_NUMBER,
    NOT_AS_ENTERED_NUMBER

}
