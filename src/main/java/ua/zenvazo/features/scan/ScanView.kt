/*
 * Extends the base view with three one-shot calls: toggling the light, showing loading, and
 * closing with a result code.
 */
package ua.zenvazo.features.scan

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.view.BaseView

interface ScanView : BaseView {
    @OneExecution
    fun setLightEnable(enable: Boolean)

    @OneExecution
    fun setLoadingVisibility(isVisible: Boolean)

    @OneExecution
    fun closeWithResult(code: String)
}
