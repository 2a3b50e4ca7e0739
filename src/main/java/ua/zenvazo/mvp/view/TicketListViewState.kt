/*
 * Records and forwards every TicketListView call, including those inherited from BaseView, so
 * callers can address a screen that may be detached. Each call wraps its arguments in an inner
 * command, hands it to viewCommands.beforeApply so its strategy can queue it, calls the same
 * method on each attached view, then calls afterApply so the strategy can drop or keep it. With no
 * view attached, the command stays queued, and Moxy replays it through the command's apply when a
 * view attaches. Every command uses the one-execution strategy except showTickets, which keeps
 * only the latest list, and initTexts, which keeps every call.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.TicketEntity

/**
 * Implements the view interface itself, so whoever holds it can call view methods directly; every
 * override below follows the same queue, forward, settle sequence, and a new method on the
 * interface needs a matching command and override here.
 */
class `TicketListView$$State` : MvpViewState<TicketListView>(), TicketListView {
    /**
     * Uses AddToEndSingleStrategy, so the queue holds at most one showTickets entry: after
     * showTickets(a) and then showTickets(b) with no view attached, only b is replayed on attach.
     */
    inner class ShowTicketsCommand(val data: List<TicketEntity>) :
        ViewCommand<TicketListView>(
            "showTickets", AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called only when Moxy replays the queue to a view that attaches later; live calls go
         * through the loop in the override instead.
         */
        override fun apply(mvpView: TicketListView) {
            mvpView.showTickets(
                data
            )
        }
    }


    /**
     * The list reference is stored as it is, so a replayed command passes the same list object the
     * caller supplied.
     */
    override fun showTickets(data: List<TicketEntity>) {
        val command = ShowTicketsCommand(data)
        // Must run before the hasNotView check so the command is queued even when nothing is
        // attached; otherwise a detached screen would lose this call.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays in the queue until a
        // view attaches and receives it once.
        if (hasNotView()) return

        // More than one view can be attached at a time, and each one gets the call directly.
        for (view in views) {
            view!!.showTickets(data)
        }

        // For AddToEndSingleStrategy this leaves the command queued, so a view that attaches later
        // is shown the same list again.
        viewCommands.afterApply(command)
    }


    /**
     * One-execution: if the call happens while detached, the first view to attach navigates once;
     * after that the command is gone, and later attaches do not navigate again.
     */
    inner class NavigateToMyTicketsCommand(
        val status: String,
        val number: Long
    ) : ViewCommand<TicketListView>(
        "navigateToMyTickets",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.navigateToMyTickets(
                status, number
            )
        }
    }


    override fun navigateToMyTickets(status: String, number: Long) {
        val command = NavigateToMyTicketsCommand(status, number)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.navigateToMyTickets(status, number)
        }

        // Removes the command after the live call so a recreated view does not repeat the
        // navigation.
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, but each call still queues a fresh instance, so two calls made while
     * detached are replayed as two calls.
     */
    inner class ShowLoadMoreEndDataCommand :
        ViewCommand<TicketListView>(
            "showLoadMoreEndData", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showLoadMoreEndData()
        }
    }


    override fun showLoadMoreEndData() {
        val command = ShowLoadMoreEndDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showLoadMoreEndData()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-execution handling as the end-of-data signal: it is delivered once, either live or
     * on the next attach.
     */
    inner class ShowLoadMoreFailCommand :
        ViewCommand<TicketListView>(
            "showLoadMoreFail", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showLoadMoreFail()
        }
    }


    override fun showLoadMoreFail() {
        val command = ShowLoadMoreFailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showLoadMoreFail()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because the strategy is one-execution, a view that attaches after the call was already
     * delivered does not get the last visibility value replayed; it only sees calls still pending
     * in the queue.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TicketListView>(
            "setProgressBarVisibility", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.setProgressBarVisibility(
                isVisible
            )
        }
    }


    /**
     * Example: with no view attached, setProgressBarVisibility(true) then
     * setProgressBarVisibility(false) queues two commands, and both run in that order on attach.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.setProgressBarVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores all three arguments, including the nullable anim, so a replay reproduces the exact
     * call, null included.
     */
    inner class SetAnimatedTicketLoaderVisibilityCommand(
        val isVisible: Boolean,
        val anim: Int?,
        val minProgress: Float
    ) : ViewCommand<TicketListView>(
        "setAnimatedTicketLoaderVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.setAnimatedTicketLoaderVisibility(
                isVisible, anim, minProgress
            )
        }
    }


    /**
     * No default is written here; a caller that omits minProgress gets 0f from the interface
     * declaration before this override runs.
     */
    override fun setAnimatedTicketLoaderVisibility(
        isVisible: Boolean,
        anim: Int?,
        minProgress: Float
    ) {
        // The arguments are captured as they are at call time; a later replay does not read fresh
        // values.
        val command =
            SetAnimatedTicketLoaderVisibilityCommand(isVisible, anim, minProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.setAnimatedTicketLoaderVisibility(isVisible, anim, minProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the four arguments of openTicketWinDialog; the separate showWinTicketDialog command
     * additionally carries isBalanceMethodEnabled.
     */
    inner class OpenTicketWinDialogCommand(
        val prize: Float,
        val ticketNumber: String,
        val lotteryName: String,
        val isInfinityLottery: Boolean
    ) : ViewCommand<TicketListView>(
        "openTicketWinDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.openTicketWinDialog(
                prize, ticketNumber, lotteryName, isInfinityLottery
            )
        }
    }


    /**
     * A dialog requested while detached is shown once on the next attach and is not shown again by
     * later reattachments.
     */
    override fun openTicketWinDialog(
        prize: Float,
        ticketNumber: String,
        lotteryName: String,
        isInfinityLottery: Boolean
    ) {
        val command = OpenTicketWinDialogCommand(
            prize,
            ticketNumber,
            lotteryName,
            isInfinityLottery
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.openTicketWinDialog(
                prize, ticketNumber, lotteryName, isInfinityLottery
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is captured at call time, so a replayed command passes that same index even if
     * the list changed in between.
     */
    inner class UpdateTicketCommand(val position: Int) :
        ViewCommand<TicketListView>(
            "updateTicket", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.updateTicket(
                position
            )
        }
    }


    override fun updateTicket(position: Int) {
        val command = UpdateTicketCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.updateTicket(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments, so a replay simply asks the view to show the lose dialog once.
     */
    inner class ShowLoseTicketDialogCommand :
        ViewCommand<TicketListView>(
            "showLoseTicketDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showLoseTicketDialog()
        }
    }


    override fun showLoseTicketDialog() {
        val command = ShowLoseTicketDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showLoseTicketDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Five captured arguments are replayed in the same order as the interface signature: prize,
     * ticketNumber, isBalanceMethodEnabled, lotteryName, isInfinityLottery.
     */
    inner class ShowWinTicketDialogCommand(
        val prize: Float,
        val ticketNumber: String,
        val isBalanceMethodEnabled: Boolean,
        val lotteryName: String,
        val isInfinityLottery: Boolean
    ) : ViewCommand<TicketListView>(
        "showWinTicketDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showWinTicketDialog(
                prize, ticketNumber, isBalanceMethodEnabled, lotteryName, isInfinityLottery
            )
        }
    }


    override fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean
    ) {
        // All five values are fixed into the command here, before any view is checked.
        val command = ShowWinTicketDialogCommand(
            prize, ticketNumber, isBalanceMethodEnabled, lotteryName, isInfinityLottery
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showWinTicketDialog(
                prize,
                ticketNumber,
                isBalanceMethodEnabled,
                lotteryName,
                isInfinityLottery
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like updateTicket, it keeps the index given at call time; two removals queued while detached
     * are replayed in call order.
     */
    inner class RemoveTicketFromListCommand(val position: Int) :
        ViewCommand<TicketListView>(
            "removeTicketFromList", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.removeTicketFromList(
                position
            )
        }
    }


    override fun removeTicketFromList(position: Int) {
        val command = RemoveTicketFromListCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.removeTicketFromList(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showToast comes from BaseView rather than the ticket list interface, yet it is queued and
     * replayed here like the others.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<TicketListView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showToast(
                message
            )
        }
    }


    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Handles the resource-id overload of showToast; it has its own command class but keeps the
     * same showToast tag as the string version.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<TicketListView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showToast(
                messageRes
            )
        }
    }


    /**
     * Each overload builds its own command type, so a replay calls the matching overload with the
     * stored id or string.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited navigation call; one-execution, so a back request made while detached pops the
     * screen once when a view attaches.
     */
    inner class BackCommand :
        ViewCommand<TicketListView>(
            "back", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.back()
        }
    }


    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.back()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited from BaseView; the balance string is kept until delivered once, live or on the
     * next attach.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<TicketListView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.saveBalanceToViewModel(
                balance
            )
        }
    }


    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-time handling as the balance command, for the card mask string.
     */
    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<TicketListView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.saveCardMaskToViewModel(
                cardMask
            )
        }
    }


    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Title is required while message, icon and button text may be null; the nulls are stored and
     * replayed unchanged.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<TicketListView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showAlertDialog(
                title, message, iconRes, buttonText
            )
        }
    }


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
            view!!.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String overload of showTitleAlertDialog with a required subtitle; shares its tag with the
     * resource-id overload below.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val subtitle: String,
        val message: String?,
        val iconRes: Int?
    ) : ViewCommand<TicketListView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showTitleAlertDialog(
                title, subtitle, message, iconRes
            )
        }
    }


    override fun showTitleAlertDialog(
        title: String,
        subtitle: String,
        message: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, subtitle, message, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showTitleAlertDialog(title, subtitle, message, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showTitleAlertDialog; titleRes and messageRes are required, while
     * icon and button may be null.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int, val messageRes: Int,
        val iconRes: Int?,
        val buttonRes: Int?
    ) : ViewCommand<TicketListView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showTitleAlertDialog(
                titleRes, messageRes, iconRes, buttonRes
            )
        }
    }


    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        iconRes: Int?,
        buttonRes: Int?
    ) {
        val command =
            ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showAlertDialog; its argument order is title, icon, message, button,
     * unlike the string overload's title, message, icon, button, and apply keeps that order.
     */
    inner class ShowAlertDialog1Command(
        val titleRes: Int, val iconRes: Int?,
        val messageRes: Int?,
        val buttonRes: Int?
    ) : ViewCommand<TicketListView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.showAlertDialog(
                titleRes, iconRes, messageRes, buttonRes
            )
        }
    }


    override fun showAlertDialog(
        titleRes: Int,
        iconRes: Int?,
        messageRes: Int?,
        buttonRes: Int?
    ) {
        val command = ShowAlertDialog1Command(titleRes, iconRes, messageRes, buttonRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showAlertDialog(titleRes, iconRes, messageRes, buttonRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the params lambda without running it; the lambda runs only inside the view's
     * logEvent, so any values it captures are read at that moment.
     */
    inner class LogEventCommand(
        val name: String, val params: (ParametersBuilder) -> Unit
    ) : ViewCommand<TicketListView>(
        "logEvent", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.logEvent(
                name, params
            )
        }
    }


    override fun logEvent(name: String, params: (ParametersBuilder) -> Unit) {
        // A detached screen still gets the event once it attaches, because the command stays
        // queued until a view receives it.
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.logEvent(name, params)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited analytics call with a single integer price, delivered once.
     */
    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<TicketListView>(
            "logTicketPrice", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.logTicketPrice(
                price
            )
        }
    }


    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The count is handed to the view as given; because the command is removed after delivery,
     * reattaching a view does not apply the same increment twice.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<TicketListView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.incrementCartItemsCount(
                count
            )
        }
    }


    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndStrategy, which keeps every call in the queue: after two initTexts calls, each
     * later attach runs initTexts twice.
     */
    inner class InitTextsCommand :
        ViewCommand<TicketListView>(
            "initTexts", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.initTexts()
        }
    }


    /**
     * Unlike the one-execution commands, this one stays queued after delivery, so every newly
     * attached view sets up its texts.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.initTexts()
        }

        // For AddToEndStrategy this leaves the command in place, so the queue gains one entry per
        // call.
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the session-ended dialog is shown once, even if it was requested while no
     * view was attached.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<TicketListView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.openSessionHasEndedDialog()
        }
    }


    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation to home is delivered once; a view that attaches after delivery does not navigate
     * again.
     */
    inner class OpenHomeCommand :
        ViewCommand<TicketListView>(
            "openHome", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.openHome()
        }
    }


    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.openHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once to the attached views, or held until the next attach if none is present.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<TicketListView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TicketListView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }


    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.notifyMainActivityAboutAuth()
        }

        // Removes the delivered command so this notification is not replayed to a later view.
        viewCommands.afterApply(command)
    }
}
