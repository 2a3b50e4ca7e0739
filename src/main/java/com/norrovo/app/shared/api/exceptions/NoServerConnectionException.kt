/*
 * IOException thrown by FinalInterceptor once the first attempt and every retry have failed.
 */
package com.norrovo.app.shared.api.exceptions

import java.io.IOException

class NoServerConnectionException : IOException()
