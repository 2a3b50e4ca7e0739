package ua.zenvazo.features.auth.password_restore

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a new PasswordRestoreView$$State for each call; Moxy finds it by name for PasswordRestorePresenter.
 */
class `PasswordRestorePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PasswordRestoreView$$State`()
    }
}
