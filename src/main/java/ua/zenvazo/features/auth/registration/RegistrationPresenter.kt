/*
 * Decides what the registration screen shows. It checks the picked birth date against the age of
 * 18, validates the submitted form in a fixed order and sends it to the API. Each outcome reaches
 * the fragment only through viewState calls.
 */
package ua.zenvazo.features.auth.registration

import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.RegistrationForm
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.utils.ValidUtils
import java.util.Calendar

// Request code of the dialog asking the user to confirm the email
const val REQUEST_CONFIRM_EMAIL = 12

class RegistrationPresenter : BasePresenter<RegistrationView>() {

    /**
     * Both only route the tap back to the view: one opens the picker, the other goes back.
     */
    fun birthDateClicked() = viewState.openDatePicker()

    fun authorizeClicked() = viewState.back()

    /**
     * Only a user of 18 or more may register; otherwise the message shows and the button locks.
     */
    fun birthDateChosen(year: Int, month: Int, day: Int) {
        // adultFrom is now minus 18 years, and a birth date counts as adult unless it falls after
        // that moment. For example, someone turning 18 tomorrow gets the message, a disabled
        // button and red text.
        val adultFrom = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        val isAdult = !Calendar.getInstance().apply { set(year, month, day) }.after(adultFrom)
        viewState.userNot18MessageSetGone(!isAdult)
        viewState.registerBtnSetEnabled(isAdult)
        viewState.registerBtnTextSetColor(if (isAdult) R.color.white else R.color.red)
    }

    fun registerClicked(
        birthDate: String,
        email: String,
        name: String,
        surname: String,
        password: String,
        repeatedPassword: String,
        phone: String?,
        isPersonalDataConsentChecked: Boolean,
        isPublicOfferConsentChecked: Boolean
    ) {
        // The first failing check wins and shows a single alert, so a blank name hides a bad
        // e-mail. A mismatched repeat shares its alert with an invalid password.
        when {
            email.isBlank() || name.isBlank() || surname.isBlank() || password.isBlank() ->
                viewState.showAlertDialog(R.string.error_empty_fields)
            !ValidUtils.isValidEmail(email) -> viewState.showAlertDialog(R.string.password_restore_invalid_mail)
            !ValidUtils.validatePhone(phone) -> viewState.showAlertDialog(R.string.error_wrong_phone_format)
            !ValidUtils.isValidPassword(password) || password != repeatedPassword ->
                viewState.showAlertDialog(R.string.error_data_do_not_much)
            !isPersonalDataConsentChecked -> viewState.showAlertDialog(R.string.agree_with_use_of_personal_data)
            // Once this consent passes, the form is sent with the e-mail filling two of its
            // arguments and a null phone sent as an empty string.
            !isPublicOfferConsentChecked -> viewState.showAlertDialog(R.string.agree_with_public_offer)
            else -> register(RegistrationForm(birthDate, email, email, name, surname, password, repeatedPassword, phone.orEmpty()))
        }
    }

    /**
     * A created account waits for its e-mail to be confirmed; the dialog's button closes the screen.
     */
    private fun register(form: RegistrationForm) {
        // Progress shows on subscription and hides on an error or a response. A true status opens
        // the confirm-email alert; otherwise the server's error text is shown, or an empty message
        // if there is none.
        addSubscription(
            api.registration(form)
                .doOnSubscribe { viewState.setProgressBarVisibility(true) }
                .subscribeBy(
                    onError = {
                        viewState.setProgressBarVisibility(false)
                        parseError(it) { error -> viewState.showAlertDialog(error) }
                    },
                    onNext = {
                        viewState.setProgressBarVisibility(false)
                        if (it.status == true) {
                            viewState.showAlertDialog(R.string.error_account_not_confirmed, R.string.continue_res, REQUEST_CONFIRM_EMAIL)
                        } else {
                            viewState.showAlertDialog(it.error?.toString() ?: "")
                        }
                    }
                )
        )
    }
}
