/*
 * Supplies the Keno parts of a lottery-combination presenter: where its config comes from and how
 * the current selections become combination data. The config arrives either from the API in
 * loadConfig, which maps the games response, saves it to the view's model and then calls back, or
 * from a model the caller already holds through lotteryConfigModelInit. Both paths set the same
 * lateinit field, and isLotteryCommonConfigLoaded should be checked before lotteryCommonConfig is
 * read.
 */
package ua.zenvazo.mvp.presenter.lottery_combination

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.view.lottery_combination.KenoLotteryCombinationView
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class KenoLotteryCombinationPresenter : LotteryCombinationBasePresenter<KenoLotteryCombinationView>() {

    private lateinit var lotteryConfig: LotteryCommonConfig

    /**
     * Reading lotteryCommonConfig before either path has set the field throws, so this flag guards
     * it.
     */
    override val isLotteryCommonConfigLoaded get() = ::lotteryConfig.isInitialized

    override val lotteryCommonConfig get() = lotteryConfig


    override fun loadConfig(onLoaded: () -> Unit) {
        // onLoaded runs only after a successful load; errors go to handleError, with the alert
        // passed as its action.
        addSubscription(
            api.getGames()
                .flatMap { Observable.fromCallable { LotteryConfigMapper.apiToScreen(it) } }
                .subscribeBy(
                    onError = { throwable ->
                        handleError(throwable) {
                            viewState.showAlertDialog(
                                R.string.start_screen_failed_loading_lottery_config
                            )
                        }
                    },
                    onNext = { lotteryConfig ->
                        viewState.saveLotteryConfigToModel(lotteryConfig)
                        this.lotteryConfig = lotteryConfig.lotteryKenoConfig
                        onLoaded()
                    }
                )
        )
    }

    /**
     * The data is rebuilt on every read, so it always reflects the latest selections.
     */
    override val lotteryCombinationData: LotteryCombinationData get() = makeLotteryCombinationData()

    override val lottery: Lottery get() = Lottery.KENO

    fun lotteryConfigModelInit(lotteryConfig: LotteryConfig?) {
        // A null model leaves the field as it was, along with the loaded flag.
        lotteryConfig?.let { this.lotteryConfig = it.lotteryKenoConfig }
    }


    private fun makeLotteryCombinationData() = LotteryCombinationData(
        Lottery.KENO, selectedCombinationNumbers, selectedCountOfDraws, selectedRateIncreasing,
        selectedCountOfNumbers, selectedSystemGameNumber
    )
}
