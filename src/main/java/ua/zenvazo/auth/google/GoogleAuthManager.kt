/*
 * Wraps the Android Credential Manager to sign in with a Google ID token, to save and restore an
 * email/password pair, and to clear credential state on logout. Both login and restoreCredentials
 * go through the private getCredential, which turns a Credential Manager response or exception
 * into a GoogleResult. login then passes a successful response to handleLogin, which extracts the
 * ID token. saveCredentials first checks credentialPreferences, so a pair already recorded there
 * is not offered to the system again. Every public method except logout returns a BaseResult, with
 * GoogleResult values for success, cancellation and missing credentials.
 */
package ua.zenvazo.auth.google

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.utils.generateNonce
import timber.log.Timber

class GoogleAuthManager(
    private val context: Context,
    private val credentialManager: CredentialManager,
    private val credentialPreferences: CredentialPreferences
) {

    // Get credentials from the user's Google Account.
    suspend fun login(): BaseResult {
        // A fresh nonce is set on the Google option for each call; rawNonce is not kept or
        // returned afterwards.
        val rawNonce = generateNonce()
        val signInWithGoogleOption: GetSignInWithGoogleOption =
            GetSignInWithGoogleOption.Builder("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .setNonce(rawNonce)
                .build()

        // Only a GetCredential result goes on to token extraction; Cancel and NoCredentials pass
        // straight back to the caller.
        return when (val result = getCredential(listOf(signInWithGoogleOption))) {
            is GoogleResult.GetCredential -> handleLogin(result.response)
            else -> result
        }
    }

    suspend fun saveCredentials(email: String, password: String): BaseResult {
        // A pair already recorded in credentialPreferences counts as saved at once, so the user
        // sees no second save prompt.
        if (credentialPreferences.isCredentialsAvailable(email, password)) {
            return GoogleResult.SaveCredentials
        }

        // The pair is recorded locally before the system save. It therefore stays recorded even
        // when the user cancels or the save fails, and the next call with the same pair returns
        // SaveCredentials without prompting.
        credentialPreferences.saveCredentials(email, password)
        return try {
            credentialManager.createCredential(context, CreatePasswordRequest(email, password))
            GoogleResult.SaveCredentials
        } catch (ce: CreateCredentialCancellationException) {
            Timber.e(ce)
            GoogleResult.Cancel
        } catch (ce: CreateCredentialException) {
            Timber.e(ce)
            GoogleResult.NoCredentials
        }
    }

    suspend fun restoreCredentials(): BaseResult {
        val getPasswordOption = GetPasswordOption()

        when (val result = getCredential(listOf(getPasswordOption))) {
            is GoogleResult.GetCredential -> {
                // A PasswordCredential yields its id (the email passed to saveCredentials) and its
                // password; any other credential type yields NoCredentials.
                return when (val credential = result.response.credential) {
                    is PasswordCredential -> {
                        GoogleResult.RestoreCredentials(
                            credential.id,
                            credential.password
                        )
                    }
                    else -> {
                        GoogleResult.NoCredentials
                    }
                }
            }
            else -> return result
        }
    }

    private suspend fun getCredential(credentialOptions: List<CredentialOption> = emptyList()): GoogleResult {
        val getCredRequestBuilder: GetCredentialRequest.Builder = GetCredentialRequest.Builder()

        // Options are added in list order, and all of them go into one request, so the system
        // chooses among them in a single prompt.
        credentialOptions.forEach {
            getCredRequestBuilder.addCredentialOption(it)
        }

        return try {
            val getCredRequest: GetCredentialRequest = getCredRequestBuilder.build()
            GoogleResult.GetCredential(
                credentialManager.getCredential(context, getCredRequest)
            )
        } catch (e: GetCredentialCancellationException) {
            Timber.e(e)
            GoogleResult.Cancel
        } catch (e: GetCredentialException) {
            Timber.e(e)
            GoogleResult.NoCredentials
        }
    }

    private fun handleLogin(result: GetCredentialResponse): BaseResult {
        // Handle the successfully returned credential.
        val credential: Credential = result.credential

        when (credential) {
            // Sign in using Google ID token
            is CustomCredential -> {
                // Only a CustomCredential of the Google ID token type is parsed; any other
                // credential or type gives the same GOOGLE_AUTH error.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential: GoogleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)

                        val googleToken: String = googleIdTokenCredential.idToken
                        Timber.d("logged with Google")
                        return GoogleResult.Login(googleToken)
                    } catch (e: Exception) {
                        Timber.e(e)
                        return BaseResult.Error(ErrorType.GOOGLE_AUTH)
                    }
                } else {
                    return BaseResult.Error(ErrorType.GOOGLE_AUTH)
                }
            }
            else -> {
                return BaseResult.Error(ErrorType.GOOGLE_AUTH)
            }
        }
    }

    suspend fun logout() {
        // A failed clear is only logged, and logout returns normally either way, so callers cannot
        // tell whether the state was cleared.
        try {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: ClearCredentialException) {
            Timber.w(e, "Failed to logout!")
        }
    }

}
