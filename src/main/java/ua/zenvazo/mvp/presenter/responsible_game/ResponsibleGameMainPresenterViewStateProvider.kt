/*
 * Supplies Moxy with the view state for ResponsibleGameMainPresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`ResponsibleGameMainView$$State`

open class `ResponsibleGameMainPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new ResponsibleGameMainView$$State instance, which Moxy uses to replay
   * view commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `ResponsibleGameMainView$$State`()
}
