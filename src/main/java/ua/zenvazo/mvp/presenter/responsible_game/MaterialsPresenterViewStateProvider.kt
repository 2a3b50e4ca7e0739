/*
 * Supplies Moxy with the view state for MaterialsPresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`MaterialsView$$State`

open class `MaterialsPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new MaterialsView$$State instance, which Moxy uses to replay view
   * commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `MaterialsView$$State`()
}
