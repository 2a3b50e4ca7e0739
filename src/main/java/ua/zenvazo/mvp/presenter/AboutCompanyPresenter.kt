/*
 * Handles taps on the about-company screen by asking the view to open pages. The details tap opens
 * a path under the session's base URL in the in-app browser. Each license tap opens a fixed
 * document address in the external browser.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.AboutCompanyView

class AboutCompanyPresenter : BasePresenter<AboutCompanyView>() {

    fun onDetailsClick() {
        viewState.openInAppBrowser(Session.baseUrl + "uk/map")
    }

    /**
     * Click listeners
     */
    fun onLicenseOneClick() {
        viewState.openBrowser("https://old.lottery-company.example/upload/file/licenseg.jpg")
    }

    fun onLicenseTwoClick() {
        viewState.openBrowser("https://old.lottery-company.example/upload/file/minfin_expl_260313.pdf")
    }

    fun onLicenseThreeClick() {
        viewState.openBrowser("https://old.lottery-company.example/upload/file/minfin_letter_06082014.pdf")
    }

    fun onLicenseFourClick() {
        viewState.openBrowser("https://old.lottery-company.example/upload/file/minjust_26032014.pdf")
    }
}
