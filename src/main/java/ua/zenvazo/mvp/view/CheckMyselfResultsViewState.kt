/*
 * Records each call to the results screen as a ViewCommand and forwards it to every attached view,
 * so a presenter can call the view whether or not one is attached. Every override follows the same
 * order: build the command, hand it to viewCommands.beforeApply, stop if no view is attached, call
 * each view directly, then call viewCommands.afterApply. The strategy class given to each command
 * decides what the queue keeps: OneExecutionStateStrategy keeps a command only until afterApply
 * runs, AddToEndSingleStrategy keeps only the newest of its class, and AddToEndStrategy keeps
 * every call. The queued commands are what Moxy replays when a view attaches.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem

/**
 * Serves both as the view the presenter talks to and as the keeper of the command queue in
 * viewCommands, which every override below shares; views holds the views attached at the moment.
 */
class `CheckMyselfResultsView$$State` : MvpViewState<CheckMyselfResultsView>(), CheckMyselfResultsView {
    /**
     * Holds the arguments so the call can be replayed later through apply on a view that attaches
     * after the call was made.
     */
    inner class ShowMyCombinationCommand(val numbers: List<BallCombinationItem>) : ViewCommand<CheckMyselfResultsView>("showMyCombination", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showMyCombination(numbers)
        }
    }

    override fun showMyCombination(numbers: List<BallCombinationItem>) {
        val command = ShowMyCombinationCommand(numbers)
        // Registering before the attach check is what lets a call made while detached survive: for
        // a one-execution command beforeApply adds it to the queue, and only afterApply takes it
        // out again.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is applied on the next
        // attach instead.
        if (hasNotView()) return

        // More than one view can be attached, and each receives the same list reference.
        for (view in views) {
            view.showMyCombination(numbers)
        }

        // Removes the one-execution command from the queue now that it has reached the views; if a
        // view call above throws, this line is not reached and the command stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier SetResultListCommand from the queue and appends
     * this one, and afterApply leaves it in place, so the newest list is replayed on every attach.
     * Example while detached: setResultList(A), addToResultList(C), setResultList(B) leaves the
     * queue as C then B, so on attach C is added before B is set.
     */
    inner class SetResultListCommand(val items: List<CheckMyselfResultListItem>) : ViewCommand<CheckMyselfResultsView>("setResultList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.setResultList(items)
        }
    }

    override fun setResultList(items: List<CheckMyselfResultListItem>) {
        val command = SetResultListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setResultList(items)
        }

        // Unlike the one-execution overrides, this afterApply does not dequeue anything; the
        // command stays until a later setResultList replaces it.
        viewCommands.afterApply(command)
    }

    /**
     * Because it is one-execution, items appended while a view was attached are not replayed when
     * a view reattaches; only the last set list is.
     */
    inner class AddToResultListCommand(val items: List<CheckMyselfResultListItem>) : ViewCommand<CheckMyselfResultsView>("addToResultList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.addToResultList(items)
        }
    }

    override fun addToResultList(items: List<CheckMyselfResultListItem>) {
        val command = AddToResultListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addToResultList(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, yet each call creates a new command, so two calls while detached queue two
     * commands and the view runs initResultListMoreBtn twice on attach.
     */
    inner class InitResultListMoreBtnCommand : ViewCommand<CheckMyselfResultsView>("initResultListMoreBtn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.initResultListMoreBtn()
        }
    }

    override fun initResultListMoreBtn() {
        val command = InitResultListMoreBtnCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initResultListMoreBtn()
        }

        viewCommands.afterApply(command)
    }

    inner class HideFooterCommand : ViewCommand<CheckMyselfResultsView>("hideFooter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.hideFooter()
        }
    }

    override fun hideFooter() {
        val command = HideFooterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideFooter()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showToast" with ShowToast1Command, but OneExecutionStateStrategy does not
     * look at tags, so the two overloads queue and run independently.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<CheckMyselfResultsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showToast; the id is passed through unchanged.
     */
    inner class ShowToast1Command(val messageId: Int) : ViewCommand<CheckMyselfResultsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showToast(messageId)
        }
    }

    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class BackCommand : ViewCommand<CheckMyselfResultsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.back()
        }
    }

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
     * Stores the balance string exactly as given and forwards it; nothing here parses or checks
     * it.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<CheckMyselfResultsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<CheckMyselfResultsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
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
     * String overload; message, iconRes and buttonText may be null and are forwarded as null,
     * since no default is applied here.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<CheckMyselfResultsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the same tag as ShowTitleAlertDialog1Command; the two are separate classes so that
     * apply calls the matching overload, String texts here and Int ids there.
     */
    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val positiveText: String?, val iconRes: Int?) : ViewCommand<CheckMyselfResultsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showTitleAlertDialog(title, message, positiveText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, positiveText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, positiveText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, positiveText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload; titleRes and messageRes are required, while positiveTextRes and iconRes may be
     * null.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val positiveTextRes: Int?, val iconRes: Int?) : ViewCommand<CheckMyselfResultsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, positiveTextRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, positiveTextRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, positiveTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, positiveTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showAlertDialog; here only titleRes is required, and every other argument is
     * forwarded even when null.
     */
    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<CheckMyselfResultsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the params lambda without running it. The lambda runs only if the receiving view
     * invokes it, so anything it captures stays reachable for as long as the command is queued.
     */
    inner class LogEventCommand(val name: String, val params: (ParametersBuilder) -> Unit) : ViewCommand<CheckMyselfResultsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.logEvent(name, params)
        }
    }

    override fun logEvent(name: String, params: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, params)
        }

        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<CheckMyselfResultsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.logTicketPrice(price)
        }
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
     * One-execution, so calls made while detached are not merged: increments of 1 and then 2 reach
     * the view on attach as two separate calls in that order.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<CheckMyselfResultsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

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
     * AddToEndStrategy appends every call and never removes it, because afterApply does nothing
     * for this strategy. Three initTexts calls leave three queued commands, and every attach
     * replays all three.
     */
    inner class InitTextsCommand : ViewCommand<CheckMyselfResultsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.initTexts()
        }
    }

    /**
     * Because the command stays queued, initTexts reaches the attached views now and again on
     * every later attach.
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
     * A call made while no view is attached runs once on the next attach; during that replay
     * afterApply removes it, so later attaches do not repeat the dialog.
     */
    inner class OpenSessionHasEndedDialogCommand : ViewCommand<CheckMyselfResultsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand : ViewCommand<CheckMyselfResultsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.openHome()
        }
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

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<CheckMyselfResultsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckMyselfResultsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Follows the same one-execution order as the overrides above, so a call made while detached
     * is delivered to the first view that attaches and is then dropped.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }
}
