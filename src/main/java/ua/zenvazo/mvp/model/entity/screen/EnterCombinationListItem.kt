/*
 * Holds the editable state of one lottery's combination-entry row, with its combination data, a
 * mutable maximum number, toggles and its own options adapter.
 */
package ua.zenvazo.mvp.model.entity.screen

import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.ui.adapter.list.LotteryOptionOfCombinationListAdapter

class EnterCombinationListItem(
        val lottery: Lottery,
        val combinationData: LotteryCombinationData,
        var combinationMaxNumber: Int,
        var showAddTicketBtn: Boolean = true,
        var isAutoEnabled: Boolean = false,
        var countOfNumbersAdapter: LotteryOptionOfCombinationListAdapter = LotteryOptionOfCombinationListAdapter(),
        var isFavourite: Boolean = false
) {
    /**
     * Set once at construction; this is not a data class, so hashCode is identity-based and later
     * changes to the var fields leave it unchanged.
     */
    val stableId = hashCode().toLong()
}
