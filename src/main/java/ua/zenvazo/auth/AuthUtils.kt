package ua.zenvazo.auth

import com.norrovo.app.shared.core.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the current authorization on the IO dispatcher and runs [onSuccess] with the session
 * when authorized, otherwise maps the result through [onError].
 */
suspend inline fun handleAuthResponse(
    authRepo: AuthRepo,
    crossinline onSuccess: suspend (AuthSession) -> BaseResult,
    crossinline onError: (BaseResult) -> BaseResult = { it }
): BaseResult = withContext(Dispatchers.IO) {
    // onSuccess runs on the IO context too, so any UI work inside it must switch dispatchers. By
    // default, a non-authorized result is returned unchanged.
    when (val authResult = authRepo.isAuthorized()) {
        is AuthResult.Authorized -> onSuccess(authResult.session)
        else -> onError(authResult)
    }
}
