/*
 * Declares the view contract for this screen, adding no methods beyond those BaseView declares.
 */
package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

interface ResponsibleGameMainView : BaseView
