/*
 * Concrete AuthViewModel whose every abstract operation has an empty body. It can be built with
 * nothing behind it and still carries the inherited route-driven bar, title and fullscreen states
 * and the form holders.
 */
package ua.zenvazo.auth

import kotlin.coroutines.CoroutineContext

class AuthViewModelPreview : AuthViewModel() {
    override fun login() {

    }

    override fun loginWithCredentials() {
    }

    override fun loginWithGoogle() {

    }

    override fun logout() {

    }

    override fun requestSms(phone: String) {
    }

    override fun confirmLoginPhone(phone: String, smsCode: String) {

    }

    override fun confirmLoginEmail(userId: Long, smsCode: String) {

    }

    override fun register() {
    }

    override fun requestPassword(email: String) {

    }

    override fun isAuthorized() {
    }

    /**
     * The request lambda is never invoked here.
     */
    override fun authorizedRequest(
        coroutineContext: CoroutineContext,
        request: () -> Unit,
    ) {
    }

    override fun checkAuthorization(request: () -> Unit) {
    }
}
