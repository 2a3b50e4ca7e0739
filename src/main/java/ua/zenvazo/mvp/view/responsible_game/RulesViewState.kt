/*
 * Records and forwards every RulesView call a presenter makes. Each override wraps its arguments
 * in an inner ViewCommand and hands it to viewCommands.beforeApply, so the command's strategy can
 * queue it. It then calls the same method on every attached view and finishes with afterApply.
 * With no view attached the method returns right after queueing, and Moxy replays the command once
 * a view attaches. Every command uses OneExecutionStateStrategy except initTexts, which uses
 * AddToEndStrategy.
 */
package ua.zenvazo.mvp.view.responsible_game

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the view on the presenter's side, so calls made while the real view is detached
 * are kept. Implementing RulesView requires an override for every method the interface declares or
 * inherits from BaseView.
 */
class `RulesView$$State` : MvpViewState<RulesView>(), RulesView {
    /**
     * Captures the text so the toast can be shown later. Its tag string is the same as that of the
     * Int overload's command below.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<RulesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        // beforeApply runs before the view check, so the command is recorded even when nothing is
        // attached. Under OneExecutionStateStrategy it is appended to the queue.
        viewCommands.beforeApply(command)
        // With no view, the command stays queued. Example: two calls while detached queue two
        // toasts, and on attach each is shown once, in call order.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly rather than through apply().
        for (view in views) {
            view.showToast(message)
        }
        // afterApply lets the strategy drop the command now that it has been delivered, so a later
        // re-attach does not show the same toast again.
        viewCommands.afterApply(command)
    }

    /**
     * Separate class for the resource-id overload, since the two showToast methods differ only by
     * parameter type.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<RulesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun showToast(messageRes: Int) {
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

    inner class BackCommand() : ViewCommand<RulesView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.back()
        }
    }

    /**
     * A back request made while detached is not lost: it runs once on the next attach.
     */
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

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<RulesView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * If called twice while detached, both commands queue and replay in order, so the view
     * receives the earlier value first and the later one last.
     */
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

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<RulesView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Queued and replayed once, the same way as saveBalanceToViewModel.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable fields are stored as given, null included, and passed on unchanged; only title
     * must be non-null.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<RulesView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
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

    /**
     * The parameter order here is buttonText before iconRes, the reverse of
     * ShowAlertDialogCommand, and apply() follows each view method's own order.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<RulesView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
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

    /**
     * Resource-id variant in which messageRes is non-null, while ShowAlertDialog1Command's
     * messageRes is nullable.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<RulesView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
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

    /**
     * Resource-id form of showAlertDialog, with the same field order as ShowAlertDialogCommand:
     * icon before button text.
     */
    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<RulesView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The lambda is stored, not run here. It is passed to the view unchanged, so anything it
     * captures stays referenced while the command waits in the queue.
     */
    inner class LogEventCommand(val eventName: String, val block: (ParametersBuilder) -> Unit) :
        ViewCommand<RulesView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.logEvent(eventName, block)
        }
    }

    /**
     * An event logged while detached is passed to the view once on attach, because the replay
     * removes the command afterwards.
     */
    override fun logEvent(eventName: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(eventName, block)
        }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<RulesView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * The price goes to the view unchanged; a call made while detached is delivered once on
     * attach.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The count is forwarded as given. Two calls while detached with 1 and then 2 replay as two
     * separate calls, 1 first.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<RulesView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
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

    /**
     * AddToEndStrategy keeps this command in the queue after delivery, so each newly attached view
     * runs initTexts again, for example a view recreated after a configuration change. Each call
     * adds another entry.
     */
    inner class InitTextsCommand() : ViewCommand<RulesView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initTexts()
        }
        // Under AddToEndStrategy afterApply leaves the queue as it is, so the command stays for
        // later replays.
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand() :
        ViewCommand<RulesView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Opening the dialog is a one-shot command: if queued while detached, it is shown once on
     * attach and then dropped.
     */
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

    inner class OpenHomeCommand() : ViewCommand<RulesView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.openHome()
        }
    }

    /**
     * Navigation requested while detached happens once, when a view next attaches.
     */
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

    inner class NotifyMainActivityAboutAuthCommand() :
        ViewCommand<RulesView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RulesView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Like the other one-shot commands, a call made while detached is delivered to the next
     * attached view exactly once.
     */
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
}
