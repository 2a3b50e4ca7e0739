/*
 * Serves as a function value that accepts a BaseResult and ignores it.
 */
package com.norrovo.app.shared.settings

import com.norrovo.app.shared.core.BaseResult

object AppUpdateResultHandler : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        // Do nothing
    }
}
