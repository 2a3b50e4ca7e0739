/*
 * Models auth outcomes as a sealed set of BaseResult cases, so a when over them is exhaustive;
 * only Authorized and Login carry data.
 */
package ua.zenvazo.auth

import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.user.UiUser

sealed interface AuthResult : BaseResult {
    /**
     * The only case handleAuthResponse passes to onSuccess; every other case goes to onError.
     */
    data class Authorized(val session: AuthSession) : AuthResult
    data object NotAuthorized : AuthResult
    data object ConfirmLoginEmail : AuthResult
    data object WasAuthorized : AuthResult
    data object Register: AuthResult
    data object RequestPassword: AuthResult
    data object RequestSms: AuthResult
    data object IsNewEmail: AuthResult
    data object NoCredentials: AuthResult
    data object ConfirmLoginPhone : AuthResult
    data object CancelLoginWithCredentials : AuthResult
    data class Login(val user: UiUser, val needSms: Boolean) : AuthResult
    data object Logout : AuthResult
}
