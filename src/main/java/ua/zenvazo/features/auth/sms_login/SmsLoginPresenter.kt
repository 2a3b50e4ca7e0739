/*
 * Validates the phone typed on the SMS login screen and asks the API to send an SMS code, driving
 * SmsLoginView through its view state. Each edit stores the input without spaces and checks it
 * again to enable sending. A send click builds the request from that stored value with "+38" in
 * front. The response or error then decides between opening the code screen and showing a
 * localized alert.
 */
package ua.zenvazo.features.auth.sms_login

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.ErrorMap
import ua.zenvazo.mvp.model.entity.api.form.SmsRequestForm
import ua.zenvazo.mvp.model.entity.api.response.login.RequestSmsResponse
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.mvp.view.BaseView
import ua.zenvazo.utils.LocalePackage

class SmsLoginPresenter : BasePresenter<SmsLoginView>() {

    /**
     * Holds the most recent input with spaces removed, and is read only when the send button is
     * clicked.
     */
    private var phoneInput: String = ""

    // Input is entered without the Ukrainian "+38" prefix
    fun onPhoneInputChanged(input: String) {
        // For "067 123 45 67" this stores "0671234567", so the request later carries
        // "+380671234567".
        phoneInput = input.replace(" ", "")
        // The check uses the unstripped text, which the parser accepts with spaces. An unparseable
        // string counts as invalid and keeps the button disabled.
        viewState.setSendButtonEnabled(isValidPhone("+38$input"))
    }

    fun onSendButtonClicked() {
        requestSms(SmsRequestForm(phone = "+38$phoneInput"))
    }

    private fun isValidPhone(phone: String) =
        try {
            val phoneUtil = PhoneNumberUtil.getInstance();
            // The leading "+" lets the country code inside the number decide the region, so "ua"
            // only applies to numbers without one.
            phoneUtil.isValidNumber(phoneUtil.parse(phone, "ua"))
        } catch (e: NumberParseException) {
            false
        }

    private fun requestSms(smsRequestForm: SmsRequestForm) {
        addSubscription(
            api.requestSms(smsRequestForm)
                .doOnSubscribe {
                    viewState.setSendButtonEnabled(false)
                    viewState.setLoaderVisibility(true)
                }
                .subscribeBy(
                    onNext = { response: RequestSmsResponse ->
                        viewState.setLoaderVisibility(false)
                        if (response.status) {
                            // Passes on the same "+38"-prefixed number that was sent to the API.
                            viewState.openEnterSmsCode(smsRequestForm.phone)
                        } else {
                            viewState.setSendButtonEnabled(true)
                            // Messages are tried in order: the server's own message, then a string
                            // resource mapped from the response code, then a generic check-phone
                            // text with the number on its own line.
                            val errorCode = ErrorMap.errorCode[response.code]
                            if (response.message != null) {
                                viewState.showTitleAlertDialog(
                                    LocalePackage.getLocaleText("modal__info__error") ?: "",
                                    response.message
                                )
                            } else if (errorCode != null) {
                                viewState.showTitleAlertDialog(R.string.error, errorCode)
                            } else {
                                val message = LocalePackage.getLocaleText("modal__info__check_phone")
                                    ?: ""
                                viewState.showTitleAlertDialog(
                                    LocalePackage.getLocaleText("modal__info__error") ?: "",
                                    "$message\n${smsRequestForm.phone}"
                                )
                            }
                        }
                    },
                    onError = {
                        viewState.setLoaderVisibility(false)
                        viewState.setSendButtonEnabled(true)
                        val errorText = LocalePackage.getLocaleText("modal__info__error__happened")
                        when {
                            // HTTP 429 gets its own localized text. Other failures show the
                            // localized generic error, or the built-in resource when no localized
                            // text is available.
                            it is HttpException && it.code() == 429 -> {
                                viewState.showAlertDialog(
                                    LocalePackage.getLocaleText("modal__info__code_more_than_three") ?: ""
                                )
                            }
                            errorText != null -> {
                                viewState.showAlertDialog(errorText)
                            }
                            else -> {
                                viewState.showAlertDialog(R.string.error)
                            }
                        }
                    }
                )
        )
    }
}
