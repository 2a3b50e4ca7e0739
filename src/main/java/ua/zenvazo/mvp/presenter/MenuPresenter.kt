/*
 * Drives the menu screen: it shows or hides login-dependent items from Session when the view first
 * attaches and on each resume, and turns every item click into the matching navigation command on
 * the view. It also checks an offline ticket number in two stages. The lucky-ticket request runs
 * first, and only when its code is neither 0 nor 900 does a scratch-ticket request follow. Each
 * request shows the progress bar on subscribe and hides it after its result or error.
 */
package ua.zenvazo.mvp.presenter

import moxy.InjectViewState
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.IsLuckyForm
import ua.zenvazo.mvp.model.entity.api.form.IsScratchLuckyForm
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.MenuView
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.orZero

@InjectViewState
class MenuPresenter : BasePresenter<MenuView>() {
    private val MASK6x36 = "###-########-#######"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setAuthorizedItemsVisibility(Session.isAuthorized())
    }

    /**
     * Rechecks Session on every resume, because onFirstViewAttach runs only once per presenter and
     * would leave stale visibility.
     */
    fun onResume() {
        viewState.setAuthorizedItemsVisibility(Session.isAuthorized())
    }

    fun profileClicked() {
        viewState.openProfile()
    }

    fun ticketsClicked() {
        viewState.openTickets()
    }

    fun resultsClicked() {
        viewState.openResults()
    }

    fun favouriteCombinationsClicked() {
        viewState.openFavouriteCombinations()
    }

    fun checkMyselfClicked() {
        viewState.openCheckMyself()
    }

    fun statisticsClicked() {
        viewState.openStatistics()
    }

    fun contactsClicked() {
        viewState.openContacts()
    }

    fun unitPosClicked() {
        viewState.openUnitPos()
    }

    fun newsClicked() {
        viewState.openNews()
    }

    fun responsibleGameClicked() {
        viewState.openResponsibleGame()
    }

    fun aboutCompanyClicked() {
        viewState.openAboutCompany()
    }

    fun supportClicked() {
        viewState.openSupport()
    }

    fun onSettingsClicked() {
        viewState.openSettings()
    }

    /**
     * Wraps the number in IsLuckyForm with the fixed values 0 and 1, and passes the number on
     * separately so the dialogs can show it.
     */
    fun onCheckOfflineTicketClick(ticketNumber: String, fromScanner: Boolean = false) {
        checkIsTicketLucky(IsLuckyForm(ticketNumber, 0, 1), ticketNumber)
    }

    private fun checkIsTicketLucky(body: IsLuckyForm, ticketNumber: String) =
        compositeDisposable.add(api.isTicketLucky(body)
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ response ->
                viewState.setProgressBarVisibility(false)

                // Code 0 opens the win dialog with the prize, whether "balance" is among the
                // payout methods, and the response id or an empty id when it is null. Code 900
                // opens the lose dialog. Any other code, for example 5, hands the number to
                // isScratchTicketLucky.
                when {
                    response.code == 900 || response.code == 0 -> if (response.code == 0) {
                        viewState.showWinTicketDialog(response.data.prize,
                            ticketNumber,
                            response.data.methods.contains("balance"),
                            response.id.orEmpty(),
                            false)
                    } else {
                        viewState.showLoseTicketDialog()
                    }
                    else -> isScratchTicketLucky(ticketNumber)
                }

            }, {
                // The bar is hidden in the error path too, so a failed request does not leave it
                // showing.
                handleError(it) { viewState.showAlertDialog(R.string.error) }
                viewState.setProgressBarVisibility(false)
            }))

    /**
     * Second-stage check for numbers the first request did not settle; its win dialog always
     * allows balance payout, passes an empty id and sets the last flag to true.
     */
    private fun isScratchTicketLucky(ticketNumber: String) {
        compositeDisposable.add(api.isScratchTicketLucky(IsScratchLuckyForm(ticketNumber))
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ response ->
                when (response.code) {
                    1000 -> viewState.showWinTicketDialog(
                        response.winningAmount.orZero(), ticketNumber, true, "", true)

                    // Codes 1639 and 1401 share one localized text, and the server's
                    // responseMessage is used when LocalePackage has no entry for it.
                    1639,
                    1401 -> viewState.showAlertDialog(
                        LocalePackage.getLocaleText("get_prize_error_1641_phone")
                            ?: response.responseMessage)

                    // For any code not listed, the text is looked up by the key paper_status_ plus
                    // the code, such as paper_status_1500, then status_1010_title, and finally a
                    // fixed literal.
                    1402 -> viewState.showAlertDialog(
                        LocalePackage.getLocaleText("scratch_is_lucky_error_1402")
                            ?: response.responseMessage)

                    else -> viewState.showAlertDialog(LocalePackage.getLocaleText("paper_status_${response.code}")
                        ?: LocalePackage.getLocaleText("status_1010_title") ?: "Помилка")
                }
                // Runs after whichever dialog was chosen, including the win case.
                viewState.setProgressBarVisibility(false)

            }, {
                handleError(it) { viewState.showAlertDialog(R.string.error) }
                viewState.setProgressBarVisibility(false)
            })
        )
    }

    private fun applyMask(mask: String, str: String): String {
        if (str.isNullOrEmpty()) return str
        val builder = StringBuilder()
        var i = 0
        for (element in mask) {
            if (i >= str.length) break
            if (element == '#') {
                builder.append(str[i])
                i++
                continue
            }
            builder.append(element)
        }
        return builder.toString()
    }

}
