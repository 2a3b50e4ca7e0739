/*
 * Extension hook for extra interceptors; the base class adds none.
 */
package com.norrovo.app.shared.modules

import android.content.Context

import okhttp3.Interceptor

open class InterceptorProvider {
  open fun provideInterceptor(context: Context): List<Interceptor> = emptyList()
}
