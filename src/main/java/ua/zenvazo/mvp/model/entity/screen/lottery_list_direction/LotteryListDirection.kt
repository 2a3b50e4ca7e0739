/*
 * Enum of four lottery list options, carrying no data or behaviour.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_list_direction

enum class LotteryListDirection {
    RESULTS,
    FAVOURITE_COMBINATIONS,
    CHECK_MYSELF,
    STATISTICS
}
