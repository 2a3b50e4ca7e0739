/*
 * Buffers and forwards every AlertView call from a presenter to the views attached to it, using
 * Moxy's view-state queue. Each override wraps its arguments in a matching inner command object
 * and hands it to viewCommands.beforeApply, so the command's strategy can place it in the queue.
 * It then calls the same method on every attached view, and finally afterApply runs the strategy's
 * cleanup. When no view is attached, the method returns right after queuing, so the command waits
 * and is later applied through its own apply method. Every command except initTexts uses the
 * one-execution strategy, which drops a command once it has reached a view; initTexts uses
 * add-to-end and stays queued for replay.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements AlertView so a presenter can call it as if it were the view; the views collection,
 * viewCommands and hasNotView are inherited from MvpViewState.
 */
class `AlertView$$State` : MvpViewState<AlertView>(), AlertView {
    override fun setAlertText(text: String) {
        val command = SetAlertTextCommand(
                text
        )
        // beforeApply must run before the hasNotView check so the command is recorded even when no
        // view is attached; a view that attaches later still gets the text through replay.
        viewCommands.beforeApply(command)
        // With no attached view, return here without afterApply, so the one-execution strategy
        // does not discard the command before any view has shown it.
        if (hasNotView()) return

        // Each attached view gets the same call; with none attached this loop is never reached
        // because of the return above.
        for (it in views) {
            it.setAlertText(
                    text
            )
        }

        // afterApply lets the one-execution strategy remove the command now that the attached
        // views have run it, so a view attaching later does not run it a second time.
        viewCommands.afterApply(command)
    }

    override fun setButtonText(text: String) {
        val command = SetButtonTextCommand(
                text
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.setButtonText(
                    text
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * requestCode is nullable and passed through unchanged, so a null value reaches both the
     * queued command and every attached view.
     */
    override fun notifyParentContinueClick(requestCode: Int?) {
        val command = NotifyParentContinueClickCommand(
                requestCode
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.notifyParentContinueClick(
                    requestCode
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads of showToast are queued as separate command classes,
     * ShowToastCommand and ShowToast1Command, so replay calls the matching overload; both classes
     * use the tag showToast.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(
                message
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showToast(
                    message
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(
                messageRes
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showToast(
                    messageRes
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * back is one-execution as well, so a back request made while detached runs once on the next
     * attached view, not on every later attach.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.back()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The balance string is forwarded as given; this class neither parses nor formats it, and the
     * value is kept only in the queued command until a view runs it.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(
                balance
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.saveBalanceToViewModel(
                    balance
            )
        }

        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(
                cardMask
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.saveCardMaskToViewModel(
                    cardMask
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Argument order here is title, message, requestCode, buttonText; the resource overload
     * further down puts messageRes first and titleRes second, so callers must not swap them.
     */
    override fun showAlertDialog(title: String, message: String?, requestCode: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(
                title, message, requestCode, buttonText
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showAlertDialog(
                    title, message, requestCode, buttonText
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the String showAlertDialog overload, buttonText comes before requestCode here; the
     * command class keeps the same order.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, requestCode: Int?) {
        val command = ShowTitleAlertDialogCommand(
                title, message, buttonText, requestCode
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showTitleAlertDialog(
                    title, message, buttonText, requestCode
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, requestCode: Int?) {
        val command = ShowTitleAlertDialog1Command(
                titleRes, messageRes, buttonTextRes, requestCode
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showTitleAlertDialog(
                    titleRes, messageRes, buttonTextRes, requestCode
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, buttonTextRes: Int?, requestCode: Int?) {
        val command = ShowAlertDialog1Command(
                messageRes, titleRes, buttonTextRes, requestCode
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showAlertDialog(
                    messageRes, titleRes, buttonTextRes, requestCode
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * params is a builder lambda stored as is in LogEventCommand; if the command is replayed after
     * a detach, the lambda runs only then, so anything it reads is read at replay time rather than
     * at this call.
     */
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(
                name, params
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.logEvent(
                    name, params
            )
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(
                price
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.logTicketPrice(
                    price
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * count is forwarded unchanged and the view performs the increment; a call made while detached
     * is held and delivered once, so the count is not added twice on reattach.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(
                count
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.incrementCartItemsCount(
                    count
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * initTexts is the only method whose command uses AddToEndStrategy, so its command stays
     * queued after running and is replayed every time a view attaches; two calls leave two
     * commands, and a fresh view then runs initTexts twice.
     */
    override fun initTexts() {
        val command = InitTextsCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.initTexts(
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Even with no arguments, a new command object is made per call so the queue can track and
     * remove each call separately.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.openSessionHasEndedDialog(
            )
        }

        viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command = OpenHomeCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.openHome(
            )
        }

        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.notifyMainActivityAboutAuth(
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments so the strategy can replay that call later;
     * the first constructor argument is the tag the queue uses to identify the command, and the
     * second is the strategy class that decides how it is kept.
     */
    inner class SetAlertTextCommand(
            val text: String
    ) : ViewCommand<AlertView>("setAlertText", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when the queue replays this command on a view that attached after the original
         * call, repeating the same setAlertText call the live path made.
         */
        override fun apply(mvpView: AlertView) {
            mvpView.setAlertText(
                    text
            )
        }
    }

    inner class SetButtonTextCommand(
            val text: String
    ) : ViewCommand<AlertView>("setButtonText", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.setButtonText(
                    text
            )
        }
    }

    inner class NotifyParentContinueClickCommand(
            val requestCode: Int?
    ) : ViewCommand<AlertView>("notifyParentContinueClick", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.notifyParentContinueClick(
                    requestCode
            )
        }
    }

    inner class ShowToastCommand(
            val message: String
    ) : ViewCommand<AlertView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.showToast(
                    message
            )
        }
    }

    /**
     * Shares the tag showToast with ShowToastCommand; the class, not the tag, decides that replay
     * calls the Int overload.
     */
    inner class ShowToast1Command(
            val messageRes: Int
    ) : ViewCommand<AlertView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.showToast(
                    messageRes
            )
        }
    }

    inner class BackCommand(
    ) : ViewCommand<AlertView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.back(
            )
        }
    }

    inner class SaveBalanceToViewModelCommand(
            val balance: String
    ) : ViewCommand<AlertView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.saveBalanceToViewModel(
                    balance
            )
        }
    }

    inner class SaveCardMaskToViewModelCommand(
            val cardMask: String
    ) : ViewCommand<AlertView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.saveCardMaskToViewModel(
                    cardMask
            )
        }
    }

    inner class ShowAlertDialogCommand(
            val title: String, val message: String?, val requestCode: Int?, val buttonText: String?
    ) : ViewCommand<AlertView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.showAlertDialog(
                    title, message, requestCode, buttonText
            )
        }
    }

    inner class ShowTitleAlertDialogCommand(
            val title: String, val message: String, val buttonText: String?, val requestCode: Int?
    ) : ViewCommand<AlertView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.showTitleAlertDialog(
                    title, message, buttonText, requestCode
            )
        }
    }

    /**
     * Resource-id variant: titleRes and messageRes are required Ints, while buttonTextRes and
     * requestCode may be null and are passed through as null.
     */
    inner class ShowTitleAlertDialog1Command(
            val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val requestCode: Int?
    ) : ViewCommand<AlertView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.showTitleAlertDialog(
                    titleRes, messageRes, buttonTextRes, requestCode
            )
        }
    }

    /**
     * Field order follows the resource showAlertDialog overload, with messageRes first and a
     * nullable titleRes second, unlike the String variant where title comes first and is required.
     */
    inner class ShowAlertDialog1Command(
            val messageRes: Int, val titleRes: Int?, val buttonTextRes: Int?, val requestCode: Int?
    ) : ViewCommand<AlertView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.showAlertDialog(
                    messageRes, titleRes, buttonTextRes, requestCode
            )
        }
    }

    /**
     * Holds the lambda itself, not its result; apply passes the same lambda object to whichever
     * view the queue replays it on.
     */
    inner class LogEventCommand(
            val name: String, val params: ParametersBuilder.() -> Unit
    ) : ViewCommand<AlertView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.logEvent(
                    name, params
            )
        }
    }

    inner class LogTicketPriceCommand(
            val price: Int
    ) : ViewCommand<AlertView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.logTicketPrice(
                    price
            )
        }
    }

    inner class IncrementCartItemsCountCommand(
            val count: Int
    ) : ViewCommand<AlertView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.incrementCartItemsCount(
                    count
            )
        }
    }

    /**
     * The only command registered with AddToEndStrategy, so apply can run again on each view that
     * attaches, not just once.
     */
    inner class InitTextsCommand(
    ) : ViewCommand<AlertView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.initTexts(
            )
        }
    }

    inner class OpenSessionHasEndedDialogCommand(
    ) : ViewCommand<AlertView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.openSessionHasEndedDialog(
            )
        }
    }

    inner class OpenHomeCommand(
    ) : ViewCommand<AlertView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.openHome(
            )
        }
    }

    /**
     * Carries no fields, so every instance replays the identical call; its one-execution strategy
     * removes it after the first view runs it.
     */
    inner class NotifyMainActivityAboutAuthCommand(
    ) : ViewCommand<AlertView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertView) {
            mvpView.notifyMainActivityAboutAuth(
            )
        }
    }
}
