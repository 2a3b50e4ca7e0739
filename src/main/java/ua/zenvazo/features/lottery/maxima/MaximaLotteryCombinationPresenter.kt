/*
 * Presenter for the Maxima combination screen: it keeps the Maxima part of the lottery config and
 * builds the combination data from the selections tracked by the base presenter. The config comes
 * from the fragment's stored model through lotteryConfigModelInit, or from loadConfig, which
 * fetches and maps the games list and stores the result both in the view's model and here. The
 * base class can call isLotteryCommonConfigLoaded first, because reading lotteryCommonConfig
 * earlier throws.
 */
package ua.zenvazo.features.lottery.maxima

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.lottery_combination.LotteryCombinationBasePresenter
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class MaximaLotteryCombinationPresenter
    : LotteryCombinationBasePresenter<MaximaLotteryCombinationView>() {

    // lateinit, so reading it before one of the two setters runs throws
    // UninitializedPropertyAccessException.
    private lateinit var lotteryConfig: LotteryCommonConfig

    fun lotteryConfigModelInit(lotteryConfig: LotteryConfig?) {
        // A null config is ignored, and any value set earlier is kept.
        lotteryConfig?.let {
            this.lotteryConfig = it.lotteryMaximaConfig
        }
    }

    override val isLotteryCommonConfigLoaded: Boolean get() = this::lotteryConfig.isInitialized

    override fun loadConfig(onLoaded: () -> Unit) {
        api.getGames()
            .flatMap {
                // Wrapping the mapper in fromCallable means an exception thrown while mapping
                // reaches onError instead of escaping from flatMap.
                Observable.fromCallable {
                    LotteryConfigMapper.apiToScreen(it)
                }
            }
            .subscribeBy(
                onError = {
                    handleError(it) {
                        viewState.showAlertDialog(R.string.start_screen_failed_loading_lottery_config)
                    }
                },
                onNext = { lotteryConfig ->
                    viewState.saveLotteryConfigToModel(lotteryConfig)
                    this.lotteryConfig = lotteryConfig.lotteryMaximaConfig
                    onLoaded()
                }
            ).let { addSubscription(it) }
    }

    override val lottery: Lottery get() = Lottery.MAXIMA

    override val lotteryCommonConfig: LotteryCommonConfig get() = lotteryConfig

    // Rebuilt on every read, so it always reflects the current selections.
    override val lotteryCombinationData: LotteryCombinationData get() = makeLotteryCombinationData()

    // The arguments are passed by position, so their order must match the LotteryCombinationData
    // constructor.
    private fun makeLotteryCombinationData(): LotteryCombinationData =
        LotteryCombinationData(
            Lottery.MAXIMA,
            selectedCombinationNumbers,
            selectedCountOfDraws,
            selectedRateIncreasing,
            selectedCountOfNumbers,
            selectedSystemGameNumber
        )


}
