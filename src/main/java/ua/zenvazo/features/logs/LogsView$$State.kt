/*
 * Stands between a presenter and its attached LogsView instances, recording each call as a Moxy
 * ViewCommand so that views which attach later still receive it. Every override follows one
 * pattern: wrap the arguments in an inner command, let viewCommands.beforeApply queue it by its
 * strategy, forward the call to each attached view, then call afterApply. With no view attached
 * the method returns after queuing, and Moxy later replays the command through apply. All commands
 * use OneExecutionStateStrategy except initTexts, which uses AddToEndStrategy.
 */
package ua.zenvazo.features.logs

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements LogsView itself, so the presenter can call view methods on it as if it were the view.
 */
open class `LogsView$$State` : MvpViewState<LogsView>(), LogsView {
    /**
     * Holds the text so the toast can be replayed later; apply passes it to the view's showToast
     * as the named argument text.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<LogsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.showToast(text = message)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        // beforeApply runs before the attached-view check, so the strategy records the command
        // even when nothing can receive it now.
        viewCommands.beforeApply(command)
        // With no attached view, afterApply is skipped; under OneExecutionStateStrategy the
        // command then stays queued, runs once when a view attaches, and is removed after that.
        if (hasNotView()) return
        // Attached views get the call directly here, not through apply.
        views.forEach { it.showToast(text = message) }
        // afterApply lets the strategy drop the command now that the views have seen it, so a
        // one-time toast does not show again on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Overload for a string resource id; it shares the tag showToast with ShowToastCommand but
     * stores the id instead of text.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<LogsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.showToast(stringRes = messageRes)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(stringRes = messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments; a queued instance calls back once on the first view that attaches.
     */
    inner class BackCommand : ViewCommand<LogsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.back()
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.back() }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the balance string for replay; apply passes it by name as balance.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<LogsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.saveBalanceToViewModel(balance = balance)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.saveBalanceToViewModel(balance = balance) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores cardMask unchanged for the view's saveCardMaskToViewModel.
     */
    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<LogsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.saveCardMaskToViewModel(cardMask = cardMask)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.saveCardMaskToViewModel(cardMask = cardMask) }
        viewCommands.afterApply(command)
    }

    /**
     * Text overload: only title is required; message, iconRes and buttonText may be null and are
     * passed on as they are.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<LogsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) =
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(title, message, iconRes, buttonText) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showAlertDialog, message is non-null here, while positiveText and iconRes may be
     * null.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val positiveText: String?,
        val iconRes: Int?
    ) : ViewCommand<LogsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) =
            mvpView.showTitleAlertDialog(title, message, positiveText, iconRes)
    }

    override fun showTitleAlertDialog(title: String, message: String, positiveText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, positiveText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitleAlertDialog(title, message, positiveText, iconRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showTitleAlertDialog: titleRes and messageRes are required, and
     * positiveRes and iconRes may be null. It shares its tag with ShowTitleAlertDialogCommand.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val positiveRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<LogsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) =
            mvpView.showTitleAlertDialog(titleRes, messageRes, positiveRes, iconRes)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, positiveRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, positiveRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitleAlertDialog(titleRes, messageRes, positiveRes, iconRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showAlertDialog; messageRes comes first and titleRes may be null,
     * the reverse of the text overload's title-first order.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val positiveRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<LogsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) =
            mvpView.showAlertDialog(messageRes, titleRes, positiveRes, iconRes)
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, positiveRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, positiveRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(messageRes, titleRes, positiveRes, iconRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the ParametersBuilder lambda itself rather than its result, so the same lambda
     * instance reaches every attached view and any later replay.
     */
    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<LogsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.logEvent(eventName = name, block = block)
    }

    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(eventName = name, block = block) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the price as an Int and passes it on unchanged as price.
     */
    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<LogsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.logTicketPrice(price = price)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logTicketPrice(price = price) }
        viewCommands.afterApply(command)
    }

    /**
     * The state's count becomes the view's incrementValue; under OneExecutionStateStrategy a
     * queued increment is applied once, not once per reattach.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<LogsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.incrementCartItemsCount(incrementValue = count)
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.incrementCartItemsCount(incrementValue = count) }
        viewCommands.afterApply(command)
    }

    /**
     * The only AddToEndStrategy command: afterApply does not remove it, so every view that
     * attaches later gets initTexts again. Each call appends another instance, so calling it twice
     * makes a newly attached view run it twice.
     */
    inner class InitTextsCommand : ViewCommand<LogsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.initTexts()
    }

    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initTexts() }
        viewCommands.afterApply(command)
    }

    /**
     * One-time command with no arguments; if it is queued while no view is attached, the next view
     * that attaches opens the dialog once.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<LogsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.openSessionHasEndedDialog()
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSessionHasEndedDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * If it is queued while no view is attached, it runs on the first view that attaches and is
     * then dropped.
     */
    inner class OpenHomeCommand : ViewCommand<LogsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.openHome()
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openHome() }
        viewCommands.afterApply(command)
    }

    /**
     * Another one-time command with no arguments; like every command here, its tag matches the
     * view method's name.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<LogsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LogsView) = mvpView.notifyMainActivityAboutAuth()
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.notifyMainActivityAboutAuth() }
        viewCommands.afterApply(command)
    }
}
