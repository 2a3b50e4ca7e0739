/*
 * Supplies Moxy with the view state for SelfRestrictionPresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`SelfRestrictionView$$State`

open class `SelfRestrictionPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new SelfRestrictionView$$State instance, which Moxy uses to replay view
   * commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `SelfRestrictionView$$State`()
}
