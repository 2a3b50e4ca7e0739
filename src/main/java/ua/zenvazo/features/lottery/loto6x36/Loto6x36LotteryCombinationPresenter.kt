/*
 * Supplies the LOTO 6x36 game config and combination data to the shared combination presenter. The
 * config comes either from the fragment's stored model through lotteryConfigModelInit or from the
 * games API through loadConfig. Only the Loto6x36 part of the mapped config is kept here.
 */
package ua.zenvazo.features.lottery.loto6x36

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.presenter.lottery_combination.LotteryCombinationBasePresenter
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class Loto6x36LotteryCombinationPresenter :
    LotteryCombinationBasePresenter<Loto6x36LotteryCombinationView>() {

    /**
     * Reading this before it is assigned throws, so callers should check
     * isLotteryCommonConfigLoaded first.
     */
    private lateinit var lotteryConfig: LotteryCommonConfig

    override val isLotteryCommonConfigLoaded get() = ::lotteryConfig.isInitialized

    override val lotteryCommonConfig get() = lotteryConfig

    /**
     * The mapper runs inside fromCallable, so a mapping exception reaches onError just as a
     * network failure does. onLoaded is invoked only on success, and the alert appears only for
     * errors that handleError leaves unhandled.
     */
    override fun loadConfig(onLoaded: () -> Unit) {
        addSubscription(
            api.getGames()
                .flatMap { Observable.fromCallable { LotteryConfigMapper.apiToScreen(it) } }
                .subscribeBy(
                    onError = {
                        handleError(it, errorNotHandled = {
                            viewState.showAlertDialog(R.string.start_screen_failed_loading_lottery_config)
                        })
                    },
                    onNext = { lotteryConfig ->
                        viewState.saveLotteryConfigToModel(lotteryConfig!!)
                        this.lotteryConfig = lotteryConfig.lotteryLoto6x36Config
                        onLoaded()
                    }
                )
        )
    }

    override val lotteryCombinationData: LotteryCombinationData get() {
        return makeLotteryCombinationData()
    }

    override val lottery: Lottery get() {
        return Lottery.LOTO6x36
    }

    /**
     * A null argument is ignored and keeps any config already set here.
     */
    fun lotteryConfigModelInit(lotteryConfig: LotteryConfig?) {
        lotteryConfig?.apply {
            this@Loto6x36LotteryCombinationPresenter.lotteryConfig = lotteryLoto6x36Config
        }
    }

    /**
     * This builds a new snapshot from the base class's current selections on each access; the
     * three positional nulls fill the parameters between countOfDraws and bonusBall.
     */
    private fun makeLotteryCombinationData(): LotteryCombinationData {
        return LotteryCombinationData(
            lottery = Lottery.LOTO6x36,
            combination = selectedCombinationNumbers,
            countOfDraws = selectedCountOfDraws,
            null,
            null,
            null,
            bonusBall = selectedBonusBallNumber
        )
    }
}
