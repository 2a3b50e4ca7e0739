/*
 * Another BaseResult callback that discards any result passed to it.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.BaseResult

internal object IgnoreBaseResultSecond : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) = Unit
}
