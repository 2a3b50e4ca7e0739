/*
 * Supplies Moxy with the view state for RulesPresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`RulesView$$State`

open class `RulesPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new RulesView$$State instance, which Moxy uses to replay view commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `RulesView$$State`()
}
