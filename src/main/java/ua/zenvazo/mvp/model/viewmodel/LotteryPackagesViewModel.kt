/*
 * Caches one LotteryPackagesLotteryInfo per lottery in a ViewModel, so a screen keeps them across
 * configuration changes. Every slot starts as null.
 */
package ua.zenvazo.mvp.model.viewmodel

import androidx.lifecycle.ViewModel
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo

class LotteryPackagesViewModel : ViewModel() {
    var superlotoInfo: LotteryPackagesLotteryInfo? = null
    var kenoInfo: LotteryPackagesLotteryInfo? = null
    var maximaInfo: LotteryPackagesLotteryInfo? = null
    var loto3Info: LotteryPackagesLotteryInfo? = null
    var loto6x36Info: LotteryPackagesLotteryInfo? = null

    /**
     * All five slots are nulled when the owner finishes. A slot added above has to be nulled here
     * too.
     */
    override fun onCleared() {
        super.onCleared()
        superlotoInfo = null
        kenoInfo = null
        maximaInfo = null
        loto3Info = null
        loto6x36Info = null
    }
}
