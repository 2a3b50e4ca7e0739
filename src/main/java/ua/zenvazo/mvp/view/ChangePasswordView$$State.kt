/*
 * Records each ChangePasswordView call as a Moxy view command and forwards it to every attached
 * view. Each override wraps its arguments in a command object and hands it to
 * viewCommands.beforeApply, where the command's strategy can queue it. If no view is attached, the
 * method returns early and the queued command waits to be replayed later; otherwise the call goes
 * to each attached view and the command is passed to afterApply. The inner command classes replay
 * one call onto a single view through apply. Every command uses OneExecutionStateStrategy except
 * the text initialisation, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object in place of a real view; because it is both the state holder and a
 * ChangePasswordView, a call made while the screen is detached is kept rather than dropped.
 */
class `ChangePasswordView$$State` : MvpViewState<ChangePasswordView>(), ChangePasswordView {

    /**
     * Toggles the save button on every attached view, or defers the toggle until a view attaches.
     */
    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(isEnabled)
        // beforeApply has to run before the hasNotView check, because it is what stores the
        // command for a view that attaches later.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply, so under
        // OneExecutionStateStrategy the command stays pending and is replayed once when a view
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setSaveButtonEnabled(isEnabled)
        }

        // Under OneExecutionStateStrategy afterApply removes the delivered command from the queue,
        // so reattaching the view does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the flag so that a deferred call can be replayed onto a view attached later with the
     * same value.
     */
    inner class SetSaveButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<ChangePasswordView>("setSaveButtonEnabled", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.setSaveButtonEnabled(isEnabled)
        }
    }

    /**
     * Without a view, the close request waits in the queue; a dialog attached later then closes as
     * soon as the command is replayed.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand : ViewCommand<ChangePasswordView>("closeDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.closeDialog()
        }
    }

    /**
     * Delivers the text toast now, or once to the next attached view, never both.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ChangePasswordView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Same flow as the text overload but with a resource id; it needs its own command class
     * because both overloads share the tag showToast.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag matches the text variant's tag, so only the class type tells the two toast commands
     * apart.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<ChangePasswordView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.back()
        }

        viewCommands.afterApply(command)
    }

    inner class BackCommand : ViewCommand<ChangePasswordView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.back()
        }
    }

    /**
     * Passes the balance string through unchanged; an empty string is forwarded as is.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<ChangePasswordView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<ChangePasswordView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The nullable message, icon and button text are stored as given, including null, and the view
     * receives them unchanged on replay.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds all four arguments so a deferred dialog is rebuilt with exactly the values of the
     * original call.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<ChangePasswordView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showTitleAlertDialog(title: String, subtitle: String, message: String?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, subtitle, message, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, subtitle, message, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val subtitle: String, val message: String?, val buttonTextRes: Int?) : ViewCommand<ChangePasswordView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.showTitleAlertDialog(title, subtitle, message, buttonTextRes)
        }
    }

    /**
     * Resource-id variant of showTitleAlertDialog with a separate command class for the same
     * reason as the toast overloads.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<ChangePasswordView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * Resource-id variant of showAlertDialog; only messageRes, iconRes and buttonTextRes may be
     * null, while titleRes is always required.
     */
    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<ChangePasswordView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * Forwards the lambda itself rather than its result; the lambda runs only when the view calls
     * it, so a pending command keeps the lambda and everything it captures alive until it is
     * replayed.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name and the builder lambda are stored together so that a deferred event is logged with
     * the parameters defined at call time.
     */
    inner class LogEventCommand(val name: String, val block: (ParametersBuilder) -> Unit) : ViewCommand<ChangePasswordView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * A price logged while no view is attached is not lost but is delivered once on attach.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<ChangePasswordView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Under one-execution delivery a deferred increment is applied exactly once, so an increment
     * of 2 made while detached still adds 2 and not 0 or 4.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<ChangePasswordView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The only call here whose command is kept after delivery, through AddToEndStrategy.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTexts()
        }

        // For AddToEndStrategy afterApply leaves the command queued, so each view attached later,
        // for example after recreation, runs initTexts again; every further call adds another
        // entry to the end of the queue.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy replays this command on every reattach, whereas the others are delivered
     * only once.
     */
    inner class InitTextsCommand : ViewCommand<ChangePasswordView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.initTexts()
        }
    }

    /**
     * If no view is attached, the dialog opens once on the next attach instead of being skipped.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<ChangePasswordView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Navigation to home is queued like the other one-execution calls, so a detached screen still
     * navigates once when it reattaches.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand : ViewCommand<ChangePasswordView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.openHome()
        }
    }

    /**
     * Carries no arguments; it is only forwarded to the attached views now or replayed once later.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<ChangePasswordView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChangePasswordView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
