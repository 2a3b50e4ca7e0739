/*
 * stableId freezes the initial hashCode, so mutating isSelected leaves the id unchanged.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_combination

data class LotteryOptionOfCombinationListItem(
    val number: Int,
    var isSelected: Boolean = false
) {
    val stableId: Long = this.hashCode().toLong()
}
