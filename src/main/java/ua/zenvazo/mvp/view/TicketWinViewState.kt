/*
 * Queues every call made on TicketWinView as a command object and forwards it to each attached
 * view, so a view that attaches later can be brought up to date by replaying what it missed. Each
 * override follows the same order: build the command, hand it to viewCommands.beforeApply, stop
 * early if no view is attached, call the method on every view in views, then hand the command to
 * viewCommands.afterApply. The strategy class named in each command's constructor decides what the
 * queue keeps. Most commands use OneExecutionStateStrategy; setPrizeAmount uses
 * AddToEndSingleStrategy and initTexts uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import androidx.annotation.StringRes
import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements TicketWinView itself, so callers can invoke view methods on this object at any time,
 * even while no real view exists.
 */
class `TicketWinView$$State` : MvpViewState<TicketWinView>(), TicketWinView {
    override fun setPrizeAmount(prize: String) {
        val command = SetPrizeAmountCommand(prize)
        // beforeApply must run before the view check. Under AddToEndSingleStrategy it first
        // removes any queued command tagged "setPrizeAmount" and then adds this one. If
        // setPrizeAmount("10") and then setPrizeAmount("25") arrive while detached, only the "25"
        // command is left to replay.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and afterApply is skipped. That is how a
        // OneExecution command that nobody has seen yet survives until a view attaches.
        if (hasNotView()) return

        for (view in views) view.setPrizeAmount(prize)

        // afterApply runs only after every attached view has received the call. Under
        // OneExecutionStateStrategy this drops the command, so it is not replayed on the next
        // attach. Under AddToEndSingle the command stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * A Boolean toggle queued as one-shot: once a view has applied it, a view that reattaches
     * later does not receive the last enabled state again.
     */
    override fun setGetMoneyButtonEnabled(isEnabled: Boolean) {
        val command = SetGetMoneyButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setGetMoneyButtonEnabled(isEnabled)

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the prize text inside the command, so a dialog requested while detached opens with
     * that same text once a view attaches.
     */
    override fun openTakeMoneyDialog(prize: String) {
        val command = OpenTakeMoneyDialogCommand(prize)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openTakeMoneyDialog(prize)

        viewCommands.afterApply(command)
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setProgressBarVisibility(isVisible)

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so every call creates a separate command. Two calls made while detached
     * are both queued and both replayed.
     */
    override fun notifyWinPaid() {
        val command = NotifyWinPaidCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.notifyWinPaid()

        viewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads build different command classes but share the tag "showToast".
     * That tag only matters to strategies that match by tag, and both of these are one-shot.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showToast(message)

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id variant is wrapped in ShowToast1Command. The trailing 1 keeps its class name
     * apart from the String variant's command.
     */
    override fun showToast(resId: Int) {
        val command = ShowToast1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showToast(resId)

        viewCommands.afterApply(command)
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.back()

        viewCommands.afterApply(command)
    }

    /**
     * The balance string travels through the queue unchanged. A call made while detached reaches
     * the view only when it attaches and the queue is replayed.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.saveBalanceToViewModel(balance)

        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.saveCardMaskToViewModel(cardMask)

        viewCommands.afterApply(command)
    }

    /**
     * Nullable arguments are stored as given, null included, and passed through unchanged on
     * replay.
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

        for (view in views) view.showAlertDialog(title, message, iconRes, buttonText)

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showTitleAlertDialog(title, message, buttonText, iconRes)

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int?,
        @StringRes negativeRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, positiveRes, negativeRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showTitleAlertDialog(
            titleRes,
            messageRes,
            positiveRes,
            negativeRes
        )

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        @StringRes titleRes: Int,
        @StringRes positiveRes: Int?,
        @StringRes negativeRes: Int?,
        @StringRes neutralRes: Int?
    ) {
        val command = ShowAlertDialog1Command(titleRes, positiveRes, negativeRes, neutralRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showAlertDialog(
            titleRes,
            positiveRes,
            negativeRes,
            neutralRes
        )

        viewCommands.afterApply(command)
    }

    /**
     * The params builder lambda is stored, not run here. Each view that receives the command, at
     * once or on replay, invokes it when its own logEvent builds the parameters.
     */
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.logEvent(name, params)

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.logTicketPrice(price)

        viewCommands.afterApply(command)
    }

    /**
     * The count is carried as passed. Applying the command is the view's increment, so if it is
     * replayed to a view that has not yet received it, that view increments once.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.incrementCartItemsCount(count)

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, unlike the one-shot commands around it. Every call appends another
     * InitTextsCommand that afterApply does not remove. After three calls, a newly attached view
     * runs initTexts three times.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.initTexts()

        viewCommands.afterApply(command)
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openSessionHasEndedDialog()

        viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openHome()

        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.notifyMainActivityAboutAuth()

        viewCommands.afterApply(command)
    }

    /**
     * The constructor's first argument is the tag that tag-matching strategies compare against.
     * Here the tag lets AddToEndSingleStrategy find and replace the previous prize command.
     */
    inner class SetPrizeAmountCommand(val prize: String) :
        ViewCommand<TicketWinView>("setPrizeAmount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.setPrizeAmount(prize)
        }
    }

    /**
     * Each command stores its arguments as vals, and apply repeats the original call on whichever
     * view it is given. This is what makes replay give the same result as a live call.
     */
    inner class SetGetMoneyButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<TicketWinView>(
            "setGetMoneyButtonEnabled",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.setGetMoneyButtonEnabled(isEnabled)
        }
    }

    inner class OpenTakeMoneyDialogCommand(val prize: String) :
        ViewCommand<TicketWinView>("openTakeMoneyDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.openTakeMoneyDialog(prize)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TicketWinView>(
            "setProgressBarVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    inner class NotifyWinPaidCommand :
        ViewCommand<TicketWinView>("notifyWinPaid", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.notifyWinPaid()
        }
    }

    /**
     * The tag matches ShowToast1Command's tag. Removal by OneExecutionStateStrategy works on the
     * specific command instance it was handed, so the shared tag does not cause one toast to
     * remove the other.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<TicketWinView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val resId: Int) :
        ViewCommand<TicketWinView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.showToast(resId)
        }
    }

    inner class BackCommand :
        ViewCommand<TicketWinView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<TicketWinView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<TicketWinView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Field order follows the method's parameter order, with iconRes before buttonText.
     * ShowTitleAlertDialogCommand puts buttonText first, so apply must pass the fields in each
     * command's own order.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) :
        ViewCommand<TicketWinView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) :
        ViewCommand<TicketWinView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val positiveRes: Int?,
        @StringRes val negativeRes: Int?
    ) :
        ViewCommand<TicketWinView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, positiveRes, negativeRes)
        }
    }

    inner class ShowAlertDialog1Command(
        @StringRes val titleRes: Int,
        @StringRes val positiveRes: Int?,
        @StringRes val negativeRes: Int?,
        @StringRes val neutralRes: Int?
    ) :
        ViewCommand<TicketWinView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.showAlertDialog(
                titleRes,
                positiveRes,
                negativeRes,
                neutralRes
            )
        }
    }

    /**
     * Holds a reference to the caller's lambda. If that lambda captures state that changes before
     * a replay, the replayed event is built from the new values.
     */
    inner class LogEventCommand(
        val name: String,
        val params: ParametersBuilder.() -> Unit
    ) :
        ViewCommand<TicketWinView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.logEvent(name, params)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<TicketWinView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<TicketWinView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy's afterApply leaves the command in place. Each InitTextsCommand therefore
     * lives as long as this state object and runs on every reattach.
     */
    inner class InitTextsCommand :
        ViewCommand<TicketWinView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.initTexts()
        }
    }

    /**
     * One-shot like the navigation commands: once applied to an attached view it is gone, so a
     * view recreated later does not reopen the dialog.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<TicketWinView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<TicketWinView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.openHome()
        }
    }

    /**
     * As the last override, it follows the same queue-then-forward path as all the others. If it
     * is called while detached, the notification is delivered only when a view attaches and the
     * queue is replayed.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<TicketWinView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketWinView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
