/*
 * Tells the combination-entry view which lottery layout to show and which combination number to
 * display. The position comes from setCombinationPositionFromViewPagerAdapter and is sent
 * one-based on resume and after initLottery; nothing is sent before it is set.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.mvp.view.EnterCombinationPageView

class EnterCombinationPagePresenter : BasePresenter<EnterCombinationPageView>() {
    private var combinationPosition: Int? = null
    private var lotteryShown = false

    fun onResume() {
        combinationPosition?.let { viewState.initCombinationPosition(it + 1) }
    }

    fun initLottery(lotteryStr: String) {
        if (!lotteryShown) {
            when (lotteryStr) {
                "MAXIMA" -> viewState.showMaximaLottery()
                "SUPERLOTO" -> viewState.showSuperlotoLottery()
                "LOTO6x36" -> viewState.showLoto6x36Lottery()
                "KENO" -> viewState.showKenoLottery()
                "LOTO3" -> viewState.showLoto3Lottery()
            }
            // Set even when the string matched no case, so after an unknown name no lottery layout
            // is ever shown.
            lotteryShown = true
        }
        combinationPosition?.let { viewState.initCombinationPosition(it + 1) }
    }

    fun setCombinationPositionFromViewPagerAdapter(position: Int) {
        combinationPosition = position
    }
}
