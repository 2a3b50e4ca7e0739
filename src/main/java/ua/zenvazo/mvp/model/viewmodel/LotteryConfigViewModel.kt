/*
 * Keeps a LotteryConfig in a ViewModel across configuration changes and nulls it when the
 * ViewModel is cleared.
 */
package ua.zenvazo.mvp.model.viewmodel

import androidx.lifecycle.ViewModel
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

class LotteryConfigViewModel : ViewModel() {

    var lotteryConfig: LotteryConfig? = null

    override fun onCleared() {
        super.onCleared()
        lotteryConfig = null
    }
}
