/*
 * IOException thrown by FinalInterceptor whenever NetworkManager reports a status other than
 * CONNECTED.
 */
package com.norrovo.app.shared.api.exceptions

import java.io.IOException

class NoInternetConnectionException : IOException()
