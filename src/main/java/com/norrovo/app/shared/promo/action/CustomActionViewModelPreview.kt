/*
 * Implements every action as a no-op, so these calls never load or change state.
 */
package com.norrovo.app.shared.promo.action

class CustomActionViewModelPreview : CustomActionViewModel() {
    override fun loadCustomActionDetails(psevd: String) = Unit
    override fun loadWinners() = Unit
    override fun registerTicket() = Unit
    override fun reset() = Unit
}
