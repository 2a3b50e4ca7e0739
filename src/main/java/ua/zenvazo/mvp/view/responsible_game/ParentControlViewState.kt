/*
 * Implements the view interface as a recording proxy: each overridden method wraps its arguments
 * in a ViewCommand, hands it to the shared viewCommands queue, and then calls the same method on
 * every attached view. The command's strategy class decides what the queue keeps. All commands
 * here use OneExecutionStateStrategy except InitTextsCommand, which uses AddToEndStrategy. With no
 * view attached, a method returns before afterApply, so its command stays queued until a view
 * attaches. The beforeApply, view calls, afterApply order matters because the strategy must see
 * each command both before and after it reaches the views.
 */
package ua.zenvazo.mvp.view.responsible_game

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state that records commands and forwards them to the attached views.
 * Moxy locates this class by its name, so the name must stay as it is.
 */
class `ParentControlView$$State` : MvpViewState<ParentControlView>(), ParentControlView {
    /**
     * Same pattern as every method below; only the command class and the forwarded arguments
     * change.
     */
    override fun showToast(message: String) {
        // apply is inline, so the return inside it leaves showToast itself, not just the lambda.
        ShowToastCommand(message).apply {
            // The strategy stores the command here, before any view is checked, so it is held even
            // when nobody can receive it yet.
            viewCommands.beforeApply(this)

            // Returning here skips afterApply and leaves the command queued; Moxy replays queued
            // commands when a view attaches, so a toast requested while the screen is detached
            // still appears once it returns.
            if (hasNotView())
                return

            // The recorded command object is not applied here; each attached view gets the call
            // directly with the same arguments.
            views.forEach {
                it.showToast(message)
            }

            // For OneExecutionStateStrategy this removes the command from the queue, so a view
            // attaching later does not see it again.
            viewCommands.afterApply(this)
        }
    }

    /**
     * The queue keeps arguments inside the command object, so this overload needs its own command
     * class with an Int field instead of a String.
     */
    override fun showToast(messageRes: Int) {
        ShowToast1Command(messageRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.showToast(messageRes)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun back() {
        BackCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.back()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The command is one-shot, so a view that attaches after delivery does not receive the balance
     * again.
     */
    override fun saveBalanceToViewModel(balance: String) {
        SaveBalanceToViewModelCommand(balance).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.saveBalanceToViewModel(balance)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        SaveCardMaskToViewModelCommand(cardMask).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.saveCardMaskToViewModel(cardMask)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Nullable arguments are stored and forwarded unchanged; the receiving view decides what a
     * null title, button or text means.
     */
    override fun showAlertDialog(title: String, message: String?, buttonRes: Int?, buttonText: String?) {
        ShowAlertDialogCommand(title, message, buttonRes, buttonText).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.showAlertDialog(title, message, buttonRes, buttonText)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        ShowTitleAlertDialogCommand(title, message, buttonText, iconRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.showTitleAlertDialog(title, message, buttonText, iconRes)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Same name as the String overload above but with all-resource arguments, so it records
     * ShowAlertDialog1Command rather than ShowAlertDialogCommand.
     */
    override fun showAlertDialog(messageRes: Int, buttonRes: Int?, iconRes: Int?, titleRes: Int?) {
        ShowAlertDialog1Command(messageRes, buttonRes, iconRes, titleRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.showAlertDialog(messageRes, buttonRes, iconRes, titleRes)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The block lambda is stored in the command, so if it is replayed after an attach, it runs
     * later with whatever values it captured at call time.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        LogEventCommand(name, block).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.logEvent(name, block)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun logTicketPrice(price: Int) {
        LogTicketPriceCommand(price).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.logTicketPrice(price)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot delivery keeps a re-attach from repeating the increment: incrementCartItemsCount(2)
     * with a view attached is delivered once and removed. Two calls of 1 while detached both stay
     * queued and are both replayed, adding 2 in total.
     */
    override fun incrementCartItemsCount(count: Int) {
        IncrementCartItemsCountCommand(count).apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.incrementCartItemsCount(count)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the other methods, this one's command survives afterApply, because AddToEndStrategy
     * does not remove it.
     */
    override fun initTexts() {
        InitTextsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.initTexts()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun notifyMainActivityAboutAuth() {
        NotifyMainActivityAboutAuthCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.notifyMainActivityAboutAuth()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openSessionHasEndedDialog() {
        OpenSessionHasEndedDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.openSessionHasEndedDialog()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openHome() {
        OpenHomeCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView())
                return

            views.forEach {
                it.openHome()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The string passed to ViewCommand is the command's tag; overloads of one method share a tag.
     */
    inner class ShowToastCommand(val message: String)  : ViewCommand<ParentControlView>("showToast", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.showToast(message)
    }

    /**
     * Shares the tag showToast with ShowToastCommand; the two differ only in the type of the
     * stored argument.
     */
    inner class ShowToast1Command(val messageRes: Int)  : ViewCommand<ParentControlView>("showToast", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.showToast(messageRes)
    }

    inner class BackCommand  : ViewCommand<ParentControlView>("back", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.back()
    }

    inner class SaveBalanceToViewModelCommand(val balance: String)  : ViewCommand<ParentControlView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.saveBalanceToViewModel(balance)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String)  : ViewCommand<ParentControlView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.saveCardMaskToViewModel(cardMask)
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val buttonRes: Int?, val buttonText: String?)  : ViewCommand<ParentControlView>("showAlertDialog", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.showAlertDialog(title, message, buttonRes, buttonText)
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?)  : ViewCommand<ParentControlView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
    }

    /**
     * Tagged showTitleAlertDialog like ShowTitleAlertDialogCommand, but it holds resource ids
     * rather than ready strings.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonRes: Int?, val iconRes: Int?)  : ViewCommand<ParentControlView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
    }

    inner class ShowAlertDialog1Command(val messageRes: Int, val buttonRes: Int?, val iconRes: Int?, val titleRes: Int?)  : ViewCommand<ParentControlView>("showAlertDialog", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.showAlertDialog(messageRes, buttonRes, iconRes, titleRes)
    }

    /**
     * Keeps a reference to the caller's lambda, not its result, so the parameters are built only
     * when a view runs the command.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit)  : ViewCommand<ParentControlView>("logEvent", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.logEvent(name, block)
    }

    inner class LogTicketPriceCommand(val price: Int)  : ViewCommand<ParentControlView>("logTicketPrice", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.logTicketPrice(price)
    }

    /**
     * The count is passed through as given; this class does no arithmetic of its own.
     */
    inner class IncrementCartItemsCountCommand(val count: Int)  : ViewCommand<ParentControlView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.incrementCartItemsCount(count)
    }

    /**
     * AddToEndStrategy keeps this command in the queue after it runs, so every view that attaches
     * later, for example after being recreated, gets initTexts again; each further call adds
     * another entry.
     */
    inner class InitTextsCommand  : ViewCommand<ParentControlView>("initTexts", AddToEndStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.initTexts()
    }

    /**
     * One-shot, so a view recreated after showing the dialog does not open it a second time.
     */
    inner class OpenSessionHasEndedDialogCommand  : ViewCommand<ParentControlView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.openSessionHasEndedDialog()
    }

    inner class OpenHomeCommand  : ViewCommand<ParentControlView>("openHome", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.openHome()
    }

    /**
     * One-shot like most commands here; if no view is attached when it is issued, it waits in the
     * queue and is delivered once.
     */
    inner class NotifyMainActivityAboutAuthCommand  : ViewCommand<ParentControlView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ParentControlView) = mvpView.notifyMainActivityAboutAuth()
    }

}
