/*
 * Holds the phone number and the typed code. It enables sending once the code has at least three
 * characters. On send it posts both values to confirmSms, showing the loader and disabling the
 * button while the request runs. A successful response is sorted into one of three outcomes: an
 * incorrect-code alert, an alert with the server's message, or an analytics login or sign_up
 * event. Failures show a rate-limit alert for HTTP 429 and the localized incorrect-code text
 * otherwise.
 */
package ua.zenvazo.features.auth.sms_code

import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.ConfirmSmsCodeForm
import ua.zenvazo.mvp.model.entity.api.response.login.LoginResponse
import ua.zenvazo.mvp.model.repository.UserRepository
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.testLog

class SmsCodePresenter : BasePresenter<SmsCodeView>() {

    private val tag = "LoginPresenter"
    private val userRepository = UserRepository()

    /**
     * Stays empty unless onCreate receives a non-empty phone.
     */
    private var phoneNumber = ""
    private var codeInput = ""

    fun onCreate(phone: String?) {
        // Both null and "" take the error branch.
        if (!phone.isNullOrEmpty()) {
            phoneNumber = phone
            viewState.setPhoneNumber(phoneNumber)
        } else {
            viewState.showAlertDialog(R.string.error)
            viewState.navigateBack()
        }
    }

    fun onCodeInputChanged(input: String) {
        codeInput = input
        // For example, "12" disables the button and "123" enables it; there is no upper limit and
        // no digit check.
        viewState.setEnterButtonEnabled(codeInput.length >= 3)
    }

    fun onEnterButtonClicked() {
        val confirmSmsCodeForm = ConfirmSmsCodeForm(
            phone = phoneNumber,
            code = codeInput
        )
        confirmSmsCode(confirmSmsCodeForm)
    }

    private fun confirmSmsCode(confirmSmsCodeForm: ConfirmSmsCodeForm) {
        addSubscription(
            api.confirmSms(confirmSmsCodeForm)
                .doOnSubscribe {
                    viewState.setEnterButtonEnabled(false)
                    viewState.setLoaderVisibility(true)
                }
                .subscribeBy(
                    onError = {
                        testLog("SMS CODE ${it.localizedMessage}")

                        viewState.setLoaderVisibility(false)
                        viewState.setEnterButtonEnabled(true)

                        handleError(it, tag)

                        if (it is HttpException && it.code() == 429) {
                            viewState.showAlertDialog(R.string.sms_error_too_many_requests)
                        } else {
                            viewState.showAlertDialog(LocalePackage.getLocaleText("modal__sms_incorrect") ?: "")
                        }
                    },
                    onNext = {
                        viewState.setLoaderVisibility(false)
                        viewState.setEnterButtonEnabled(true)

                        handleSuccessLogin(it)
                    }
                )
        )
    }

    private fun handleSuccessLogin(response: LoginResponse) {

        // Fails only when the token is null and the message is null or empty. Because this throws
        // inside onNext, RxJava routes it to the onError branch, which shows the incorrect-code
        // alert.
        if (response.token == null && response.message.isNullOrEmpty()) {
            throw Exception("Login failed")
        }

        // Example: status=false, token="", message=null shows the incorrect-code alert;
        // status=false, token=null, message="Blocked" shows "Blocked"; status=true logs the
        // analytics event.
        if (
            response.status.not() &&
            (response.token != null && response.token.isEmpty() && response.message?.isNotEmpty() != true)
        ) {
            viewState.showAlertDialog(LocalePackage.getLocaleText("modal__sms_incorrect") ?: "")
        } else if (response.status.not() && response.message.isNullOrEmpty().not()) {
            viewState.showAlertDialog(response.message.orEmpty())
        } else {
            logAuthEvent(
                isNew = response.info?.new == true,
                analyticTypeValue = "Phone"
            )
        }
        // Called after every branch, including the two alert branches.
        saveUserAndOpenHome(response, userRepository, tag)
    }

    private fun logAuthEvent(isNew: Boolean, analyticTypeValue: String) {
        val event = if (isNew) "sign_up" else "login"
        viewState.logEvent(event) { param("method", analyticTypeValue) }

    }
}
