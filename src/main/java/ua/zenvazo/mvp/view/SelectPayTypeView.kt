/*
 * Screen contract for choosing a payment system; its three commands run once each and are not
 * replayed when a view attaches again.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.screen.PaySystem

interface SelectPayTypeView : BaseView {
    @OneExecution
    fun showPaySystems(data: List<PaySystem>)

    @OneExecution
    fun notifyItemChanged(position: Int)

    @OneExecution
    fun notifyPayMethodSelected(payMethod: PaySystem)
}
