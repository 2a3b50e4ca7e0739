/*
 * Lets the user save a number combination for one lottery as a favourite. initLottery stores the
 * lottery and tells the view which layout to show. addFavouriteClicked then checks the entered
 * combination against a minimum size for its lottery. A valid combination goes to the API, and on
 * success the view goes back two steps.
 */
package ua.zenvazo.mvp.presenter

import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.form.AddFavouriteForm
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.view.AddFavouritefView

class AddFavouritePresenter : BasePresenter<AddFavouritefView>() {

    /**
     * Set only by initLottery, so addFavouriteClicked must come after it, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lottery: Lottery

    fun initLottery(lottery: Lottery) {
        this.lottery = lottery
        when (lottery) {
            Lottery.KENO -> viewState?.showKenoLottery()
            Lottery.MAXIMA -> viewState?.showMaximaLottery()
            Lottery.SUPERLOTO -> viewState?.showSuperlotoLottery()
            Lottery.LOTO3 -> viewState.showLoto3Lottery()
            Lottery.LOTO6x36 -> viewState.showLoto6x36Lottery()
            else -> {}
        }
    }

    fun addFavouriteClicked(lotteryCombinationData: LotteryCombinationData?) {
        if (lotteryCombinationData == null) {
            viewState.showAlertDialog(R.string.check_myself_lottery_combination_data_null)
        } else if (
            !(lottery == Lottery.LOTO3 && lotteryCombinationData.combination.contains(-1))
            && lotteryCombinationData.combination.size >= getValidCombinationSize(lotteryCombinationData)
        ) {
            addCombinationToFavourite(
                AddFavouriteForm(
                    game = lotteryCombinationData.lottery.apiName,
                    combination = lotteryCombinationData.combination,
                    bonusBall = lotteryCombinationData.bonusBall
                )
            )
        } else {
            viewState.showAlertDialog(
                App.context.getString(R.string.fill_numbers, getValidCombinationSize(lotteryCombinationData))
            )
        }
    }

    /**
     * Has no else branch, so this when compiles only while these five cases cover every Lottery
     * value. A system-game or count value, when present, replaces the default size.
     */
    private fun getValidCombinationSize(lotteryCombinationData: LotteryCombinationData) =
        when (lotteryCombinationData.lottery) {
            Lottery.KENO -> lotteryCombinationData.countOfNumbers ?: 10
            Lottery.MAXIMA -> lotteryCombinationData.systemGame ?: 5
            Lottery.SUPERLOTO -> lotteryCombinationData.systemGame ?: 6
            Lottery.LOTO3 -> 3
            Lottery.LOTO6x36 -> 6
        }

    private fun addCombinationToFavourite(body: AddFavouriteForm) {
        addSubscription(
            api.addFavourite(body)
                .subscribeBy(
                    onError = {
                        handleError(it) {
                            viewState.showAlertDialog(R.string.add_favourite_failed)
                        }
                    },
                    onNext = {
                        viewState.back()
                        viewState.back()
                    }
                )
        )
    }
}
