/*
 * Pairs a saved combination with its lottery settings and the mutable options and toggles shown
 * for it.
 */
package ua.zenvazo.mvp.model.entity.screen

import ua.zenvazo.mvp.model.entity.api.response.FavouriteResponse
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig

/**
 * As a data class, equals and hashCode cover every constructor property, including the var flags,
 * so toggling isExpanded changes equality.
 */
data class Favourite(
    val combination: FavouriteResponse.Combination,
    val lotteryConfig: LotteryCommonConfig,
    var countOfDraws: Int? = null,
    var rateIncreasing: Int? = null,
    var isExpanded: Boolean = false,
    var loto3accuracyEnabled: Boolean = false,
    var loto3arbitraryEnabled: Boolean = false,
    var loto3systemEnabled: Boolean = false
)
