/*
 * Supplies Moxy with the view state for ParentControlPresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`ParentControlView$$State`

open class `ParentControlPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new ParentControlView$$State instance, which Moxy uses to replay view
   * commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `ParentControlView$$State`()
}
