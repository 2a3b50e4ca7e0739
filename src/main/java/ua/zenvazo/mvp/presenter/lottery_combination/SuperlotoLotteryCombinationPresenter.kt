/*
 * Drives the Superloto combination screen by keeping the Superloto part of the lottery config and
 * building combination data from the base class's selected values. The config comes from one of
 * two places: lotteryConfigModelInit, when a caller already holds a LotteryConfig, or loadConfig,
 * which fetches games from the API, maps them, hands the full config to the view and then calls
 * back. Callers should check isLotteryCommonConfigLoaded before reading lotteryCommonConfig,
 * because that read fails while the field is unset.
 */
package ua.zenvazo.mvp.presenter.lottery_combination

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.view.lottery_combination.SuperlotoLotteryCombinationView
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class SuperlotoLotteryCombinationPresenter : LotteryCombinationBasePresenter<SuperlotoLotteryCombinationView>() {
  private lateinit var lotteryConfig: LotteryCommonConfig

  fun lotteryConfigModelInit(lotteryConfig: LotteryConfig?) {
    // A null argument leaves the field unset, so isLotteryCommonConfigLoaded stays false and
    // loading must go through loadConfig.
    lotteryConfig?.let {
      this.lotteryConfig = it.lotterySuperlotoConfig
    }
  }

  override val isLotteryCommonConfigLoaded: Boolean get() {
    return this::lotteryConfig.isInitialized
  }

  override val lotteryCommonConfig: LotteryCommonConfig get() {
    return lotteryConfig
  }

  override fun loadConfig(onLoaded: () -> Unit) {
    addSubscription(
      api.getGames()
        .flatMap { Observable.fromCallable { LotteryConfigMapper.apiToScreen(it) } }
        .subscribeBy(
          onError = {
            handleError(it) {
              viewState.showAlertDialog(R.string.start_screen_failed_loading_lottery_config)
            }
          },
          onNext = {
            viewState.saveLotteryConfigToModel(it)
            lotteryConfig = it.lotterySuperlotoConfig
            onLoaded()
          }
        )
    )
  }

  /**
   * This is rebuilt on every read, so it always reflects the current selections.
   */
  override val lotteryCombinationData: LotteryCombinationData get() {
    return makeLotteryCombinationData()
  }

  override val lottery: Lottery get() {
    return Lottery.SUPERLOTO
  }


  private fun makeLotteryCombinationData(): LotteryCombinationData {
    return LotteryCombinationData(
      Lottery.SUPERLOTO, selectedCombinationNumbers,
      selectedCountOfDraws, selectedRateIncreasing, selectedCountOfNumbers, selectedSystemGameNumber
    )
  }
}
