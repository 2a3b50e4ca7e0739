/*
 * Forwards each TestsView call from a presenter to the attached Moxy views and also records it in
 * Moxy's command queue, so calls made while no view is attached are not lost. Every method wraps
 * its arguments in a matching inner ViewCommand, hands it to viewCommands.beforeApply, delivers it
 * directly to each attached view, then calls afterApply. Views that attach later receive the
 * queued commands, and each command's strategy decides what stays queued. All commands use
 * OneExecutionStateStrategy except initTexts, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view.responsible_game

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" class name, so it must stay as is.
class `TestsView$$State` : MvpViewState<TestsView>(), TestsView {
    /**
     * TestsView declares nothing of its own, so this and every other override implements a
     * BaseView method, all with the same four steps.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        // The command enters the queue before any view sees it, so the strategy can act on it
        // whether or not a view is attached.
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, so the command stays queued
        // and is delivered when a view attaches.
        if (hasNotView()) return
        // Moxy allows several views per presenter, so the call goes to each one with the original
        // arguments rather than through the command.
        for (it in views) {
            it.showToast(message)
        }
        // For OneExecutionStateStrategy this removes the command after delivery, so a view that
        // re-attaches later does not get the same toast again.
        viewCommands.afterApply(command)
    }

    /**
     * The arguments are stored in the command so that a deferred delivery uses the values from the
     * original call.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<TestsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The resource-id overload uses the same "showToast" tag as the text overload, so tag-based
     * handling cannot tell the two apart.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The "1" suffix only keeps this command class name distinct from the one for the text
     * overload.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<TestsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.back()
        }
        viewCommands.afterApply(command)
    }

    inner class BackCommand : ViewCommand<TestsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.back()
        }
    }

    /**
     * Under one-time delivery, a view attached after this was applied never sees the balance, so
     * the receiving view has to keep it itself.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<TestsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * Same one-time delivery as the balance: only the views attached now, or the next one if none
     * are attached, receive the card mask.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<TestsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Nullable arguments are stored and passed on unchanged, so a null message, icon or button
     * text reaches the view as null.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showAlertDialog(title, message, iconRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(
        val title: String, val message: String?, val iconRes: Int?, val buttonText: String?
    ) : ViewCommand<TestsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    /**
     * Unlike showAlertDialog, this takes buttonText before iconRes, and
     * ShowTitleAlertDialogCommand keeps that same order when it replays the call.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String, val message: String, val buttonText: String?, val iconRes: Int?
    ) : ViewCommand<TestsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * The resource variant keeps buttonRes before iconRes, matching the text variant of
     * showTitleAlertDialog above.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int, val messageRes: Int, val buttonRes: Int?, val iconRes: Int?
    ) : ViewCommand<TestsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    /**
     * Here only titleRes is required; messageRes, iconRes and buttonRes are nullable and passed
     * through as given.
     */
    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonRes: Int?
    ) : ViewCommand<TestsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    /**
     * The lambda is not run here; it is handed to each view, or kept in the queue and run against
     * whatever it captured once a view attaches.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.logEvent(name, block)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds a reference to the block, so anything the block captured stays reachable
     * while the command waits in the queue.
     */
    inner class LogEventCommand(
        val name: String, val block: (ParametersBuilder) -> Unit
    ) : ViewCommand<TestsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * Queued like the other one-time commands: a price logged with no view attached is logged
     * once, by the next view to attach.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<TestsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Each call queues its own command, so calls with 1 and then 2 while detached later reach the
     * view as incrementCartItemsCount(1) followed by incrementCartItemsCount(2).
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<TestsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * This is the one call whose command is kept after delivery, so the texts are set up again
     * each time a view attaches.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.initTexts()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends the command and never removes it, so calling initTexts twice queues
     * two commands that both replay on every attach.
     */
    inner class InitTextsCommand : ViewCommand<TestsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.initTexts()
        }
    }

    /**
     * One-time delivery means the dialog is not reopened when the view is recreated after it was
     * shown.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<TestsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Navigation is one-time too, so re-attaching a view after it went home does not navigate
     * again.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.openHome()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand : ViewCommand<TestsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.openHome()
        }
    }

    /**
     * Delivered once to the views attached at call time, or to the next view to attach if none is
     * attached.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) {
            it.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<TestsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TestsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
