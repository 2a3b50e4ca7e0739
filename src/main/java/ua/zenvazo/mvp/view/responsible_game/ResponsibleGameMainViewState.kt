/*
 * Moxy view state for the responsible game screen: callers invoke these overrides in place of the
 * view, and each call is wrapped in a command, passed to the queue through beforeApply, forwarded
 * to every attached view, then passed to afterApply. When no view is attached, the method returns
 * after beforeApply, so the command stays queued and is replayed when a view attaches. Every
 * command except InitTextsCommand uses OneExecutionStateStrategy, so it is dropped once applied.
 * InitTextsCommand uses AddToEndStrategy and stays queued for later attaches. Each inner command
 * class only stores its arguments and calls the matching view method in apply.
 */
package ua.zenvazo.mvp.view.responsible_game

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so code holding this object calls the same methods as on
 * the real view; the views collection and the viewCommands queue come from MvpViewState.
 */
open class `ResponsibleGameMainView$$State` : MvpViewState<ResponsibleGameMainView>(),
    ResponsibleGameMainView {
    /**
     * The command is built and handed to beforeApply before the view check, so the message is
     * recorded even when nothing is attached; a toast requested while detached is shown once on
     * the next attach.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, and that is what keeps the command queued until a view
        // attaches.
        if (hasNotView()) return

        // Attached views get the call directly; the queue itself is not replayed here, only
        // updated by beforeApply and afterApply.
        for (view in views) {
            view.showToast(message)
        }
        // afterApply lets the one-execution strategy remove the command now that every attached
        // view has run it, so a later attach does not show the same toast again.
        viewCommands.afterApply(command)
    }

    /**
     * Same flow for the resource-id overload; its command is a separate class with the same
     * showToast tag, so apply reaches the Int overload.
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
     * Back navigation is queued like the rest, so a back requested while no view is attached is
     * performed by the first view that attaches, and only once.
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

    /**
     * Values pass through unchanged; several calls made while detached are each queued and
     * replayed in call order, so the view receives every value, the last one last.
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
     * The dialog overloads differ in taking strings or resource ids and in which arguments may be
     * null; nulls are stored in the command as given and handed to the view unchanged.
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
     * This method takes buttonText before iconRes, the reverse of showAlertDialog, and the command
     * constructor follows the same order.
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
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        titleRes: Int,
        messageRes: Int?,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The lambda is stored in the command, not run here; if no view is attached it runs later
     * inside the attaching view's logEvent, reading whatever its captured variables hold at that
     * moment.
     */
    override fun logEvent(event: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(event, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(event, block)
        }
        viewCommands.afterApply(command)
    }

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
     * Calls made while detached are queued separately, not summed: incrementCartItemsCount(1) then
     * incrementCartItemsCount(2) replay on attach as two calls, 1 then 2, and each is removed
     * after it runs.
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
     * Unlike the other methods, this command stays in the queue after it runs, so every view that
     * attaches later also receives initTexts; each call adds another queued copy, so two calls
     * mean two replays on each attach.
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
     * Session end, home navigation and the auth notice are one-shot: a request made while detached
     * reaches only the next attaching view, then is removed.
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
     * Commands hold the call arguments so the queue can replay them later; as inner classes, each
     * also keeps a reference to this view state.
     */
    open inner class ShowToastCommand internal constructor(val message: String) :
        ViewCommand<ResponsibleGameMainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Stores the resource id rather than a resolved string, so the view does the lookup when the
     * command is applied.
     */
    open inner class ShowToast1Command internal constructor(val messageRes: Int) :
        ViewCommand<ResponsibleGameMainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.showToast(messageRes)
        }
    }

    open inner class BackCommand internal constructor() : ViewCommand<ResponsibleGameMainView>(
        "back",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.back()
        }
    }

    open inner class SaveBalanceToViewModelCommand internal constructor(val balance: String) :
        ViewCommand<ResponsibleGameMainView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    open inner class SaveCardMaskToViewModelCommand internal constructor(val cardMask: String) :
        ViewCommand<ResponsibleGameMainView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Field order matches the method's parameters, with iconRes before buttonText, and apply
     * passes them back in that order.
     */
    open inner class ShowAlertDialogCommand internal constructor(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<ResponsibleGameMainView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    /**
     * Here buttonText comes before iconRes, the reverse of ShowAlertDialogCommand; keep the
     * constructor, apply and the method in step when changing any of them.
     */
    open inner class ShowTitleAlertDialogCommand internal constructor(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<ResponsibleGameMainView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    open inner class ShowTitleAlertDialog1Command internal constructor(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<ResponsibleGameMainView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    open inner class ShowAlertDialog1Command internal constructor(
        val titleRes: Int,
        val messageRes: Int?,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<ResponsibleGameMainView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * Keeps the builder lambda itself; apply hands it to the view's logEvent, so the block runs
     * inside the view, possibly long after it was created.
     */
    open inner class LogEventCommand internal constructor(val event: String, val block: ParametersBuilder.() -> Unit) :
        ViewCommand<ResponsibleGameMainView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.logEvent(event, block)
        }
    }

    open inner class LogTicketPriceCommand internal constructor(val price: Int) :
        ViewCommand<ResponsibleGameMainView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * The count is kept as given and passed on as is, so replay repeats exactly the increments
     * that were requested.
     */
    open inner class IncrementCartItemsCountCommand internal constructor(val count: Int) :
        ViewCommand<ResponsibleGameMainView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The only command using AddToEndStrategy; afterApply never removes it, so apply runs again on
     * every later attach.
     */
    open inner class InitTextsCommand internal constructor() : ViewCommand<ResponsibleGameMainView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.initTexts()
        }
    }

    open inner class OpenSessionHasEndedDialogCommand internal constructor() : ViewCommand<ResponsibleGameMainView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    open inner class OpenHomeCommand internal constructor() : ViewCommand<ResponsibleGameMainView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.openHome()
        }
    }

    /**
     * apply only forwards the call; whatever the notice triggers is left to the view's own
     * implementation.
     */
    open inner class NotifyMainActivityAboutAuthCommand internal constructor() :
        ViewCommand<ResponsibleGameMainView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ResponsibleGameMainView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
