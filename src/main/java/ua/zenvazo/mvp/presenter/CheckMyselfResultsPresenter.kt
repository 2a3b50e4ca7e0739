/*
 * Shows a check result: the user's own combination and a result list that grows page by page.
 * viewModelReady must be called first. It maps and shows the combination, then builds the result
 * list through ApiModel.applyIO. The list is split into pages of RESULTS_LIMIT items, and the view
 * first gets a three-item preview. Each moreItemsClicked advances currentResultListPage and shows
 * the next page. A conversion error shows an alert and sends the view back.
 */
package ua.zenvazo.mvp.presenter

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import ua.zenvazo.R
import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse
import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem
import ua.zenvazo.mvp.view.CheckMyselfResultsView
import ua.zenvazo.utils.mapper.CheckMyselfMapper

class CheckMyselfResultsPresenter : BasePresenter<CheckMyselfResultsView>() {
    private val tag = "CheckMyselfResultsPresenter"

    companion object {
        /**
         * Page size for resultListPerPage: 25 results become pages of 10, 10 and 5.
         */
        private const val RESULTS_LIMIT = 10
    }

    private var checkMyselfResult: CheckMyselfResponse? = null

    private var myCombinationItemList: List<BallCombinationItem> = listOf()

    private var resultList: List<CheckMyselfResultListItem> = listOf()

    private var resultListPerPage: List<List<CheckMyselfResultListItem>> = listOf()

    /**
     * 0 means only the preview is shown; view page n is resultListPerPage[n - 1].
     */
    private var currentResultListPage = 0

    /**
     * lastIndex of the pages, so it is -1 when the result list is empty.
     */
    private var resultListPerPageLastInd = 0

    fun viewModelReady(checkMyselfResult: CheckMyselfResponse?) {
        if (checkMyselfResult == null) {
            viewState.showAlertDialog(R.string.check_myself_result_reponse_is_null)
            return
        }
        this.checkMyselfResult = checkMyselfResult
        showMyCombination(checkMyselfResult)
        initResultList(checkMyselfResult)
    }

    fun moreItemsClicked() {
        currentResultListPage++
        showResultListPage()
    }

    private fun showMyCombination(checkMyselfResult: CheckMyselfResponse) {
        // A null mapper result becomes an empty list, so initResultList maps no numbers instead of
        // failing on null.
        myCombinationItemList = CheckMyselfMapper.myCombinationApiToScreen(checkMyselfResult) ?: listOf()
        viewState.showMyCombination(myCombinationItemList)
    }

    private fun initResultList(checkMyselfResult: CheckMyselfResponse) {
        addSubscription(Single.fromCallable {
            // Reads myCombinationItemList, so showMyCombination must run before this, as
            // viewModelReady orders it.
            val myCombination = myCombinationItemList.map { it.number }
            CheckMyselfMapper.resultsApiToScreen(checkMyselfResult, myCombination)
        }
            .toObservable()
            .compose(ApiModel.applyIO())
            .subscribeBy(
                onNext = { it ->
                    resultList = it
                    resultListPerPage = resultList.chunked(RESULTS_LIMIT)
                    resultListPerPageLastInd = resultListPerPage.lastIndex
                    viewState.setResultList(resultList.take(3))
                    viewState.initResultListMoreBtn()
                },
                onError = {
                    handleError(it, tag) { viewState.showAlertDialog(R.string.check_myself_result_convert_result_list_failed) }
                    viewState.back()
                }
            ))
    }

    private fun showResultListPage() {
        // With three pages lastInd is 2, so the third click hides the footer while still adding
        // the last page.
        if (currentResultListPage == resultListPerPageLastInd + 1)
            viewState.hideFooter()
        // The first page replaces the preview, whose three items are that page's first items;
        // later pages are appended.
        if (currentResultListPage == 1)
            viewState.setResultList(resultListPerPage[currentResultListPage - 1])
        else
            viewState.addToResultList(resultListPerPage[currentResultListPage - 1])
    }
}
