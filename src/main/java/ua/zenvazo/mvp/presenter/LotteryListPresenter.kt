/*
 * Builds the lottery list for a list direction and routes a tapped lottery to that direction's
 * screen. onCreate sends the list once. lotteryClicked must be given the direction again, because
 * the presenter stores none.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.mvp.model.entity.screen.LotoListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection.CHECK_MYSELF
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection.FAVOURITE_COMBINATIONS
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection.RESULTS
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection.STATISTICS
import ua.zenvazo.mvp.view.LotoListView

class LotteryListPresenter : BasePresenter<LotoListView>() {

    fun onCreate(direction: LotteryListDirection) {
        initLotos(direction)
    }

    fun lotteryClicked(item: LotoListItem, direction: LotteryListDirection?) {
        // RESULTS, any direction without a branch here, and null all open the results screen.
        when (direction) {
            CHECK_MYSELF -> viewState.openCheckMyself(item.lottery)
            FAVOURITE_COMBINATIONS -> viewState.openFavouriteCombinations(item.lottery)
            STATISTICS -> viewState.openStatistics(item.lottery)
            else -> viewState.openResults(item.lottery)
        }
    }

    private fun initLotos(direction: LotteryListDirection) {
        val list = arrayListOf(
            LotoListItem(Lottery.SUPERLOTO),
            LotoListItem(Lottery.KENO),
            LotoListItem(Lottery.MAXIMA)
        )
        // SUPERLOTO, KENO and MAXIMA are always listed. For example, CHECK_MYSELF gets only those
        // three, STATISTICS adds LOTO3, and RESULTS or FAVOURITE_COMBINATIONS add both LOTO3 and
        // LOTO6x36.
        if (direction != CHECK_MYSELF) {
            list.add(LotoListItem(Lottery.LOTO3))
        }
        if (direction == RESULTS || direction == FAVOURITE_COMBINATIONS) {
            list.add(LotoListItem(Lottery.LOTO6x36))
        }
        viewState.showLotos(list)
    }

}
