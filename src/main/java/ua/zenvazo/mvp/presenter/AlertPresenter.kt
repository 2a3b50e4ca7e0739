/*
 * Runs a one-button alert. It sets the text and an optional button label, keeps the caller's
 * request code, and on continue reports that code to the parent, then closes.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.mvp.view.AlertView

class AlertPresenter : BasePresenter<AlertView>() {

    private var requestCode: Int? = null

    fun onCreate(text: String, buttonText: String?, requestCode: Int?) {
        viewState.setAlertText(text)
        buttonText?.apply { viewState.setButtonText(this) }

        this.requestCode = requestCode
    }

    fun onContinueClick() {
        viewState.notifyParentContinueClick(requestCode)
        viewState.back()
    }
}
