/*
 * Outcomes of a credential flow as a sealed set, so an exhaustive when must handle each case.
 */
package ua.zenvazo.auth.google

import androidx.credentials.GetCredentialResponse
import com.norrovo.app.shared.core.BaseResult

sealed interface GoogleResult : BaseResult {
    data object NoCredentials : GoogleResult
    data object SaveCredentials : GoogleResult
    data object Cancel : GoogleResult
    data class RestoreCredentials(val email: String, val password: String) : GoogleResult
    data class Login(val tokenId: String) : GoogleResult
    /**
     * Holds the unprocessed Credential Manager response for a caller to inspect.
     */
    data class GetCredential(val response: GetCredentialResponse) : GoogleResult
}
