/*
 * Buffers and forwards every SettingsView call from a presenter to the attached views, so a call
 * made while no view is attached is not lost. Each override wraps its arguments in an inner
 * command object and hands it to viewCommands.beforeApply, which records it according to that
 * command's strategy. It then calls the same method on every attached view and finally calls
 * afterApply. AddToEnd commands stay queued and are replayed in call order to any view that
 * attaches later, which keeps profile fields and switches filled after a view is recreated.
 * OneExecution commands leave the queue once they have run on a view, so dialogs, toasts,
 * permission requests and navigation fire once.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override keeps the same order: build the command, call beforeApply, return early when no
 * view is attached, fan out to the views, then call afterApply. Moving the early return above
 * beforeApply would drop any call made while detached. Skipping afterApply would leave a
 * OneExecution command queued and make it run again on the next attach.
 */
class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {
    override fun openSetPersonalDataDialog() {
        val command = OpenSetPersonalDataDialogCommand()
        // The command is recorded before the view check, so a call made while detached still sits
        // in the queue. A OneExecution command waits there until the next view attaches, runs on
        // it once and is then removed.
        viewCommands.beforeApply(command)

        // hasNotView is true when the set of attached views is empty. Returning here also skips
        // afterApply, and that is what keeps a OneExecution command queued for the next view.
        if (hasNotView()) {
            return
        }

        // Several views can be attached at once. Each one receives the call directly with the same
        // arguments; the command object is only used later, when the call is replayed to a view
        // that attaches afterwards.
        for (view in views) {
            view.openSetPersonalDataDialog()
        }

        // For a OneExecution command this removes it from the queue now that the attached views
        // have handled it. For an AddToEnd command the command stays queued for replay.
        viewCommands.afterApply(command)
    }

    override fun openChangePasswordDialog() {
        val command = OpenChangePasswordDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openChangePasswordDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun setKenoSwitchState(isChecked: Boolean) {
        // Switch states use AddToEnd, which appends and never replaces. If this is called with
        // true and then with false, both commands stay queued, and a newly attached view replays
        // true and then false, so it ends unchecked.
        val command = SetKenoSwitchStateCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setKenoSwitchState(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun setLotoMaximaSwitchState(isChecked: Boolean) {
        val command = SetLotoMaximaSwitchStateCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLotoMaximaSwitchState(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun setLoto3SwitchState(isChecked: Boolean) {
        val command = SetLoto3SwitchStateCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoto3SwitchState(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun setSuperlotoSwitchState(isChecked: Boolean) {
        val command = SetSuperlotoSwitchStateCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSuperlotoSwitchState(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun setEnableNotificationsState(isChecked: Boolean) {
        val command = SetEnableNotificationsStateCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEnableNotificationsState(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun setEmail(email: String?) {
        // A null email is stored in the command as it is and replayed as null. Nothing here
        // filters or replaces it, so the view has to handle null.
        val command = SetEmailCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEmail(email)
        }

        viewCommands.afterApply(command)
    }

    override fun setLogin(login: String?) {
        val command = SetLoginCommand(login)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLogin(login)
        }

        viewCommands.afterApply(command)
    }

    override fun setName(name: String?) {
        val command = SetNameCommand(name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setName(name)
        }

        viewCommands.afterApply(command)
    }

    override fun setSurname(surname: String?) {
        val command = SetSurnameCommand(surname)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSurname(surname)
        }

        viewCommands.afterApply(command)
    }

    override fun setPatronymic(patronymic: String?) {
        val command = SetPatronymicCommand(patronymic)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPatronymic(patronymic)
        }

        viewCommands.afterApply(command)
    }

    override fun setPhone(phone: String?) {
        val command = SetPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPhone(phone)
        }

        viewCommands.afterApply(command)
    }

    override fun setBirthDate(bith: String?) {
        // The parameter bith is passed to SetBirthDateCommand unchanged. Like the other profile
        // fields it may be null and is replayed in call order.
        val command = SetBirthDateCommand(bith)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBirthDate(bith)
        }

        viewCommands.afterApply(command)
    }

    override fun setSaveLastCardSwitchState(isChecked: Boolean) {
        val command = SetSaveLastCardSwitchStateCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSaveLastCardSwitchState(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun setSwipeRefreshStatus(isRefreshing: Boolean) {
        // The refresh indicator also uses AddToEnd, so every toggle adds a command. A view that
        // attaches after, say, true, false, true replays all three in that order and ends with
        // refreshing shown.
        val command = SetSwipeRefreshStatusCommand(isRefreshing)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSwipeRefreshStatus(isRefreshing)
        }

        viewCommands.afterApply(command)
    }

    override fun checkStoragePermission() {
        val command = CheckStoragePermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkStoragePermission()
        }

        viewCommands.afterApply(command)
    }

    override fun requestStoragePermission() {
        val command = RequestStoragePermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestStoragePermission()
        }

        viewCommands.afterApply(command)
    }

    override fun loadFileFromUrl(url: String) {
        // The url is kept in the command's urlFile field. If no view is attached, the download
        // request reaches the next view that attaches, runs once there and is then removed.
        val command = LoadFileFromUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.loadFileFromUrl(url)
        }

        viewCommands.afterApply(command)
    }

    override fun restartActivity() {
        // A restart requested while detached is not lost. It is queued as OneExecution and runs on
        // the first view that attaches afterwards.
        val command = RestartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.restartActivity()
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        // This overload takes a resource id instead of text. It is wrapped in ShowToast1Command,
        // so the queue can tell it apart from the string toast even though both carry the tag
        // showToast.
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.back()
        }

        viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(mask: String) {
        val command = SaveCardMaskToViewModelCommand(mask)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveCardMaskToViewModel(mask)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        buttonText: String?
    ) {
        // The command stores title, message, icon and button in the same order this method
        // receives them, so a replayed call passes the arguments in the positions the view
        // expects.
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        // The two showTitleAlertDialog overloads take the button before the icon, while both
        // showAlertDialog overloads take the icon before the button. Each command's constructor
        // follows the order of the method it replays, so the arguments have to be passed in that
        // order here.
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        messageRes: Int,
        titleRes: Int?,
        iconRes: Int?,
        buttonTextRes: Int?
    ) {
        // In this resource-id overload the message comes first and the title is optional, unlike
        // the string overload, where the title comes first and is required.
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        // The lambda is held inside the command and may run later on another view instance when it
        // is replayed. Anything it captures is therefore kept reachable for as long as the command
        // stays queued.
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(value: Int) {
        val command = LogTicketPriceCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logTicketPrice(value)
        }

        viewCommands.afterApply(command)
    }

    override fun incrementCartItemsCount(count: Int) {
        // The count is passed through unchanged. Because the strategy is OneExecution, a call made
        // while detached reaches the next attached view once and is not repeated on later
        // attaches.
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    override fun initTexts() {
        // initTexts has no arguments but uses AddToEnd, unlike the other argument-free commands
        // here. Every recorded call stays queued and is repeated on each view that attaches later.
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures the arguments as they were at call time. It passes ViewCommand a
     * tag string and the strategy class that decides how the queue treats it. apply repeats the
     * original call on whichever view the queue replays it to.
     */
    inner class OpenSetPersonalDataDialogCommand :
        ViewCommand<SettingsView>("openSetPersonalDataDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.openSetPersonalDataDialog()
        }
    }

    inner class OpenChangePasswordDialogCommand :
        ViewCommand<SettingsView>("openChangePasswordDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.openChangePasswordDialog()
        }
    }

    /**
     * AddToEndStrategy appends this command and keeps it after it has run, so the switch state
     * survives the view being detached and attached again.
     */
    inner class SetKenoSwitchStateCommand(val isChecked: Boolean) :
        ViewCommand<SettingsView>("setKenoSwitchState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setKenoSwitchState(isChecked)
        }
    }

    inner class SetLotoMaximaSwitchStateCommand(val isChecked: Boolean) :
        ViewCommand<SettingsView>("setLotoMaximaSwitchState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setLotoMaximaSwitchState(isChecked)
        }
    }

    inner class SetLoto3SwitchStateCommand(val isChecked: Boolean) :
        ViewCommand<SettingsView>("setLoto3SwitchState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setLoto3SwitchState(isChecked)
        }
    }

    inner class SetSuperlotoSwitchStateCommand(val isChecked: Boolean) :
        ViewCommand<SettingsView>("setSuperlotoSwitchState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setSuperlotoSwitchState(isChecked)
        }
    }

    inner class SetEnableNotificationsStateCommand(val isChecked: Boolean) :
        ViewCommand<SettingsView>("setEnableNotificationsState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setEnableNotificationsState(isChecked)
        }
    }

    /**
     * The profile-field commands store nullable strings and use AddToEnd, so every value set since
     * the presenter was created is replayed in order.
     */
    inner class SetEmailCommand(val email: String?) :
        ViewCommand<SettingsView>("setEmail", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setEmail(email)
        }
    }

    inner class SetLoginCommand(val login: String?) :
        ViewCommand<SettingsView>("setLogin", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setLogin(login)
        }
    }

    inner class SetNameCommand(val name: String?) :
        ViewCommand<SettingsView>("setName", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setName(name)
        }
    }

    inner class SetSurnameCommand(val surname: String?) :
        ViewCommand<SettingsView>("setSurname", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setSurname(surname)
        }
    }

    inner class SetPatronymicCommand(val patronymic: String?) :
        ViewCommand<SettingsView>("setPatronymic", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setPatronymic(patronymic)
        }
    }

    inner class SetPhoneCommand(val phone: String?) :
        ViewCommand<SettingsView>("setPhone", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setPhone(phone)
        }
    }

    inner class SetBirthDateCommand(val bith: String?) :
        ViewCommand<SettingsView>("setBirthDate", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setBirthDate(bith)
        }
    }

    inner class SetSaveLastCardSwitchStateCommand(val isChecked: Boolean) :
        ViewCommand<SettingsView>("setSaveLastCardSwitchState", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setSaveLastCardSwitchState(isChecked)
        }
    }

    /**
     * The isRefreshing value is replayed as given. A true that is never followed by a false leaves
     * the indicator running on every view that attaches later.
     */
    inner class SetSwipeRefreshStatusCommand(val isRefreshing: Boolean) :
        ViewCommand<SettingsView>("setSwipeRefreshStatus", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.setSwipeRefreshStatus(isRefreshing)
        }
    }

    inner class CheckStoragePermissionCommand :
        ViewCommand<SettingsView>("checkStoragePermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.checkStoragePermission()
        }
    }

    inner class RequestStoragePermissionCommand :
        ViewCommand<SettingsView>("requestStoragePermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.requestStoragePermission()
        }
    }

    /**
     * The field is named urlFile while the method parameter is url. Only the position matters when
     * apply forwards it to loadFileFromUrl.
     */
    inner class LoadFileFromUrlCommand(val urlFile: String) :
        ViewCommand<SettingsView>("loadFileFromUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.loadFileFromUrl(urlFile)
        }
    }

    inner class RestartActivityCommand :
        ViewCommand<SettingsView>("restartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.restartActivity()
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<SettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * This command has the same tag, showToast, as ShowToastCommand and differs only in its class
     * and its Int argument. Under OneExecutionStateStrategy each one runs once regardless of the
     * shared tag.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<SettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<SettingsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<SettingsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val mask: String) :
        ViewCommand<SettingsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.saveCardMaskToViewModel(mask)
        }
    }

    /**
     * message, iconRes and buttonText may be null and are forwarded as null. Only title is
     * required.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<SettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<SettingsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * This command shares the tag showTitleAlertDialog with ShowTitleAlertDialogCommand but stores
     * resource ids, with the button before the icon, matching the resource overload.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SettingsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<SettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
    }

    /**
     * The command stores a receiver lambda on ParametersBuilder. apply hands that same lambda to
     * the view, so the parameters are built when the view runs it, not when the presenter makes
     * the call.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) :
        ViewCommand<SettingsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val value: Int) :
        ViewCommand<SettingsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.logTicketPrice(value)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<SettingsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy here means every initTexts call ever made is replayed, one after another,
     * to each newly attached view.
     */
    inner class InitTextsCommand :
        ViewCommand<SettingsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<SettingsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<SettingsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.openHome()
        }
    }

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<SettingsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
