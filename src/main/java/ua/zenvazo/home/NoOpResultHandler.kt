/*
 * Shared result handler that accepts any result and does nothing.
 */
package ua.zenvazo.home

import com.norrovo.app.shared.core.BaseResult

internal object NoOpResultHandler : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) = Unit
}
