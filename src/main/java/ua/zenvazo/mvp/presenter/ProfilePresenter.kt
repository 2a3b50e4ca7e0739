/*
 * Backs the profile screen. On first attach it checks the session locally and then with the
 * server, and fetches the balance, which onResume fetches again. Each balance result reaches the
 * view three ways, and balance failures go through handleError with a block that sends diagnostic
 * strings to Crashlytics. Settings and back clicks are passed straight to the view.
 */
package ua.zenvazo.mvp.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.HttpException

import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.ProfileView

class ProfilePresenter : BasePresenter<ProfileView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkIsUserAuthorized()
        loadProfileUserBalance()
    }

    fun onResume() {
        loadProfileUserBalance()
    }

    fun onSettingsClick() {
        viewState.openSettingsTab()
    }

    fun onBackClick() {
        viewState.goBack()
    }

    private fun loadProfileUserBalance() =
            compositeDisposable.add(
                    api.getBalance()
                            .subscribe({ result ->
                                val userBalance = result.balance.toString()
                                // The plain balance string goes to the view model, a copy with the
                                // hryvnia sign is displayed, and the whole response is stored.
                                viewState.saveBalanceToViewModel(userBalance)
                                viewState.setUserBalance("$userBalance ₴")
                                viewState.storeUserBalance(result)
                            }, {
                                handleError(it) {
                                    // Report the failure details to Crashlytics as custom keys
                                    arrayListOf<String>().apply {
                                        add("loadProfileUserBalance FAIL error $it")
                                        add("loadProfileUserBalance FAIL message ${it.message}")
                                        add("loadProfileUserBalance FAIL localizedMessage ${it.localizedMessage}")
                                        add("loadProfileUserBalance FAIL isHttpException ${it is HttpException}")
                                        if (it is HttpException) {
                                            add("loadProfileUserBalance FAIL HttpException ${it.response()}")
                                            // The error body can be read only once, so it is read
                                            // here a single time and reused in the next line.
                                            val message = it.response()?.errorBody()?.string()
                                            add("loadProfileUserBalance FAIL HttpException $message")
                                        }
                                    }.let { errorList ->
                                        FirebaseCrashlytics.getInstance().apply {
                                            // Each string gets its own key, LOGS_0 upward: four
                                            // keys in all, or six for an HttpException.
                                            errorList.forEachIndexed { index, s -> setCustomKey("LOGS_$index", s) }
                                            // A fixed-message exception is recorded so the custom
                                            // keys set above go with one report under
                                            // PROFILE_USER_BALANCE.
                                            recordException(Exception("PROFILE_USER_BALANCE"))
                                        }
                                    }
                                }
                            })
            )

    private fun checkIsUserAuthorized() {
        // When the local session already says unauthorized, the user is logged out and the dialog
        // is shown with no network call.
        if (!Session.isAuthorized()) {
            Session.logout()
            viewState.openSessionHasEndedDialog()
        } else {
            addSubscription(
                    api.isAuthorized()
                            .subscribe({
                                // A false status from the server takes the same logout and dialog
                                // path as the local check.
                                if (!it.status) {
                                    Session.logout()
                                    viewState.openSessionHasEndedDialog()
                                }
                            }, {
                                handleError(it) {}
                            })
            )
        }
    }
}
