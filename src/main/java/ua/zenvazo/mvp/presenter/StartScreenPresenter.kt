/*
 * Drives the start screen's loading sequence: on first attach it updates the locale package for
 * the current locale, maps the stored fields into LocalePackage.localeMap, then requests the game
 * list and hands the mapped lottery config to the view. Each step starts only from the success
 * callback of the previous one, so the order is fixed and a failure stops the chain at that step.
 * Errors go through handleError with a step-specific action on the view.
 */
package ua.zenvazo.mvp.presenter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.net.UnknownHostException
import ua.zenvazo.R
import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.entity.db.LocalePackageField
import ua.zenvazo.mvp.model.repository.LocalePackageRepository
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.StartScreenView
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.Utils
import ua.zenvazo.utils.mapper.LocalePackageMapper
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class StartScreenPresenter : BasePresenter<StartScreenView>() {

    /**
     * Passed to every handleError call here, so each failure arrives with this class's simple
     * name.
     */
    private val tag = StartScreenPresenter::class.java.simpleName

    override fun onFirstViewAttach() {
        retry()
    }

    /**
     * Restarts the whole sequence from the locale package step; nothing from an earlier attempt is
     * skipped.
     */
    fun retry() {
        updateLocalePackage()
    }

    /**
     * Initialized in the constructor despite its position, so it exists before onFirstViewAttach
     * calls retry.
     */
    private val localePackageRepository = LocalePackageRepository()

    private fun updateLocalePackage() {
        // Clears any error left by a previous attempt before trying again.
        viewState.hideError()
        // If no locale is returned, the chain never starts and no error is shown.
        Utils.getLocale()?.let {
            localePackageRepository.updateLocalePackage(it, compositeDisposable, {
                saveLocalePackageToConstantsAndGetLotteryConfig(it)
            }, {
                // Only UnknownHostException shows the connection error; other failures get no
                // view-specific action here.
                handleError(it, tag) {
                    if (it is UnknownHostException)
                        viewState.showError(R.string.error_internet_connection_title)
                }
            })
        }
    }

    private fun saveLocalePackageToConstantsAndGetLotteryConfig(localePackageListDb: List<LocalePackageField>) {
        addSubscription(
                Single.fromCallable { LocalePackageMapper.dbToConstant(localePackageListDb) }
                        .toObservable()
                        .compose(ApiModel.applyIO())
                        .subscribe(
                                {
                                    // putAll overwrites matching keys but keeps entries absent
                                    // from the new map.
                                    LocalePackage.localeMap.putAll(HashMap(it))
                                    // Requested only after the constants are in place.
                                    getLotteryConfigAndOpenNextWindow()
                                },
                                {
                                    handleError(it, tag) {
                                        viewState.showAlertDialog(R.string.start_screen_failed_loading_locale_package_constants)
                                    }
                                })
        )
    }

    private fun getLotteryConfigAndOpenNextWindow() {
        addSubscription(
                api.getGames()
                        .flatMap { Observable.fromCallable { LotteryConfigMapper.apiToScreen(it) } }
                        .subscribeBy(
                                onNext = {
                                    viewState.saveLotteryConfigToModel(it)
                                    viewState.notifyLangPackageLoaded()
                                },
                                onError = {
                                    handleError(it, tag) {
                                        viewState.showAlertDialog(R.string.start_screen_failed_loading_lottery_config)
                                    }
                                })
        )
    }

    private fun openNextWindow() {
        addSubscription(
                api.isAuthorized()
                        .subscribe(
                                {
                                    // The status from the server decides between home and the
                                    // session-ended dialog.
                                    if (it.status) viewState.openHome() else viewState.openSessionHasEndedDialog()
                                },
                                {
                                    // On request failure fall back to the locally stored session state
                                    if (Session.isAuthorized()) viewState.openHome() else viewState.openSessionHasEndedDialog()
                                }

                        )
        )
    }
}
