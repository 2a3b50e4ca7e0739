/*
 * Builds an AuthInterceptor backed by the auth preferences obtained for the given context.
 */
@file:JvmName("AuthInterceptorKt")

package ua.zenvazo.auth

import android.content.Context
import ua.zenvazo.modules.provideAuthPreferences

fun provideAuthInterceptor(context: Context): AuthInterceptor {
    return AuthInterceptor(
        authPreferences = provideAuthPreferences(context)
    )
}
