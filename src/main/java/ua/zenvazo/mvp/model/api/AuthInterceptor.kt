/*
 * Stamps each outgoing OkHttp request with fixed Accept, user-agent and client-name headers and,
 * while Session reports an authorized user, a bearer token. One header map per interceptor is
 * filled at construction, then updated inside intercept before its entries are copied onto the
 * request.
 */
package ua.zenvazo.mvp.model.api

import okhttp3.Interceptor
import okhttp3.Response
import ua.zenvazo.mvp.model.session.Session

class AuthInterceptor : Interceptor {
    // Header parameters
    private val headers: HashMap<String, String> = run {
        val headers = hashMapOf<String, String>()
        headers[ACCEPT] = "application/json"
        headers[USER_AGENT] = "android_unl"
        headers[AUTHORIZATION] = "Bearer ${Session.getAuthToken()}"
        headers[CLIENT_NAME] = "android-1.9.5"
        headers
    }

    init {
        if (Session.isAuthorized()) {
            headers[AUTHORIZATION] = "Bearer " + Session.getAuthToken()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The token is reread per request, so a login after the client was built takes effect;
        // otherwise no bearer token from the map is sent.
        if (Session.isAuthorized()) {
            headers[AUTHORIZATION] = "Bearer " + Session.getAuthToken()

        } else {
            headers.remove(AUTHORIZATION)
        }
        // header() replaces any value of the same name already on the request, so these map
        // entries win over headers the caller set.
        headers.entries.forEach { (key, value) -> builder.header(key, value) }
        val request = builder.build()

        return chain.proceed(request)
    }

    companion object {
        private const val ACCEPT = "Accept"
        private const val USER_AGENT = "X-USER-AGENT"
        private const val AUTHORIZATION = "Authorization"
        private const val CLIENT_NAME = "X-Client-Name"
    }
}
