/*
 * Callback with no arguments that calls the view model's registerTicket on each invocation.
 */
package com.norrovo.app.shared.promo.action

internal class RegisterTicketAction(
    private val viewModel: CustomActionViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.registerTicket()
    }
}
