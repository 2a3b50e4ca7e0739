package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

/**
 * Интерфейс работы с экраном информационных материалов для совершения ответственной игры.
 */
interface MaterialsView: BaseView {

}
