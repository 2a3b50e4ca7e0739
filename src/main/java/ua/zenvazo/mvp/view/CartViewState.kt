/*
 * Implements CartView by turning each call into a command object that Moxy's queue records, then
 * forwarding the call to every attached view. Each method first calls beforeApply, so the
 * command's strategy can add it to the queue or replace queued commands. If no view is attached
 * the method stops there, and the queued command is replayed when a view attaches. Otherwise each
 * view is called directly, and then afterApply runs, which lets OneExecution drop the command once
 * it is delivered. The overrides beyond CartView's own methods come from BaseView, which CartView
 * extends.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.api.response.OrderTicket

// The class name is the one Moxy resolves the view state by.
class `CartView$$State` : MvpViewState<CartView>(), CartView {
     /**
      * AddToEnd removes nothing, so after setTicketCount(2) and setTicketCount(3) a view attached
      * later is given 2 and then 3, ending on 3.
      */
     override fun setTicketCount(count: Int) {
        val command = SetTicketCountCommand(count)
        // beforeApply runs before the view check, so the command is queued even when no view can
        // receive it yet.
        viewCommands.beforeApply(command)

        // The early return also skips afterApply, so whatever the strategy queued stays there for
        // the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same count, and afterApply then runs once for the whole
        // call, not once per view.
        for (view in views) {
            view.setTicketCount(count)
        }

        viewCommands.afterApply(command)
    }

     /**
      * The command stores the very list object passed in, so a replay gives views that list as it
      * stands at replay time.
      */
     override fun showTickets(data: ArrayList<OrderTicket>) {
        val command = ShowTicketsCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTickets(data)
        }

        viewCommands.afterApply(command)
    }

     /**
      * The string is forwarded unchanged, and every call is kept and replayed in order under
      * AddToEnd.
      */
     override fun setAmount(amount: String) {
        val command = SetAmountCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAmount(amount)
        }

        viewCommands.afterApply(command)
    }

     /**
      * A URL sent while no view is attached waits in the queue, is opened by the next view that
      * attaches, and is then removed.
      */
     override fun openBrowser(url: String) {
        val command = OpenBrowserCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openBrowser(url)
        }

        // afterApply is where OneExecution removes the command, so a later attach does not open
        // the browser a second time.
        viewCommands.afterApply(command)
    }

     /**
      * This overload shares the tag openBrowser with the string form but has its own command
      * class, so each keeps its own argument type.
      */
     override fun openBrowser(form: Form) {
        val command = OpenBrowser1Command(form)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openBrowser(form)
        }

        viewCommands.afterApply(command)
    }

     /**
      * This is AddToEndSingle, so only the latest state is kept and replayed to a view attached
      * after it was delivered.
      */
     override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProgressBarVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Unlike the progress bar, this call uses AddToEnd, so every true and false sent is replayed
      * in order and the last one decides what a late view shows.
      */
     override fun setEmptyItemsVisibility(isEmpty: Boolean) {
        val command = SetEmptyItemsVisibilityCommand(isEmpty)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEmptyItemsVisibility(isEmpty)
        }

        viewCommands.afterApply(command)
    }

     /**
      * The Float amount is passed as given. The dialog opens on each delivery, and the command is
      * then dropped from the queue.
      */
     override fun openSelectPayTypeDialog(amountToPay: Float) {
        val command = OpenSelectPayTypeDialogCommand(amountToPay)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSelectPayTypeDialog(amountToPay)
        }

        viewCommands.afterApply(command)
    }

     /**
      * This count is delivered once, so unlike setTicketCount a view that attaches after delivery
      * does not receive it again.
      */
     override fun saveCartItemsCount(count: Int) {
        val command = SaveCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

     /**
      * A new command object is still created for this argument-free call, because the queue works
      * on command objects that carry the strategy.
      */
     override fun navigateToTicketsFragment() {
        val command = NavigateToTicketsFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateToTicketsFragment()
        }

        viewCommands.afterApply(command)
    }

     /**
      * A null payment method is stored and forwarded as null without any check.
      */
     override fun setSelectedPaymentMethod(paymentMethod: Int?) {
        val command = SetSelectedPaymentMethodCommand(paymentMethod)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelectedPaymentMethod(paymentMethod)
        }

        viewCommands.afterApply(command)
    }

     /**
      * Clearing is a separate command with its own tag, so views receive a distinct call rather
      * than setSelectedPaymentMethod(null).
      */
     override fun clearSelectedPaymentMethod() {
        val command = ClearSelectedPaymentMethodCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearSelectedPaymentMethod()
        }

        viewCommands.afterApply(command)
    }

     /**
      * amountToRecharge is an Int while openSelectPayTypeDialog takes a Float, and each is
      * forwarded in its own type without conversion.
      */
     override fun openProfile(amountToRecharge: Int) {
        val command = OpenProfileCommand(amountToRecharge)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openProfile(amountToRecharge)
        }

        viewCommands.afterApply(command)
    }

     /**
      * openHomePage belongs to CartView and openHome further down belongs to BaseView. They are
      * separate commands with separate tags.
      */
     override fun openHomePage() {
        val command = OpenHomePageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openHomePage()
        }

        viewCommands.afterApply(command)
    }

     /**
      * The string and resource overloads of showToast share the tag showToast but build different
      * command classes.
      */
     override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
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

     /**
      * Like most BaseView calls here, back uses OneExecution, so a back request made while
      * detached runs once on the next attach.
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

     /**
      * The balance string is forwarded unchanged, and as OneExecution it is not replayed to views
      * that attach after delivery.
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

     /**
      * Same flow as saveBalanceToViewModel: the mask is forwarded as given and dropped from the
      * queue once applied.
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
      * Argument order differs between overloads: this string form takes iconRes before buttonText,
      * while the resource form below takes buttonTextRes before iconRes.
      */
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
      * Here message is non-null, unlike in the string form of showAlertDialog, and buttonText
      * comes before iconRes.
      */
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
      * This resource-id variant shares the tag showTitleAlertDialog with the string form, and both
      * are delivered once.
      */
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
      * messageRes is required and titleRes is optional, which is the reverse of
      * showTitleAlertDialog, where both title and message are required.
      */
     override fun showAlertDialog(messageRes: Int, titleRes: Int?, buttonTextRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

     /**
      * The builder lambda is stored unevaluated in the command and handed to each view, so a call
      * made while detached still reaches the next attached view with the same block.
      */
     override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

     /**
      * The price is forwarded as an Int and delivered once per call.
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
      * Each increment is delivered once per call: two calls with 1 made while detached reach the
      * next view as two separate increments.
      */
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
      * Unlike the other BaseView calls, initTexts is queued with AddToEnd, so every view that
      * attaches later runs it again, once for each earlier call.
      */
     override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

     /**
      * The dialog request is kept until a view attaches, shown there once, then removed.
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

     /**
      * No arguments are carried, and the view decides what the notification does.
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

    /**
     * Each command pairs a tag with a strategy class, and apply repeats the original call on one
     * view when the queue is replayed.
     */
    inner class SetTicketCountCommand(val count: Int) : ViewCommand<CartView>("setTicketCount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.setTicketCount(count)
        }
    }

    /**
     * The data field holds the caller's list reference, not a copy made here.
     */
    inner class ShowTicketsCommand(val data: ArrayList<OrderTicket>) : ViewCommand<CartView>("showTickets", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showTickets(data)
        }
    }

    inner class SetAmountCommand(val amount: String) : ViewCommand<CartView>("setAmount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.setAmount(amount)
        }
    }

    /**
     * OneExecutionStateStrategy drops this command after it has been applied.
     */
    inner class OpenBrowserCommand(val url: String) : ViewCommand<CartView>("openBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openBrowser(url)
        }
    }

    /**
     * The 1 in the name separates it from OpenBrowserCommand while the tag stays openBrowser.
     */
    inner class OpenBrowser1Command(val form: Form) : ViewCommand<CartView>("openBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openBrowser(form)
        }
    }

    /**
     * AddToEndSingle here means the queue holds only the latest of these.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) : ViewCommand<CartView>("setProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * AddToEndStrategy keeps this command in the queue after it is applied.
     */
    inner class SetEmptyItemsVisibilityCommand(val isEmpty: Boolean) : ViewCommand<CartView>("setEmptyItemsVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.setEmptyItemsVisibility(isEmpty)
        }
    }

    inner class OpenSelectPayTypeDialogCommand(val amountToPay: Float) : ViewCommand<CartView>("openSelectPayTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openSelectPayTypeDialog(amountToPay)
        }
    }

    inner class SaveCartItemsCountCommand(val count: Int) : ViewCommand<CartView>("saveCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.saveCartItemsCount(count)
        }
    }

    /**
     * Commands without arguments have no fields, and apply just repeats the call.
     */
    inner class NavigateToTicketsFragmentCommand : ViewCommand<CartView>("navigateToTicketsFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.navigateToTicketsFragment()
        }
    }

    /**
     * The nullable field keeps whatever value was sent, including null, for replay.
     */
    inner class SetSelectedPaymentMethodCommand(val paymentMethod: Int?) : ViewCommand<CartView>("setSelectedPaymentMethod", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.setSelectedPaymentMethod(paymentMethod)
        }
    }

    inner class ClearSelectedPaymentMethodCommand : ViewCommand<CartView>("clearSelectedPaymentMethod", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.clearSelectedPaymentMethod()
        }
    }

    inner class OpenProfileCommand(val amountToRecharge: Int) : ViewCommand<CartView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openProfile(amountToRecharge)
        }
    }

    inner class OpenHomePageCommand : ViewCommand<CartView>("openHomePage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openHomePage()
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command differ only in argument type, String or resource Int.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<CartView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<CartView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand : ViewCommand<CartView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<CartView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<CartView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Fields are in the order of the string overload of showAlertDialog: title, message, iconRes,
     * buttonText.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<CartView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) : ViewCommand<CartView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * Resource-id fields mirror the string form, with buttonTextRes before iconRes.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val iconRes: Int?) : ViewCommand<CartView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * messageRes is the only required field, and the other three ids may be null.
     */
    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val buttonTextRes: Int?, val iconRes: Int?) : ViewCommand<CartView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes)
        }
    }

    /**
     * A replay passes the same lambda instance, so its captured values are those from the original
     * call.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) : ViewCommand<CartView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<CartView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Each queued instance carries its own count, so increments are never merged.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<CartView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * This is the only command here from BaseView that uses AddToEndStrategy rather than
     * OneExecutionStateStrategy.
     */
    inner class InitTextsCommand : ViewCommand<CartView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<CartView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * openHome has its own tag, separate from openHomePage, so the two never affect each other in
     * the queue.
     */
    inner class OpenHomeCommand : ViewCommand<CartView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.openHome()
        }
    }

    /**
     * As in every command here, apply forwards straight to the view with no extra logic, so any
     * behaviour lives in the view.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<CartView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
