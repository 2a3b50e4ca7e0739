/*
 * Hands Moxy a new LogsView$$State whenever it asks for a view state.
 */
package ua.zenvazo.features.logs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LogsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LogsView$$State`()
    }
}
