/*
 * Result callback that does nothing with any BaseResult it receives.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.BaseResult

internal data object TicketScreenResultHandler : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        // intentionally empty
    }
}
