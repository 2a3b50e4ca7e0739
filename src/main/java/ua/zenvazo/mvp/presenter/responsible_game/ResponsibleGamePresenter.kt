/*
 * Presenter for ResposibleGameView, adding nothing beyond BasePresenter's behaviour.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.mvp.view.responsible_game.ResposibleGameView

class ResponsibleGamePresenter : BasePresenter<ResposibleGameView>()
