package ua.zenvazo.features.scan

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a new ScanView$$State for each call; Moxy finds it by name for ScanPresenter.
 */
class `ScanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ScanView$$State`()
    }
}
