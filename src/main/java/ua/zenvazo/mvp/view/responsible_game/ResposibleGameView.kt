/*
 * Adds no members; every command it accepts is inherited from BaseView.
 */
package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

interface ResposibleGameView: BaseView {
}
