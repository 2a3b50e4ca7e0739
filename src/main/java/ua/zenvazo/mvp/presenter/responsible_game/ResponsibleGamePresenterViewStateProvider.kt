/*
 * Supplies Moxy with the view state for ResponsibleGamePresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`ResposibleGameView$$State`

open class `ResponsibleGamePresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new ResposibleGameView$$State instance, which Moxy uses to replay view
   * commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `ResposibleGameView$$State`()
}
