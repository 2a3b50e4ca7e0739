/*
 * Forwards each PasswordRestoreView call from a presenter to every attached view and records it in
 * Moxy's command queue, so views that attach later can catch up. Each method wraps its arguments
 * in a matching inner ViewCommand and passes it to viewCommands.beforeApply. If no view is
 * attached it returns early. Otherwise it calls the same method on each view in views, then passes
 * the command to afterApply. The strategy class given to each command decides what the queue
 * keeps: OneExecutionStateStrategy keeps a command only until it reaches a view, while
 * AddToEndStrategy keeps it for replay.
 */
package ua.zenvazo.features.auth.password_restore

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can treat it as its view while MvpViewState
 * tracks the real attached views.
 */
class `PasswordRestoreView$$State` : MvpViewState<PasswordRestoreView>(), PasswordRestoreView {

    /**
     * Stores the flag so the call can be replayed later through apply; the tag names the view
     * method and the strategy class fixes how the queue treats the command.
     */
    inner class SetSendButtonEnableCommand(val isEnable: Boolean) : ViewCommand<PasswordRestoreView>(
        "setSendButtonEnable", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.setSendButtonEnable(isEnable)
        }
    }

    override fun setSendButtonEnable(isEnable: Boolean) {
        val command = SetSendButtonEnableCommand(isEnable)
        // Queues the command before checking for views, so it waits in the queue when nothing is
        // attached and is delivered once a view attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
        // instead of being dropped undelivered.
        if (hasNotView()) return

        // Calls each attached view directly rather than through command.apply; both paths pass the
        // same arguments.
        views.forEach {
            it.setSendButtonEnable(isEnable)
        }

        // Under OneExecutionStateStrategy this removes the command, so a view attaching later does
        // not receive this button state again.
        viewCommands.afterApply(command)
    }

    inner class SetLoadingVisibilityCommand(val isVisible: Boolean) : ViewCommand<PasswordRestoreView>(
        "setLoadingVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.setLoadingVisibility(isVisible)
        }
    }

    override fun setLoadingVisibility(isVisible: Boolean) {
        // Same queue, check, forward and remove sequence as setSendButtonEnable, carrying the
        // visibility flag instead.
        val command = SetLoadingVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLoadingVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the literal message text; the resource-id overload below has its own command class.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<PasswordRestoreView>(
        "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of showToast; it shares the showToast tag with ShowToastCommand, and the
     * numeric suffix only keeps the two class names apart for the two overloads.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<PasswordRestoreView>(
        "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, yet each call builds a fresh instance; two back calls made while no view
     * is attached queue two commands, and both are delivered on attach.
     */
    inner class BackCommand : ViewCommand<PasswordRestoreView>(
        "back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.back()
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.back()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the balance string unchanged to each view's saveBalanceToViewModel.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<PasswordRestoreView>(
        "saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the card mask string unchanged to each view's saveCardMaskToViewModel.
     */
    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<PasswordRestoreView>(
        "saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable message, icon and button text are stored and forwarded as given, including
     * null.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<PasswordRestoreView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Here buttonText comes before iconRes, the reverse of showAlertDialog; apply keeps this same
     * order when calling the view.
     */
    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) : ViewCommand<PasswordRestoreView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of showTitleAlertDialog, where iconRes comes before buttonRes again and
     * titleRes and messageRes are both required.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonRes: Int?) : ViewCommand<PasswordRestoreView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of showAlertDialog; only titleRes is required, matching the String
     * overload where only title is non-null.
     */
    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonRes: Int?) : ViewCommand<PasswordRestoreView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the builder lambda itself, not the parameters it would build; the block runs only
     * when a view's logEvent invokes it, which may be after a later attach.
     */
    inner class LogEventCommand(val event: String, val block: ParametersBuilder.() -> Unit) : ViewCommand<PasswordRestoreView>(
        "logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.logEvent(event, block)
        }
    }

    override fun logEvent(event: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(event, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(event, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the price as an Int to each view's logTicketPrice.
     */
    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<PasswordRestoreView>(
        "logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.logTicketPrice(price)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call is queued on its own; calls with 1 and then 2 made while detached reach the view
     * as two calls, 1 then 2, in queue order.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<PasswordRestoreView>(
        "incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, so the command stays in the queue after delivery and is replayed
     * whenever a view attaches.
     */
    inner class InitTextsCommand : ViewCommand<PasswordRestoreView>(
        "initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        // Every call appends another entry under AddToEndStrategy; after three initTexts calls, a
        // newly attached view runs initTexts three times.
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initTexts()
        }

        // Under AddToEndStrategy this leaves the command queued, unlike the other methods here.
        viewCommands.afterApply(command)
    }

    /**
     * No arguments; a queued instance opens the dialog on the first view that attaches after the
     * call.
     */
    inner class OpenSessionHasEndedDialogCommand : ViewCommand<PasswordRestoreView>(
        "openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, to the views attached at call time or to the next view that attaches.
     */
    inner class OpenHomeCommand : ViewCommand<PasswordRestoreView>(
        "openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.openHome()
        }
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-time delivery rule as openHome; the queue drops the command after it
     * reaches a view.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<PasswordRestoreView>(
        "notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRestoreView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyMainActivityAboutAuth()
        }

        // The command leaves the queue only here, after every attached view has received the call.
        viewCommands.afterApply(command)
    }

}
