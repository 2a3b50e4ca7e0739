package ua.zenvazo.features.auth.login

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.FacebookLoginForm
import ua.zenvazo.mvp.model.entity.api.form.GoogleLoginForm
import ua.zenvazo.mvp.model.entity.api.form.LoginForm
import ua.zenvazo.mvp.model.entity.api.response.login.LoginResponse
import ua.zenvazo.mvp.model.entity.social.SocialUser
import ua.zenvazo.mvp.model.repository.UserRepository
import ua.zenvazo.mvp.presenter.BasePresenter

class LoginPresenter : BasePresenter<LoginView>() {

    private val tag = "LoginPresenter"
    private val userRepository = UserRepository()

    fun loginClicked(login: String, password: String) {
        if (login.isBlank() || password.isBlank()) {
            viewState.showAlertDialog(R.string.error_empty_fields)
            return
        }
        login(api.login(LoginForm(login.trim(), password)), "Email")
    }

    fun forgotPasswordClicked() = viewState.openRestorePassword()

    fun skipClicked() = viewState.openHome()

    fun createAccountClicked() = viewState.openRegistration()

    fun googleAuthClicked() = viewState.authViaGoogle()

    /**
     * A saved password picked instead of a Google account gives no token.
     */
    fun googleAuthSuccess(idToken: String?) {
        if (idToken == null) viewState.showAlertDialog(R.string.error_login_via_google)
        else login(api.login(GoogleLoginForm(idToken)), "Google")
    }

    fun googleAuthFailed(statusCode: Int) {
        viewState.showAlertDialog(R.string.error_login_via_google)
    }

    fun facebookSignInSucceed(user: SocialUser) {
        val form = FacebookLoginForm(user.accessToken, user.birthDate?.toString(), user.email, user.firstName,
            user.userId, user.lastName, user.middleName, user.userId)
        login(api.loginFacebook(form), "Facebook")
    }

    fun facebookSignInCanceled() {}

    fun facebookSignInError() = viewState.showAlertDialog(R.string.error)

    /**
     * A false status with a message is a refusal shown as is; otherwise the user is saved and home
     * opens.
     */
    private fun login(request: Observable<LoginResponse>, method: String) {
        addSubscription(
            request.subscribeBy(
                onError = { parseError(it) { error -> viewState.showAlertDialog(error) } },
                onNext = { response ->
                    if (response.status.not() && !response.message.isNullOrEmpty()) {
                        viewState.showAlertDialog(response.message)
                    } else {
                        viewState.logEvent(if (response.info?.new == true) "sign_up" else "login") { param("method", method) }
                        saveUserAndOpenHome(response, userRepository, tag)
                    }
                }
            )
        )
    }
}
