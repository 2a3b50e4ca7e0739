/*
 * Declares the settings screen's contract on top of BaseView. The AddToEnd methods carry profile
 * fields and switch states that must reach views attached later, while the OneExecution methods
 * open dialogs, check or request storage permission, load a file or restart the activity, and must
 * run only once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface SettingsView : BaseView {

    @AddToEnd
    fun setSwipeRefreshStatus(isRefreshing: Boolean)

    @AddToEnd
    fun setEmail(email: String?)

    @AddToEnd
    fun setLogin(login: String?)

    @AddToEnd
    fun setName(name: String?)

    @AddToEnd
    fun setSurname(surname: String?)

    @AddToEnd
    fun setPatronymic(patronymic: String?)

    @AddToEnd
    fun setPhone(phone: String?)

    /**
     * bith may be null, like the other profile-field setters.
     */
    @AddToEnd
    fun setBirthDate(bith: String?)

    @AddToEnd
    fun setSaveLastCardSwitchState(isChecked: Boolean)

    @AddToEnd
    fun setEnableNotificationsState(isChecked: Boolean)

    @AddToEnd
    fun setKenoSwitchState(isChecked: Boolean)

    @AddToEnd
    fun setLotoMaximaSwitchState(isChecked: Boolean)

    @AddToEnd
    fun setLoto3SwitchState(isChecked: Boolean)

    @AddToEnd
    fun setSuperlotoSwitchState(isChecked: Boolean)

    @OneExecution
    fun openSetPersonalDataDialog()

    @OneExecution
    fun openChangePasswordDialog()
    @OneExecution
    fun checkStoragePermission()
    @OneExecution
    fun requestStoragePermission()
    @OneExecution
    fun loadFileFromUrl(url: String)
    @OneExecution
    fun restartActivity()

}
