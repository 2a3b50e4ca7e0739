/*
 * Adds nothing to BasePresenter; LogsFragment creates it and is its view.
 */
package ua.zenvazo.features.logs

import ua.zenvazo.mvp.presenter.BasePresenter

class LogsPresenter : BasePresenter<LogsView>()
