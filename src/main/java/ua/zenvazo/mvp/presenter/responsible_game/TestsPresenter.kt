/*
 * Presenter for TestsView, relying entirely on BasePresenter's behaviour.
 */
package ua.zenvazo.mvp.presenter.responsible_game

import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.mvp.view.responsible_game.TestsView

class TestsPresenter : BasePresenter<TestsView>()
