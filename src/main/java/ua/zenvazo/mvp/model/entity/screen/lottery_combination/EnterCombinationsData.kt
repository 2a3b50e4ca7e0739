/*
 * Mutable wrapper around the list of combinations entered on a screen.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_combination

data class EnterCombinationsData(
    var combinations: List<LotteryCombinationData>
)
