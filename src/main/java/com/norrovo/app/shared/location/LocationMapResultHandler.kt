/*
 * Declares a private handler that takes a BaseResult and has an empty body.
 */
package com.norrovo.app.shared.location

import com.norrovo.app.shared.core.BaseResult

private fun LocationMapResultHandler(it: BaseResult) {
}
