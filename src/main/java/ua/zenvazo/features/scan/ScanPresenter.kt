package ua.zenvazo.features.scan

import ua.zenvazo.mvp.presenter.BasePresenter

class ScanPresenter : BasePresenter<ScanView>() {
    private val tag = "ScanPresenter"

    private var isLightOn = false
    /**
     * Never reset, so each presenter instance delivers at most one code.
     */
    private var isCodeDetected = false

    fun onLightClicked() {
        isLightOn = !isLightOn
        viewState.setLightEnable(isLightOn)
    }

    fun codeDetected(code: String) {
        // if no code was detected yet and the code is not empty then close with result
        if (isCodeDetected) {
            return
        } else if (code.isNotEmpty()) {
            // set this variable to true to avoid invoking closeWithResult on every frame
            isCodeDetected = true
            viewState.closeWithResult(code)
        }
    }
}
