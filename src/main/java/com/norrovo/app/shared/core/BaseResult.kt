/*
 * Result marker type; Error carries an ErrorType and an optional remote message that defaults to
 * empty.
 */
package com.norrovo.app.shared.core

import com.norrovo.app.shared.api.data.ErrorType

interface BaseResult {

    data class Error(
        val type: ErrorType,
        val remoteMessage: String = "",
    ) : BaseResult
}
