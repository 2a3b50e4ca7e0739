// Stand-in for the device's credential provider for Google sign-in (Google Play services' provider, which
// androidx.credentials-play-services-auth reaches as CredentialProviderPlayServicesImpl); there is no Play services
// here. Credential Manager (androidx.credentials) finds it as it finds that one: by the service meta-data
// "androidx.credentials.CREDENTIAL_PROVIDER_KEY" in the app's manifest, when the device has no framework credential
// service. It answers GetSignInWithGoogleOption with a Google ID token credential for the first Google account
// (type "com.google") the device's AccountManager holds, and "no credential" when it holds none. The ID token carries
// the usual claims (iss, aud = the option's server client id, sub, email, nonce, iat, exp) and no signature
// ("alg":"none"): Google's signing key is not here. It keeps no passwords or passkeys: other requests find or save none.
package ua.zenvazo.stubcredentials

import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.Executor

// Credential Manager builds it by reflection with a Context (CredentialProviderFactory); the calls bring their own.
class GoogleAccountCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val option = request.credentialOptions.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
        executor.execute {
            if (option == null || account == null) callback.onError(NoCredentialException("no Google account on the device"))
            else callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder()
                .setId(account.name)
                .setIdToken(idToken(account.name, option))
                .build()))
        }
    }

    private fun idToken(email: String, option: GetSignInWithGoogleOption): String {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", option.serverClientId)
            .put("sub", UUID.nameUUIDFromBytes(email.toByteArray()).toString())
            .put("email", email)
            .put("email_verified", true)
            .put("iat", now)
            .put("exp", now + 3600)
        option.nonce?.let { claims.put("nonce", it) }
        return part(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + part(claims) + "."
    }

    private fun part(json: JSONObject) =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) = executor.execute { callback.onError(CreateCredentialNoCreateOptionException("this provider saves no credentials")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) = executor.execute { callback.onResult(null) }
}

/** The manifest entry that names the provider (as play-services-auth's CredentialProviderMetadataHolder); it does nothing. */
class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?) = null
}
