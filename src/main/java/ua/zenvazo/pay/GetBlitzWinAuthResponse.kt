package ua.zenvazo.pay

import com.norrovo.app.shared.core.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult

/**
 * Checks the current authorization; when authorized, runs the blitz-win request
 * for the given ticket on the IO dispatcher, otherwise returns the auth result.
 */
suspend fun getBlitzWinAuthResponse(
    authRepo: AuthRepo,
    repo: PayRepo,
    ticketNumber: String
): BaseResult {
    // Any result other than Authorized is returned unchanged to the caller.
    return when (val isAuthorized = authRepo.isAuthorized()) {
        is AuthResult.Authorized -> {
            // Only the request runs on IO; the authorization check runs in the caller's context.
            withContext(Dispatchers.IO) {
                getBlitzWinRequest(repo, isAuthorized.session, ticketNumber)
            }
        }
        else -> {
            isAuthorized
        }
    }
}
