/*
 * Drives the settings screen: on first attach it fetches the lottery mailing subscriptions and the
 * user profile from the API, pushes them into the view state, and copies the profile into the
 * local user repository. Notification switches update lotteryNotificationsSettings and send the
 * full list of chosen game keys to the server, while the last-card switch resends the cached
 * profile with the new flag. The update flow needs onFetchCurrentAppCodeVersion and
 * onFetchLastAppCodeVersionAndUrlToLoadFullApp to be called before onCheckAppVersionClick. It then
 * moves through a storage permission check and request to the file download. Every subscription is
 * added to the shared disposable container.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.entity.api.form.EditUserInfoForm
import ua.zenvazo.mvp.model.entity.api.form.SetMailingStateForm
import ua.zenvazo.mvp.model.entity.api.response.profile.UserDataResponse
import ua.zenvazo.mvp.model.entity.db.User
import ua.zenvazo.mvp.model.repository.UserRepository
import ua.zenvazo.mvp.model.session.LotteryNotificationSettings
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.SettingsView
import ua.zenvazo.utils.Utils

class SettingsPresenter : BasePresenter<SettingsView>() {
    //region private fields
    private var currentAppCodeVersion = 1
    private var lastAppCodeVersion = 1
    private var urlToLoad = ""

    private val userRepository = UserRepository()
    private val lotteryNotificationsSettings = LotteryNotificationSettings()

    /**
     * Holds the last successfully loaded profile; until the first load succeeds it is a
     * default-constructed response, and the last-card form is built from it.
     */
    private var userDataResponse = UserDataResponse()
    //endregion

    //region override methods
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMailingInfo()
        loadUserData()
        // The master notification flag comes from the local Session, not from the server.
        viewState.setEnableNotificationsState(Session.isNotificationsEnabled())
    }
    //endregion

    //region public methods
    fun onUserDataChanged() {
        loadMailingInfo()
        loadUserData()
    }

    fun onSetPersonalDataClick() {
        viewState.openSetPersonalDataDialog()
    }

    fun onChangePasswordClick() {
        viewState.openChangePasswordDialog()
    }

    fun onCheckAppVersionClick() {
        // For example, current 3 and last 5 leads to the new-version toast and the permission
        // check, while 5 and 5 leads to the already-installed toast.
        if (currentAppCodeVersion < lastAppCodeVersion) {
            viewState.showToast(R.string.new_version_available)
            viewState.checkStoragePermission()
        } else {
            viewState.showToast(R.string.new_version_already_installed)
        }
    }

    fun onLoadFullVersionClick() {
        viewState.checkStoragePermission()
    }

    fun onLogoutClick() {
        Session.logout()
        // The API client is rebuilt from Session.baseUrl after logout, so later requests use a
        // client created after the session was cleared.
        App.api = ApiModel(Session.baseUrl)
        viewState.restartActivity()
    }

    /**
     * This answers the initial permission check, so a denial leads to a request; the request's own
     * result comes back through onStorageRequestPermissionsResult.
     */
    fun onStoragePermissionStatusChecked(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            viewState.loadFileFromUrl(urlToLoad)
        } else {
            viewState.requestStoragePermission()
        }
    }

    /**
     * This is the result of the user-facing request, so a denial only shows a toast and does not
     * ask again.
     */
    fun onStorageRequestPermissionsResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            viewState.loadFileFromUrl(urlToLoad)
        } else {
            viewState.showToast(R.string.permission_not_granted)
        }
    }

    fun onFetchLastAppCodeVersionAndUrlToLoadFullApp(
        lastAppCodeVersion: Int,
        urlToLoad: String
    ) {
        this.lastAppCodeVersion = lastAppCodeVersion
        this.urlToLoad = urlToLoad
    }

    fun onFetchCurrentAppCodeVersion(currentAppCodeVersion: Int) {
        this.currentAppCodeVersion = currentAppCodeVersion
    }

    fun onSwipeToRefresh() {
        loadUserData()
    }

    fun onSaveLastCardSwitchStateChanged(useLastCard: Boolean) {
        // The server expects an integer flag: true maps to 1 and false to 0.
        val status = if (useLastCard) 1 else 0
        setUseLastCardState(EditUserInfoForm(
            login = userDataResponse.login,
            phone = userDataResponse.phone,
            name = userDataResponse.name,
            surname = userDataResponse.surname,
            patronymic = userDataResponse.patronymic,
            birth = userDataResponse.birth,
            useLastCard = status
        ))
    }

    fun onSwitchStateChanged(
        kenoState: Boolean,
        lotoMaximaState: Boolean,
        loto3State: Boolean,
        superlotoState: Boolean
    ) {
        // Only enabled games are listed, and the full set is sent rather than a change; for
        // example, keno and loto3 on gives ["keno", "loto3"].
        val games = arrayListOf<String>()
        if (kenoState) games += "keno"
        if (lotoMaximaState) games += "maxima"
        if (loto3State) games += "loto3"
        if (superlotoState) games += "superloto"

        lotteryNotificationsSettings.IsKenoNotificationEnabled = kenoState

        lotteryNotificationsSettings.IsMaximaNotificationEnabled = lotoMaximaState

        lotteryNotificationsSettings.IsLoto3NotificationEnabled = loto3State

        lotteryNotificationsSettings.IsSuperlotoNotificationEnabled = superlotoState

        setMailingState(SetMailingStateForm(games, Utils.getLocale()))
    }

    fun onSwitchEnableNotificationsChanged(isChecked: Boolean) {
        // This flag is stored only in the Session; no request is sent.
        Session.setNotificationEnabled(isChecked)
    }
    //endregion

    //region private methods
    private fun loadMailingInfo() = api.getMailingInfo()
        .subscribe(
            { response ->
                lotteryNotificationsSettings.IsKenoNotificationEnabled = "keno" in response.games
                // The local settings mirror the server's game list, so they agree with the switch
                // states set below.
                lotteryNotificationsSettings.IsMaximaNotificationEnabled = "maxima" in response.games
                lotteryNotificationsSettings.IsLoto3NotificationEnabled = "loto3" in response.games
                lotteryNotificationsSettings.IsSuperlotoNotificationEnabled =
                    "superloto" in response.games

                // update switch states
                viewState.setKenoSwitchState("keno" in response.games)
                viewState.setLotoMaximaSwitchState("maxima" in response.games)
                viewState.setLoto3SwitchState("loto3" in response.games)
                viewState.setSuperlotoSwitchState("superloto" in response.games)
            },
            { error ->
                viewState.showToast(R.string.error)
            }
        ).let { compositeDisposable.add(it) }

    /**
     * A successful response is ignored, and a failure is passed to handleError together with a
     * toast block.
     */
    private fun setMailingState(body: SetMailingStateForm) = api.setMailingState(body)
        .subscribe({ }, { error ->
            handleError(error) {
                viewState.showToast(R.string.error)
            }
        })
        .let { compositeDisposable.add(it) }

    /**
     * The spinner is turned on at subscribe time, and both the success branch and the error branch
     * turn it off.
     */
    private fun loadUserData() = api.getUserData()
        .doOnSubscribe { viewState.setSwipeRefreshStatus(true) } //включаем спинер обновления
        .subscribe({ response ->
            viewState.setSwipeRefreshStatus(false) //выключаем спинер обновления
            // The response is cached here because onSaveLastCardSwitchStateChanged builds its form
            // from these fields.
            userDataResponse = response

            with(viewState) {
                setEmail(response.email)
                setLogin(response.login)
                setName(response.name)
                setSurname(response.surname)
                setPatronymic(response.patronymic)
                setPhone(response.phone)
                setBirthDate(response.birth)
                // The switch is on only when useLastCard equals 1; any other value shows it as
                // off.
                setSaveLastCardSwitchState(response.useLastCard == 1)
            }

            // update db
            updateUserRepository(response)
        },
            { error ->
                viewState.setSwipeRefreshStatus(false) //выключаем спинер обновления
                handleError(error) {
                    viewState.showToast(R.string.error)
                }
            }).let { compositeDisposable.add(it) }

    /**
     * The stored user is updated with the profile fields and the email, but the useLastCard flag
     * is not stored.
     */
    private fun updateUserRepository(userResponse: UserDataResponse) {
        userRepository.getUser().subscribe { user ->
            user.apply {
                name = userResponse.name
                surname = userResponse.surname
                patronymic = userResponse.patronymic
                login = userResponse.login
                email = userResponse.email
                phone = userResponse.phone
                birth = userResponse.birth
            }
            // The update is a separate subscription that is also added to compositeDisposable.
            update(user)
        }.let { compositeDisposable.add(it) }
    }

    private fun update(user: User) {
        userRepository.updateUser(user)
            .subscribe().let { compositeDisposable.add(it) }
    }
    //endregion

    //region private API methods
    private fun setUseLastCardState(body: EditUserInfoForm) {
        // A response with status false gets an alert dialog, while a transport error goes to
        // handleError with a toast.
        api.editUserInfo(body)
            .subscribe({ response ->
                if (!response.status) {
                    viewState.showAlertDialog(R.string.error_edit_info)
                }
            }, { error ->
                handleError(error) {
                    viewState.showToast(R.string.error)
                }
            }).let { addSubscription(it) }
    }
    //endregion
}
