/*
 * Emails a single ticket. onCreate stores the ticket id and shows the email address. Send wraps
 * the id in a one-element list for the API. On success or on failure, a dialog is shown and the
 * screen is closed 2000 ms later.
 */
package ua.zenvazo.mvp.presenter

import android.os.Handler

import ua.zenvazo.R
import ua.zenvazo.mvp.view.SendTicketView
import ua.zenvazo.utils.LocalePackage

class SendTicketPresenter : BasePresenter<SendTicketView>() {
    private var tickedId: String = ""

    fun onCreate(email: String, tickedId: String) {
        this.tickedId = tickedId
        viewState.setEmail(email)
    }

    fun onCloseClick() {
        viewState.back()
    }

    fun onSendClick() {
        sendTicketsToEmail(arrayListOf(tickedId))
    }

    private fun sendTicketsToEmail(body: ArrayList<String>) {
        api.sendTicketsOnEmail(body)
            .subscribe({
                viewState.showAlertDialog(LocalePackage.getLocaleText("modal__info__tickets_sent_to_your_post").orEmpty())
                //close send view
                Handler().postDelayed({
                    viewState.back()
                }, 2000)
            }, {
                // The mail-failure dialog is passed to handleError as its block. The delayed close
                // below runs either way.
                handleError(it) {
                    viewState.showAlertDialog(R.string.fail_sent_ticket_on_mail)
                }

                //close send view
                Handler().postDelayed({
                    viewState.back()
                }, 2000)
            })
            .let { addSubscription(it) }
    }
}
