/*
 * Checks an email address, sends a restore request for it and turns the result into view commands.
 * restoreClicked goes to restore, which stops early when isValidMail rejects the address; in that
 * case isValidMail has already shown an alert and no request is made. While the request is
 * pending, the send button is hidden and the loader shown. Both are reset on every result before a
 * dialog appears, and a successful send tags its dialog with REQUEST_MAIL_SENT so the fragment can
 * close.
 */
package ua.zenvazo.features.auth.password_restore

import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.PasswordRestoreForm
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.ValidUtils

class PasswordRestorePresenter : BasePresenter<PasswordRestoreView>() {

    private val tag = "PasswordRestorePresenter"

    fun restoreClicked(mail: String) {
        restore(mail)
    }

    private fun restore(mail: String) {

        if (!isValidMail(mail))
            return

        val form = PasswordRestoreForm(mail)

        // Registered through addSubscription; both the error and success branches restore the
        // button and loader first, and errors are turned into a message by parseError.
        addSubscription(
            api.requestRestorePasswordMail(form)
                .doOnSubscribe {
                    // doOnSubscribe runs before any result arrives, so the button disappears at
                    // once and a second tap cannot start a parallel request.
                    viewState.setSendButtonEnable(false)
                    viewState.setLoadingVisibility(true)
                }
                .subscribeBy(
                    onError = {
                        viewState.setSendButtonEnable(true)
                        viewState.setLoadingVisibility(false)
                        parseError(it) { error ->
                            viewState.showAlertDialog(error)
                        }
                    },
                    onNext = { response ->
                        viewState.setSendButtonEnable(true)
                        viewState.setLoadingVisibility(false)
                        when (response.status) {
                            // Uses the localized text, or a hard-coded fallback if the key has
                            // none, and tags the dialog so the fragment's onContinueClick pops the
                            // screen.
                            true -> viewState.showAlertDialog(
                                LocalePackage.getLocaleText("modal__info__is_sent_to_your_email_2") ?:
                                "На вашу пошту відправлено інструкцію для зміни пароля",
                                requestCode = REQUEST_MAIL_SENT
                            )

                            false -> {
                                // Shows the server's message when there is one; otherwise shows
                                // the generic failure string resource.
                                response.message?.let {
                                    viewState.showAlertDialog(it)
                                } ?: viewState.showAlertDialog(R.string.password_restore_failed)
                            }
                        }
                    }
                )
        )
    }

    private fun isValidMail(mail: String): Boolean {
        if (!ValidUtils.isValidEmail(mail)) {
            viewState.showAlertDialog(R.string.password_restore_invalid_mail)
            return false
        }
        return true
    }

}
