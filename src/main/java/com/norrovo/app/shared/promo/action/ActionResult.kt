/*
 * Result variants for promo action calls, each carrying one call's parsed data; as BaseResult
 * subtypes they share a return type with BaseResult.Error.
 */
package com.norrovo.app.shared.promo.action

import com.norrovo.app.shared.core.BaseResult

sealed interface ActionResult : BaseResult {

    data class GetActions(
        val actions: List<RemoteAction>,
    ) : ActionResult

    data class GetActionDetails(
        val actionDetails: List<RemoteActionDetail>,
    ) : ActionResult

    data class GetCustomActions(
        val actions: List<RemoteAction>,
    ) : ActionResult

    data class GetCustomActionDetails(
        val actionId: Int,
        val options: CustomActionOptions,
        val paperGames: List<PaperGame>,
    ) : ActionResult

    data class GetPromoWinners(
        val winners: List<CustomActionWinner>,
    ) : ActionResult

    /**
     * A server-side rejection is reported here with success=false, not as BaseResult.Error.
     */
    data class RegisterTicket(
        val success: Boolean,
        val message: String?,
    ) : ActionResult
}
