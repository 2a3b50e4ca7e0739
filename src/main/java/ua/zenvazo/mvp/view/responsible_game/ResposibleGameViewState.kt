/*
 * Buffers and forwards each screen command sent to the responsible-game view, so callers can issue
 * commands whether or not a view is attached. Each interface method wraps its arguments in a
 * matching inner ViewCommand and registers it in viewCommands under that command's strategy. If
 * views are attached, it then calls the same method on each of them. Commands registered while no
 * view is attached stay queued, and MvpViewState replays them through apply when a view attaches.
 * All commands use OneExecutionStateStrategy, which drops them once delivered, except initTexts,
 * which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view.responsible_game

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself so it can stand in for a real view, while views holds the
 * ones currently attached.
 */
class `ResposibleGameView$$State` : MvpViewState<ResposibleGameView>(), ResposibleGameView {

    /**
     * Captures one call's arguments so it can be replayed later; apply must pass them back in the
     * order the view method declares.
     */
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<ResposibleGameView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        // Registering before the attached check is what keeps the command when no view is present;
        // moving it below the return would lose calls made while detached.
        viewCommands.beforeApply(command)

        // With no view attached the method ends here, and the command waits in viewCommands until
        // the next attach, where apply replays it.
        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        // Lets the strategy settle the queue after delivery; OneExecutionStateStrategy removes the
        // command here so a later attach does not show the toast again.
        viewCommands.afterApply(command)
    }
    

    /**
     * Both showToast overloads share the tag showToast, so the tag alone does not tell a text
     * toast from a resource toast; only the class and field type do.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<ResposibleGameView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Uses the same register, check, forward and settle sequence as the text overload, with
     * messageRes forwarded unchanged.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }

        viewCommands.afterApply(command)
    }
    

    /**
     * Carries no arguments, but a back call made while detached is still queued once per call and
     * replayed on attach.
     */
    inner class BackCommand : ViewCommand<ResposibleGameView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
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
     * Holds the balance string as given and hands it to the view on delivery or replay; no
     * conversion happens in this class.
     */
    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) : ViewCommand<ResposibleGameView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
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
    ) : ViewCommand<ResposibleGameView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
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
    

    /**
     * Only title is required; message, iconRes and buttonText may be null and are passed through
     * as null.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<ResposibleGameView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(title, message, iconRes, buttonText) }

        viewCommands.afterApply(command)
    }
    

    /**
     * Unlike ShowAlertDialogCommand, message is non-null here and buttonText comes before iconRes,
     * matching this overload's own parameter order.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<ResposibleGameView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(title, message, buttonText, iconRes) }

        viewCommands.afterApply(command)
    }
    

    /**
     * buttonRes and iconRes are both Int?, so swapping them in this constructor or in apply would
     * compile and silently pass a button resource as an icon.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<ResposibleGameView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes) }

        viewCommands.afterApply(command)
    }
    

    /**
     * Puts messageRes first and titleRes last, unlike ShowTitleAlertDialog1Command; all three
     * trailing Int? fields can be exchanged without a compile error.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val buttonRes: Int?,
        val iconRes: Int?,
        val titleRes: Int?
    ) : ViewCommand<ResposibleGameView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.showAlertDialog(messageRes, buttonRes, iconRes, titleRes)
        }
    }

    override fun showAlertDialog(messageRes: Int, buttonRes: Int?, iconRes: Int?, titleRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, buttonRes, iconRes, titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(messageRes, buttonRes, iconRes, titleRes) }

        viewCommands.afterApply(command)
    }
    

    /**
     * Keeps the ParametersBuilder lambda itself, not built parameters, and hands it unchanged to
     * each view, so for a queued command anything it captures is read no earlier than the later
     * attach.
     */
    inner class LogEventCommand(
        val name: String,
        val parameters: ParametersBuilder.() -> Unit
    ) : ViewCommand<ResposibleGameView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.logEvent(name, parameters)
        }
    }

    override fun logEvent(name: String, parameters: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, parameters)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(name, parameters) }

        viewCommands.afterApply(command)
    }
    

    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<ResposibleGameView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Each call queued while detached is replayed separately, so two calls give two logTicketPrice
     * deliveries on the next attach.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logTicketPrice(price) }

        viewCommands.afterApply(command)
    }
    

    /**
     * Queued increments are not merged: with no view attached, calls with count 1 and then 2 leave
     * two commands, and on attach the view receives incrementCartItemsCount(1) then
     * incrementCartItemsCount(2).
     */
    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<ResposibleGameView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.incrementCartItemsCount(count) }

        viewCommands.afterApply(command)
    }
    

    /**
     * This is the only AddToEndStrategy command here, so it stays queued after delivery and every
     * later attach runs initTexts again; three calls leave three copies, giving three replays per
     * attach.
     */
    inner class InitTextsCommand : ViewCommand<ResposibleGameView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
            mvpView.initTexts()
        }
    }

    /**
     * Unlike the other methods, afterApply here leaves the command queued, so the replay happens
     * even if a view was attached when initTexts was called.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTexts() }

        viewCommands.afterApply(command)
    }
    

    /**
     * Without a view, the request waits and is replayed once on the next attach, then removed.
     */
    inner class OpenSessionHasEndedDialogCommand : ViewCommand<ResposibleGameView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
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
    

    inner class OpenHomeCommand : ViewCommand<ResposibleGameView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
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
     * Delivers the command to every attached view in views order, after which its one-execution
     * strategy drops it from the queue.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<ResposibleGameView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResposibleGameView) {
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
