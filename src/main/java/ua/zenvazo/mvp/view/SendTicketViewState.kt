/*
 * Buffers every SendTicketView call as a command object and forwards it to whichever views are
 * attached. Each override builds a matching inner ViewCommand and hands it to
 * viewCommands.beforeApply so that command's strategy can queue it. It stops there if no view is
 * attached; otherwise it calls the same method on every attached view and then passes the command
 * to afterApply. Commands bound to OneExecutionStateStrategy are dropped after they are applied,
 * so they run once. InitTextsCommand uses AddToEndStrategy and stays queued, so it replays
 * whenever a view attaches.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, whose views set and viewCommands queue are the shared state every method
 * below reads, and implements SendTicketView itself so a presenter can call it as if it were the
 * view.
 */
class `SendTicketView$$State` : MvpViewState<SendTicketView>(), SendTicketView {
    /**
     * Example: setEmail called while detached queues a SetEmailCommand and returns at the view
     * check; on the next attach the queue is replayed, the email reaches the view once, and the
     * one-execution strategy then removes the command.
     */
    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)
        // Must come before the view check so a call made with no view attached is still recorded
        // for later replay; moving it below would silently lose such calls.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // the queue is replayed.
        if (hasNotView()) return

        // Every attached view receives the call; with two views attached, the email is set on both
        // before afterApply runs once.
        for (view in views) {
            view.setEmail(email)
        }

        // Lets the strategy clean up after delivery; for the one-execution strategy this removes
        // the command so a later reattach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int showToast overloads map to two distinct command classes sharing the tag
     * showToast, so each replay keeps its own argument type.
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

    /**
     * Recorded as ShowToast1Command rather than ShowToastCommand so that replay calls the Int
     * overload again.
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
     * One-execution like the others: if queued while detached, it fires once on the next attach
     * and not again after later reattaches.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.back()
        }

        viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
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

    /**
     * The nullable message, iconRes and buttonText are forwarded unchanged, so how null is shown
     * is decided by the view implementation.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kotlin picks between the two showTitleAlertDialog overrides by argument types; each overload
     * has its own command class under the same tag.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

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
        // All four arguments are Int or Int?, so the compiler cannot catch a reordering; the order
        // must stay titleRes, messageRes, buttonTextRes, iconRes to match the command fields and
        // the view call.
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        messageRes: Int,
        titleRes: Int?,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        // Here messageRes comes first and titleRes is nullable, unlike showTitleAlertDialog; with
        // all-Int arguments, a swap would compile and show the wrong texts.
        val command = ShowAlertDialog1Command(messageRes, titleRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(
        eventName: String,
        block: (ParametersBuilder) -> Unit
    ) {
        // The lambda itself is stored, not its result, so while no view is attached it may run
        // later than this call; anything it captures lives until then.
        val command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(eventName, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The price is stored as an Int and passed through unchanged on delivery or replay.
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

    /**
     * Being one-execution, a count queued while detached is applied once; if it were re-added on
     * every reattach, each attach would increment the cart again.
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

    /**
     * The only method here whose command is kept after delivery: calling it twice leaves two
     * InitTextsCommand entries, and both replay on every later attach.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Fires once; a later reattach does not reopen this dialog by replay.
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

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments and repeats the call in apply; the
     * constructor's first value is the tag, the second the strategy class that decides queueing.
     */
    inner class SetEmailCommand(val email: String) :
        ViewCommand<SendTicketView>("setEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.setEmail(email)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<SendTicketView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<SendTicketView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<SendTicketView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<SendTicketView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<SendTicketView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Field order mirrors the String showAlertDialog parameters so that apply reproduces the
     * original call exactly.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<SendTicketView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<SendTicketView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SendTicketView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SendTicketView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes)
        }
    }

    /**
     * apply passes the same lambda instance the caller supplied to the view's logEvent.
     */
    inner class LogEventCommand(
        val eventName: String,
        val block: (ParametersBuilder) -> Unit
    ) : ViewCommand<SendTicketView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.logEvent(eventName, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<SendTicketView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<SendTicketView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The only command in this class not using OneExecutionStateStrategy; switching it would stop
     * initTexts from reaching views that attach after the first call.
     */
    inner class InitTextsCommand :
        ViewCommand<SendTicketView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<SendTicketView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<SendTicketView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.openHome()
        }
    }

    /**
     * No arguments to store, so replay only repeats the call itself.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<SendTicketView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendTicketView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
