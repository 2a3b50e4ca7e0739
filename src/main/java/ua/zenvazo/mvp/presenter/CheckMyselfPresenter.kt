/*
 * Lets the user check a chosen number combination against one lottery. initLottery must run first:
 * it stores the lottery that later calls read and shows the matching screen layout, with the Loto3
 * layout for any lottery not listed. A check click validates the combination size against
 * per-lottery bounds. A valid combination is then sent to checkMyself together with the lottery's
 * apiName. While the request runs, progress shows and the button hides. A response is saved in the
 * view before the results screen opens.
 */
package ua.zenvazo.mvp.presenter

import io.reactivex.rxkotlin.subscribeBy

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.view.CheckMyselfView
import ua.zenvazo.utils.QueryParamsHelper

class CheckMyselfPresenter : BasePresenter<CheckMyselfView>() {

    private val tag = "CheckMyselfPresenter"
    /**
     * Set only by initLottery, so calling checkMyselfClicked first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lottery: Lottery

    fun initLottery(lottery: Lottery) {
        this.lottery = lottery
        when(lottery) {
            Lottery.SUPERLOTO -> viewState?.showSuperlotoLottery()
            Lottery.KENO -> viewState?.showKenoLottery()
            Lottery.MAXIMA -> viewState?.showMaximaLottery()
            else -> viewState.showLoto3Lottery()
        }
    }

    fun checkMyselfClicked(lotteryCombinationData: LotteryCombinationData?) {
        if (lotteryCombinationData == null) {
            viewState.showAlertDialog(R.string.check_myself_lottery_combination_data_null)
            return
        }
        val combinationSize = lotteryCombinationData.combination.size
        // Bounds are inclusive: KENO accepts 2 to 10 numbers, so 1 or 11 shows an alert and stops.
        // Lotteries not listed here skip the size check.
        when(lottery) {
            Lottery.KENO -> {
                if (combinationSize < 2 || combinationSize > 10) {
                    viewState.showAlertDialog(R.string.choose_numbers_keno)
                    return
                }
            }
            Lottery.MAXIMA -> {
                if (combinationSize < 5 || combinationSize > 12) {
                    viewState.showAlertDialog(R.string.choose_numbers_maxima)
                    return
                }
            }
            Lottery.SUPERLOTO -> {
                if (combinationSize < 6 || combinationSize > 12) {
                    viewState.showAlertDialog(R.string.choose_numbers_superloto)
                    return
                }
            }
            else -> {}
        }

        checkCombination(lotteryCombinationData)
    }

    private fun checkCombination(lotteryCombinationData: LotteryCombinationData) {
        // QueryParamsHelper turns the combination array into the string form passed to
        // checkMyself.
        val comaSeparatedValues = QueryParamsHelper.intArrayToComaSeparatedValues(lotteryCombinationData.combination)
        // Both outcomes first restore progress and button. A failure goes to handleError with this
        // tag and a check-failed alert as fallback.
        addSubscription(api.checkMyself(comaSeparatedValues, lottery.apiName)
            .doOnSubscribe {
                viewState.setProgressVisibility(true)
                viewState.setButtonVisibility(false)
            }
            .subscribeBy(
                onError = {
                    viewState.setProgressVisibility(false)
                    viewState.setButtonVisibility(true)
                    handleError(it, tag) { viewState.showAlertDialog(R.string.check_myself_check_faield) }
                },
                onNext = { checkMyselfResponse ->
                    viewState.setProgressVisibility(false)
                    viewState.setButtonVisibility(true)
                    viewState.saveCheckMyselfResults(checkMyselfResponse)
                    viewState.openCheckMyselfResults()
                }
            ))
    }
}
