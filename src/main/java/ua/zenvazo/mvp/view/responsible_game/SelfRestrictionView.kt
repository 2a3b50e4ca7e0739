/*
 * Moxy view contract for the self-restriction screen, with no members beyond BaseView.
 */
package ua.zenvazo.mvp.view.responsible_game

import ua.zenvazo.mvp.view.BaseView

interface SelfRestrictionView : BaseView
