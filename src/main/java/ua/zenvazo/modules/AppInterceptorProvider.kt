/*
 * Supplies the app's OkHttp interceptors by overriding the shared InterceptorProvider, returning a
 * one-element list with the auth interceptor.
 */
package ua.zenvazo.modules

import android.content.Context

import com.norrovo.app.shared.modules.InterceptorProvider

import okhttp3.Interceptor

import ua.zenvazo.auth.provideAuthInterceptor

class AppInterceptorProvider : InterceptorProvider() {

    override fun provideInterceptor(context: Context): List<Interceptor> {
        return listOf(provideAuthInterceptor(context))
    }
}
