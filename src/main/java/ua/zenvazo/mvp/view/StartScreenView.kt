/*
 * Declares the start-screen view contract on top of BaseView. Each method declared here is
 * one-execution, so a call reaches an attached view once and is not replayed.
 */
package ua.zenvazo.mvp.view

import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

interface StartScreenView : BaseView{

    @OneExecution
    fun notifyLangPackageLoaded()

    @OneExecution
    fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig)

    @OneExecution
    fun showError(@StringRes title: Int)

    @OneExecution
    fun hideError()
}
