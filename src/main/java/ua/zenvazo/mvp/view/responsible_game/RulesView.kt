/*
 * Declares no members of its own, so its whole view contract is inherited from BaseView.
 */
package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

interface RulesView : BaseView
