/*
 * Declares the tickets screen contract, adding one-shot page navigation to BaseView.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface TicketsView: BaseView {
    @OneExecution
    fun navigateToPage(position: Int)
}
