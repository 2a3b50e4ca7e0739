/*
 * Declares the favourites screen operations a presenter calls; each Moxy annotation chooses
 * whether a call is kept for views attached later.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Favourite

interface FavouritesView : BaseView {
    /**
     * Kept permanently, so every list shown is replayed in order on reattach.
     */
    @AddToEnd
    fun showFavourites(data: MutableList<Favourite>)

    @OneExecution
    fun notifyItemChanged(position: Int)

    @OneExecution
    fun setProgressVisibility(isVisible: Boolean)

    @OneExecution
    fun storeTicketToViewModel(ticketList: ArrayList<AddTicketsForm.Ticket>)

    @OneExecution
    fun navigateToCreateFavouriteCombination()

    @OneExecution
    fun openBuyWithoutCartFragment(lottery: String)
}
