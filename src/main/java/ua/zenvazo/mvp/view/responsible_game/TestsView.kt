/*
 * View contract that adds no methods, inheriting all of them from BaseView.
 */
package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

interface TestsView : BaseView
