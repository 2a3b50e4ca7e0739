package ua.zenvazo.order

import com.norrovo.app.shared.core.BaseResult

/**
 * One shared instance, passed wherever a result callback is required.
 */
object OrderDetailsResultHandler : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        // The result is ignored
    }
}
