/*
 * Acts as the NewsView a Moxy presenter talks to: each view call is wrapped in a ViewCommand,
 * handed to the viewCommands queue, forwarded to every attached view, then passed back to the
 * queue through afterApply. Calls declared by NewsView and those inherited through BaseView all
 * follow the same beforeApply, hasNotView, forEach, afterApply sequence. Because of that order,
 * calls made while no view is attached wait in viewCommands until the next attach. Every command
 * uses OneExecutionStateStrategy except initTexts, which uses AddToEndStrategy, and the strategy
 * decides whether a command survives after it has run.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this proxy instead of a real view; the views set and the viewCommands queue come
 * from MvpViewState and are shared by every method below.
 */
class `NewsView$$State` : MvpViewState<NewsView>(), NewsView {
    /**
     * Queueing comes before the view check, so a title set while detached is not lost; with views
     * attached it reaches each one, and afterApply lets the one-shot strategy drop it so it is not
     * replayed on a later attach.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the command in the queue to be applied when a
        // view attaches.
        if (hasNotView()) return

        views.forEach { it.setTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so a queued call can be replayed later; the string is the command's tag.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<NewsView>("setTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.setTitle(title)
        }
    }

    override fun setText(text: String) {
        val command = SetTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setText(text) }

        viewCommands.afterApply(command)
    }

    inner class SetTextCommand(val text: String) : ViewCommand<NewsView>("setText", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.setText(text)
        }
    }

    /**
     * Both showToast overloads share the tag "showToast"; the 1 in ShowToast1Command only keeps
     * the two class names apart.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<NewsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<NewsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * If no view is attached, back waits in the queue, runs once on the next attach and is then
     * removed.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.back() }

        viewCommands.afterApply(command)
    }

    inner class BackCommand : ViewCommand<NewsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.back()
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveBalanceToViewModel(balance) }

        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<NewsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveCardMaskToViewModel(cardMask) }

        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<NewsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * In this overload iconRes comes before buttonText, the reverse of showTitleAlertDialog; the
     * command constructor mirrors each order, so a reorder must change the method, the command and
     * the apply call together. Null arguments are stored and forwarded unchanged.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(title, message, iconRes, buttonText) }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<NewsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    /**
     * Unlike showAlertDialog, message is non-null here, while buttonText and iconRes stay
     * optional.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(title, message, buttonText, iconRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) : ViewCommand<NewsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * Resource-id twin of the string overload, sharing its tag; only buttonRes and iconRes may be
     * null.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonRes: Int?, val iconRes: Int?) : ViewCommand<NewsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    /**
     * Resource-id form where messageRes, buttonRes and iconRes may all be null, matching the
     * nullable fields of ShowAlertDialog1Command.
     */
    override fun showAlertDialog(titleRes: Int, messageRes: Int?, buttonRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(titleRes, messageRes, buttonRes, iconRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val buttonRes: Int?, val iconRes: Int?) : ViewCommand<NewsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    /**
     * The block lambda is stored in the command, so a call queued while detached runs the same
     * block against a ParametersBuilder when it is replayed.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(name, block) }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val name: String, val block: (ParametersBuilder) -> Unit) : ViewCommand<NewsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.logEvent(name, block)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logTicketPrice(price) }

        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<NewsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Each call queues its own one-shot command, so calls with 1 and then 2 while detached are
     * applied as 1, then 2, on the next attach.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.incrementCartItemsCount(count) }

        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<NewsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * With AddToEndStrategy, afterApply keeps the command in the queue, so initTexts runs again on
     * every later attach. Each call also adds another copy, so two calls mean two runs per
     * reattach.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTexts() }

        viewCommands.afterApply(command)
    }

    inner class InitTextsCommand : ViewCommand<NewsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.initTexts()
        }
    }

    /**
     * Like the other one-shot commands, this dialog request is held while detached and shown on
     * exactly one later attach.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSessionHasEndedDialog() }

        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<NewsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openHome() }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand : ViewCommand<NewsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.openHome()
        }
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.notifyMainActivityAboutAuth() }

        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<NewsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

}
