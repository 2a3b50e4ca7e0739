package ua.zenvazo.features.logs

import ua.zenvazo.mvp.view.BaseView

/**
 * Declares nothing itself. Every command comes from BaseView.
 */
interface LogsView : BaseView
