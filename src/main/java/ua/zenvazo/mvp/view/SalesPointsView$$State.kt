/*
 * Records and forwards every call the presenter makes on SalesPointsView, so the screen can be
 * detached and reattached without losing or repeating UI actions. Each override wraps its
 * arguments in an inner command object and hands it to the shared viewCommands queue via
 * beforeApply. It then forwards the call to every attached view and reports it through afterApply.
 * When no view is attached, the method returns right after queuing, and Moxy replays the queued
 * command when a view attaches. The strategy class named in each command decides how long it stays
 * queued: OneExecutionStateStrategy drops it after one delivery, and AddToEndStrategy keeps it for
 * later attachments.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse

/**
 * Implements SalesPointsView itself, so the presenter calls these methods as if talking to the
 * screen; views, hasNotView() and viewCommands come from MvpViewState and are shared by all
 * commands below.
 */
class `SalesPointsView$$State` : MvpViewState<SalesPointsView>(), SalesPointsView {

    /**
     * Captures isEnabled so the call can be rebuilt later; the first constructor argument is the
     * command's tag, and the strategy class decides its lifetime in the queue.
     */
    inner class SetFindButtonEnabledCommand(
            val isEnabled: Boolean
    ) : ViewCommand<SalesPointsView>("setFindButtonEnabled", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.setFindButtonEnabled(isEnabled)
        }
    }

    override fun setFindButtonEnabled(isEnabled: Boolean) {
        val command = SetFindButtonEnabledCommand(isEnabled)
        // Queuing has to happen before the view check, otherwise a call made while the screen is
        // detached would be lost instead of replayed on attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // Moxy applies it.
        if (hasNotView()) return

        // More than one view can be attached; each receives the same arguments.
        views.forEach { it.setFindButtonEnabled(isEnabled) }

        // With OneExecutionStateStrategy this removes the command, so a view that attaches later
        // does not see it again.
        viewCommands.afterApply(command)
    }

    inner class ClearCityCommand
        : ViewCommand<SalesPointsView>("clearCity", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.clearCity()
        }
    }

    override fun clearCity() {
        val command = ClearCityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearCity() }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot: if issued while detached it runs once on the next attach, and after
     * running it is not replayed when the screen is recreated.
     */
    inner class NavigateToMapCommand(
            val region: String,
            val city: String
    ) : ViewCommand<SalesPointsView>("navigateToMap", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.navigateToMap(region, city)
        }
    }

    override fun navigateToMap(region: String, city: String) {
        val command = NavigateToMapCommand(region, city)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateToMap(region, city) }

        viewCommands.afterApply(command)
    }

    inner class OpenSelectRegionFromSpinnerCommand(
            val regionList: List<SalesPointsResponse>
    ) : ViewCommand<SalesPointsView>("openSelectRegionFromSpinner", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.openSelectRegionFromSpinner(regionList)
        }
    }

    override fun openSelectRegionFromSpinner(regionList: List<SalesPointsResponse>) {
        val command = OpenSelectRegionFromSpinnerCommand(regionList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSelectRegionFromSpinner(regionList) }

        viewCommands.afterApply(command)
    }

    inner class OpenSelectCityFromSpinnerCommand(
            val cityList: List<SalesPointsResponse>
    ) : ViewCommand<SalesPointsView>("openSelectCityFromSpinner", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.openSelectCityFromSpinner(cityList)
        }
    }

    override fun openSelectCityFromSpinner(cityList: List<SalesPointsResponse>) {
        val command = OpenSelectCityFromSpinnerCommand(cityList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSelectCityFromSpinner(cityList) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
            val message: String
    ) : ViewCommand<SalesPointsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix separates the Int overload from ShowToastCommand; both carry the tag
     * "showToast" and differ only in class and payload, with messageRes passed through unresolved
     * to the view.
     */
    inner class ShowToast1Command(
            val messageRes: Int
    ) : ViewCommand<SalesPointsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Runs the same queue-then-deliver sequence as the String overload; Kotlin picks this one by
     * the Int argument type.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * back() goes through the queue like other navigation, so a back request issued while detached
     * runs once when a view attaches.
     */
    inner class BackCommand
        : ViewCommand<SalesPointsView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.back()
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.back() }

        viewCommands.afterApply(command)
    }

    /**
     * saveBalanceToViewModel and saveCardMaskToViewModel pass plain strings; as one-shot commands,
     * a value sent while detached is delivered on the next attach but not again after that.
     */
    inner class SaveBalanceToViewModelCommand(
            val balance: String
    ) : ViewCommand<SalesPointsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveBalanceToViewModel(balance) }

        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(
            val cardMask: String
    ) : ViewCommand<SalesPointsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveCardMaskToViewModel(cardMask) }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(
            val title: String,
            val message: String?,
            val buttonRes: Int?,
            val buttonText: String?
    ) : ViewCommand<SalesPointsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.showAlertDialog(title, message, buttonRes, buttonText)
        }
    }

    /**
     * This String overload takes buttonRes before buttonText, while showTitleAlertDialog's String
     * overload takes buttonText before buttonRes; arguments are forwarded in the declared order,
     * so callers must follow each signature's own order.
     */
    override fun showAlertDialog(title: String, message: String?, buttonRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, buttonRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(title, message, buttonRes, buttonText) }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
            val title: String,
            val message: String,
            val buttonText: String?,
            val buttonRes: Int?
    ) : ViewCommand<SalesPointsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, buttonRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, buttonRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(title, message, buttonText, buttonRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id version of showTitleAlertDialog; iconRes and buttonRes may be null, and the
     * values are forwarded as is for the view to resolve.
     */
    inner class ShowTitleAlertDialog1Command(
            val titleRes: Int,
            val messageRes: Int,
            val iconRes: Int?,
            val buttonRes: Int?
    ) : ViewCommand<SalesPointsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike ShowTitleAlertDialog1Command, messageRes is nullable here, so a dialog with only a
     * title resource can be requested.
     */
    inner class ShowAlertDialog1Command(
            val titleRes: Int,
            val messageRes: Int?,
            val iconRes: Int?,
            val buttonRes: Int?
    ) : ViewCommand<SalesPointsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(titleRes, messageRes, iconRes, buttonRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the parameter-building lambda rather than built parameters, so when the command is
     * replayed after an attach the block is handed to the view only at that time.
     */
    inner class LogEventCommand(
            val name: String,
            val block: (ParametersBuilder) -> Unit
    ) : ViewCommand<SalesPointsView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * Analytics events also travel through the view queue: one logged while no view is attached
     * reaches the view only when it attaches, and then only once.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(name, block) }

        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<SalesPointsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.logTicketPrice(price)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logTicketPrice(price) }

        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<SalesPointsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The view's parameter is named incrementValue, so a named argument is used here, while
        // the command's apply passes count positionally; the value is the same.
        views.forEach { it.incrementCartItemsCount(incrementValue = count) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy leaves this command in the queue after afterApply, so every view that
     * attaches later, such as a recreated screen, gets initTexts again; each call adds one more
     * entry.
     */
    inner class InitTextsCommand
        : ViewCommand<SalesPointsView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTexts() }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot so the session-ended dialog is shown once and not reopened when the screen is
     * recreated.
     */
    inner class OpenSessionHasEndedDialogCommand
        : ViewCommand<SalesPointsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSessionHasEndedDialog() }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand
        : ViewCommand<SalesPointsView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.openHome()
        }
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openHome() }

        viewCommands.afterApply(command)
    }

    /**
     * Also OneExecution: the notification is delivered to the attached view, or to the next one to
     * attach, and then dropped.
     */
    inner class NotifyMainActivityAboutAuthCommand
        : ViewCommand<SalesPointsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SalesPointsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.notifyMainActivityAboutAuth() }

        viewCommands.afterApply(command)
    }
}
