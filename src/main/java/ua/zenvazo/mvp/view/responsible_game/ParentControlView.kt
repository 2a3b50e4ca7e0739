/*
 * Adds no members, so this view's contract is exactly what BaseView declares.
 */
package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

interface ParentControlView : BaseView
