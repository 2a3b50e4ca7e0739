/*
 * A BaseResult callback that ignores every result it receives.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.BaseResult

internal object IgnoreBaseResultFirst : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) = Unit
}
