/*
 * Sits between a presenter and its attached BaseView instances. It wraps each BaseView call in a
 * command object, runs it through the view state's command queue, and then forwards the call to
 * every attached view. Every method follows the same order. First, beforeApply lets the command's
 * strategy record it. Next, the method returns early when no view is attached, which leaves the
 * command queued. Last, afterApply runs only after all views have received the call. Each inner
 * command class keeps the call's arguments so that apply can replay them when Moxy restores state
 * to a view.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements BaseView itself, so a presenter calls these methods directly. The views and
 * viewCommands properties used below are inherited from MvpViewState.
 */
class `BaseView$$State` : MvpViewState<BaseView>(), BaseView {
    override fun showToast(text: String) {
        val command = ShowToastCommand(text)
        // This must come before the view check. OneExecutionStateStrategy appends the command to
        // the queue here, so a toast sent while no view is attached is kept and delivered once a
        // view attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and afterApply is skipped. The command
        // stays queued until a view attaches.
        if (hasNotView()) return

        // Each attached view gets the same call, so with two views attached the toast is shown
        // twice, once by each view.
        views.forEach { it.showToast(text) }
        // For OneExecutionStateStrategy this removes the command from the queue, so a view that
        // attaches later does not get this toast again.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the text so the call can be replayed. The string given to ViewCommand is the method
     * name and serves as the command's tag.
     */
    inner class ShowToastCommand(val text: String) :
        ViewCommand<BaseView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showToast(text)
        }
    }

    override fun showToast(stringRes: Int) {
        val command = ShowToast1Command(stringRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(stringRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same "showToast" tag as ShowToastCommand. Because stringRes is an Int, apply
     * resolves to the Int overload of showToast.
     */
    inner class ShowToast1Command(val stringRes: Int) :
        ViewCommand<BaseView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showToast(stringRes)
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
     * Carries no arguments. A back call made while no view is attached is queued and runs when a
     * view attaches.
     */
    inner class BackCommand : ViewCommand<BaseView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.back()
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // As with the toast, a balance sent while detached is delivered on attach and then dropped
        // from the queue.
        views.forEach { it.saveBalanceToViewModel(balance) }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<BaseView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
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

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<BaseView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Kotlin overrides inherit the interface's null defaults, so callers may leave out the last
     * three arguments here as well. Nulls are passed to the view unchanged.
     */
    override fun showAlertDialog(
        text: String,
        buttonLabel: String?,
        requestCode: Int?,
        buttonOkLabel: String?
    ) {
        val command = ShowAlertDialogCommand(text, buttonLabel, requestCode, buttonOkLabel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(text, buttonLabel, requestCode, buttonOkLabel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps all four arguments, nulls included, so a replay gives the view exactly the values of
     * the original call.
     */
    inner class ShowAlertDialogCommand(
        val text: String,
        val buttonLabel: String?,
        val requestCode: Int?,
        val buttonOkLabel: String?
    ) : ViewCommand<BaseView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showAlertDialog(text, buttonLabel, requestCode, buttonOkLabel)
        }
    }

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonLabel: String?,
        requestCode: Int?
    ) {
        // Title and message are required Strings. Only the button label and request code may be
        // null.
        val command = ShowTitleAlertDialogCommand(title, message, buttonLabel, requestCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitleAlertDialog(title, message, buttonLabel, requestCode)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonLabel: String?,
        val requestCode: Int?
    ) : ViewCommand<BaseView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showTitleAlertDialog(title, message, buttonLabel, requestCode)
        }
    }

    /**
     * This Int overload mirrors the String one. The stored command gives the view the same Int
     * values on replay.
     */
    override fun showTitleAlertDialog(
        title: Int,
        message: Int,
        buttonLabel: Int?,
        requestCode: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(title, message, buttonLabel, requestCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitleAlertDialog(title, message, buttonLabel, requestCode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same "showTitleAlertDialog" tag as the String version. Only the parameter types
     * separate the two commands.
     */
    inner class ShowTitleAlertDialog1Command(
        val title: Int,
        val message: Int,
        val buttonLabel: Int?,
        val requestCode: Int?
    ) : ViewCommand<BaseView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showTitleAlertDialog(title, message, buttonLabel, requestCode)
        }
    }

    override fun showAlertDialog(
        stringResId: Int,
        buttonLabelResId: Int?,
        requestCode: Int?,
        buttonOkLabelResId: Int?
    ) {
        // The arguments are passed in the same order as the interface method, and apply repeats
        // that order when it forwards them.
        val command = ShowAlertDialog1Command(
            stringResId,
            buttonLabelResId,
            requestCode,
            buttonOkLabelResId
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(stringResId, buttonLabelResId, requestCode, buttonOkLabelResId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val stringResId: Int,
        val buttonLabelResId: Int?,
        val requestCode: Int?,
        val buttonOkLabelResId: Int?
    ) : ViewCommand<BaseView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showAlertDialog(stringResId, buttonLabelResId, requestCode, buttonOkLabelResId)
        }
    }

    /**
     * The block is not run here. It is stored as it is, so a queued event hands the same lambda,
     * with everything it captured, to the view on replay.
     */
    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(eventName, block) }
        viewCommands.afterApply(command)
    }

    /**
     * The block field holds a receiver lambda on ParametersBuilder. The view that calls logEvent
     * supplies the builder it runs against.
     */
    inner class LogEventCommand(
        val eventName: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<BaseView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.logEvent(eventName, block)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // With no view attached, the price waits in the queue and is logged once, by the first
        // view to attach.
        views.forEach { it.logTicketPrice(price) }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<BaseView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Being OneExecution, an increment sent while detached is neither lost nor repeated. For
     * example, a queued increment of 1 is applied once on attach and then removed.
     */
    override fun incrementCartItemsCount(incrementValue: Int) {
        val command = IncrementCartItemsCountCommand(incrementValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Each attached view receives the same incrementValue, so with two views attached both get
        // the increment.
        views.forEach { it.incrementCartItemsCount(incrementValue) }
        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(val incrementValue: Int) :
        ViewCommand<BaseView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.incrementCartItemsCount(incrementValue)
        }
    }

    /**
     * Uses AddToEndStrategy, so afterApply leaves the command in the queue and every view that
     * attaches later runs initTexts again. Each call adds another copy, so after three calls a new
     * view receives initTexts three times.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTexts() }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only command here built with AddToEndStrategy. All the others use
     * OneExecutionStateStrategy.
     */
    inner class InitTextsCommand : ViewCommand<BaseView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.initTexts()
        }
    }

    /**
     * A session-ended dialog requested while no view is attached is queued and opened once a view
     * attaches.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSessionHasEndedDialog() }
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<BaseView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Navigation to home follows the same queue-then-deliver rule, so it happens once and is not
     * replayed after delivery.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openHome() }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand : ViewCommand<BaseView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other one-shot commands, it is delivered once to the views attached at that moment,
     * or queued until a view attaches.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.notifyMainActivityAboutAuth() }
        // This final afterApply clears the command, so a view attaching later does not get this
        // notification again.
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<BaseView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
