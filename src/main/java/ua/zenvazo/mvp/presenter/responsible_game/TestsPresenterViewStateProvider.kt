/*
 * Supplies Moxy with the view state for TestsPresenter.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.responsible_game.`TestsView$$State`

open class `TestsPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call creates a new TestsView$$State instance, which Moxy uses to replay view commands.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `TestsView$$State`()
}
