/*
 * Supplies Moxy with the view state used by SuperlotoLotteryCombinationPresenter.
 */
package ua.zenvazo.mvp.presenter.lottery_combination

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.lottery_combination.`SuperlotoLotteryCombinationView$$State`

open class `SuperlotoLotteryCombinationPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Returns a new SuperlotoLotteryCombinationView$$State on every call, which Moxy uses to hold
   * and replay view commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `SuperlotoLotteryCombinationView$$State`()
}
