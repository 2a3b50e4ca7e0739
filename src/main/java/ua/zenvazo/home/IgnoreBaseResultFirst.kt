/*
 * A result callback that accepts any BaseResult and does nothing with it.
 */
package ua.zenvazo.home

import com.norrovo.app.shared.core.BaseResult

internal object IgnoreBaseResultFirst : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {}
}
