/*
 * A second no-op result callback that drops every BaseResult passed in.
 */
package ua.zenvazo.home

import com.norrovo.app.shared.core.BaseResult

internal object IgnoreBaseResultSecond : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {}
}
