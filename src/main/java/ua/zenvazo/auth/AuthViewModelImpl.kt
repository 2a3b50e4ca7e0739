/*
 * Turns user actions into AuthRepo calls and publishes every AuthResult on resultFlow. Each method
 * runs its repository call inside one of the base class's coroutine wrappers (launch, loading or
 * refreshing) and emits the result. On specific success results it then calls cleanStates. Login
 * and registration read their form values from loginState and registerState when the coroutine
 * runs. The gated methods call the caller's request only after the deciding result has been
 * emitted.
 */
package ua.zenvazo.auth

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AuthViewModelImpl(private val authRepo: AuthRepo) : AuthViewModel() {

    override fun isAuthorized() = launch {
        resultFlow.emit(authRepo.isAuthorized())
    }

    override fun authorizedRequest(coroutineContext: CoroutineContext, request: () -> Unit) = launch {
        val result = authRepo.isAuthorized()
        resultFlow.emit(result)
        // The result is emitted before this check, so observers see it whether or not the request
        // then runs on the supplied context.
        if (result is AuthResult.Authorized) withContext(coroutineContext) {
            request()
        }
    }

    override fun checkAuthorization(request: () -> Unit) = launch {
        val result = authRepo.wasAuthorized()
        resultFlow.emit(result)
        // A user who was not previously authorized gets the request at once, with no live check.
        // Otherwise isAuthorized decides, and two results are emitted in turn.
        if (result !is AuthResult.WasAuthorized) request() else {
            val result = authRepo.isAuthorized()
            resultFlow.emit(result)
            if (result is AuthResult.Authorized) request()
        }
    }

    override fun login() = loading {
        val result = authRepo.login(
            email = loginState.email.value,
            password = loginState.password.value,
            saveCredentials = true
        )
        resultFlow.emit(result)
        // Form state is cleared only for a Login result with needSms false. When an SMS step is
        // required, the entered values are kept.
        if (result is AuthResult.Login) if (!result.needSms) cleanStates()
    }

    override fun loginWithCredentials() = launch {
        resultFlow.emit(authRepo.loginWithCredentials())
    }

    override fun loginWithGoogle() = refreshing {
        val result = authRepo.loginWithGoogle()
        resultFlow.emit(result)
        if (result is AuthResult.Login) cleanStates()
    }

    override fun logout() = refreshing {
        resultFlow.emit(authRepo.logout())
    }

    override fun register() = loading {
        // The stored phone has the country prefix added here, so "501234567" is sent as
        // "+380501234567".
        val result = authRepo.register(
            name = registerState.name.value,
            surname = registerState.surname.value,
            phone = "+380${registerState.phone.value}",
            email = registerState.email.value,
            password = registerState.password.value,
            birthdate = registerState.birth.value
        )
        resultFlow.emit(result)
        if (result is AuthResult.Register) cleanStates()
    }

    override fun confirmLoginPhone(phone: String, smsCode: String) = loading {
        val result = authRepo.confirmLoginPhone(phone, smsCode)
        resultFlow.emit(result)
        if (result is AuthResult.ConfirmLoginPhone) cleanStates()
    }

    override fun requestSms(phone: String) = loading {
        resultFlow.emit(authRepo.requestSms(phone))
    }

    override fun confirmLoginEmail(userId: Long, smsCode: String) = loading {
        val result = authRepo.confirmLoginEmail(userId, smsCode)
        resultFlow.emit(result)
        if (result is AuthResult.ConfirmLoginEmail) cleanStates()
    }

    override fun requestPassword(email: String) = loading {
        resultFlow.emit(authRepo.requestPassword(email))
    }
}
