/*
 * Buffers calls made on a BuyWithoutCartView so that a presenter can drive the screen whether or
 * not a view is attached. Each override wraps its arguments in a matching inner ViewCommand and
 * hands it to the inherited viewCommands queue. It then forwards the call to every attached view,
 * and finally lets the command's strategy decide whether the command stays queued. Commands that
 * set screen content use AddToEndStrategy and stay queued, so they are replayed to each view that
 * attaches later. Most others, such as navigation, dialogs, toasts and logging, use
 * OneExecutionStateStrategy and run only once.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.response.Form

/**
 * Inherits views, the set of currently attached views, and viewCommands, the command queue that
 * Moxy replays when a view attaches. Every override below follows the same four steps, and their
 * order matters: queue first, return early when detached, deliver, then let the strategy clean up.
 */
class `BuyWithoutCartView$$State`: MvpViewState<BuyWithoutCartView>(), BuyWithoutCartView {
    override fun setLotteryBlockBg(bgRes: Int) {
        val command = SetLotteryBlockBgCommand(bgRes)
        // The strategy updates the queue before any view sees the call. A view that attaches after
        // this point therefore still receives the command through the queue.
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply. The command therefore stays
        // queued even under OneExecutionStateStrategy, and runs once when a view attaches.
        if (hasNotView()) {
            return
        }
        // More than one view can be attached at once, and each receives the call directly rather
        // than through the command's apply.
        views.forEach { view ->
            view.setLotteryBlockBg(bgRes)
        }
        // For AddToEndStrategy this leaves the command in the queue. For OneExecutionStateStrategy
        // it removes the command, so a view attaching later does not see it again.
        viewCommands.afterApply(command)
    }

    override fun setJackpotAmount(jackpot: String) {
        val command = SetJackpotAmountCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setJackpotAmount(jackpot)
        }
        viewCommands.afterApply(command)
    }

    override fun setDrawDateVisibility(visible: Boolean) {
        val command = SetDrawDateVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setDrawDateVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setDrawVisibility(visible: Boolean) {
        val command = SetDrawVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setDrawVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showDrawDate(date: String) {
        val command = ShowDrawDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showDrawDate(date)
        }
        viewCommands.afterApply(command)
    }

    override fun showDraw(draw: String) {
        val command = ShowDrawCommand(draw)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showDraw(draw)
        }
        viewCommands.afterApply(command)
    }

    override fun setLotteryBlockIcon(iconRes: Int) {
        val command = SetLotteryBlockIconCommand(iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setLotteryBlockIcon(iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the same ArrayList reference the caller passed. If the list is changed
     * before a replay, the replayed showTickets sees the changed contents.
     */
    override fun showTickets(tickets: ArrayList<AddTicketsForm.Ticket>) {
        val command = ShowTicketsCommand(tickets)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showTickets(tickets)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy every call adds one more queued entry. For example, calls with (100,
     * 1) and then (300, 3) are both replayed in order on re-attach, leaving the view at 300 and 3.
     */
    override fun setAmountAndCount(amount: Int, count: Int) {
        val command = SetAmountAndCountCommand(amount, count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setAmountAndCount(amount, count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog is opened only once. A view recreated after it was shown does not reopen it, but
     * a call made while no view was attached waits in the queue until one attaches.
     */
    override fun openSelectPayMethodDialog(amountToPay: Float) {
        val command = OpenSelectPayMethodDialogCommand(amountToPay)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openSelectPayMethodDialog(amountToPay)
        }
        viewCommands.afterApply(command)
    }

    override fun openBrowserPage(url: String) {
        val command = OpenBrowserPageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openBrowserPage(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload gets a separate command class, OpenBrowserPage1Command, because it carries a
     * Form instead of a URL string.
     */
    override fun openBrowserPage(form: Form) {
        val command = OpenBrowserPage1Command(form)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openBrowserPage(form)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility changes are queued in call order. If the presenter calls true and then false
     * while detached, both are replayed on attach, and the progress bar ends up hidden.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setProgressBarVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    override fun openProfile(amountToRecharge: Int) {
        val command = OpenProfileCommand(amountToRecharge)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openProfile(amountToRecharge)
        }
        viewCommands.afterApply(command)
    }

    override fun clearSelectedPaymentMethod() {
        val command = ClearSelectedPaymentMethodCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.clearSelectedPaymentMethod()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.navigateBack()
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This resource-id overload uses ShowToast1Command so it does not clash with the String
     * overload's command class.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.back()
        }
        viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nullable arguments are stored and passed on unchanged. A null message, icon or button text
     * therefore reaches the view as null, both now and on replay.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showAlertDialog(title, message, iconRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, subtitle: String, message: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, subtitle, message, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showTitleAlertDialog(title, subtitle, message, iconRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The lambda itself is stored in the command. It is only invoked inside the view's logEvent,
     * so a call made while detached runs the block later, when a view attaches.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.logEvent(name, block)
        }
        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because it runs only once, a view that re-attaches does not receive the same count a second
     * time.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments but uses AddToEndStrategy, so each call adds another entry. Every
     * attaching view therefore gets initTexts replayed as many times as it was called.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.initTexts()
        }
        viewCommands.afterApply(command)
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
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
        views.forEach { view ->
            view.openHome()
        }
        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's name string is its Moxy tag. Its strategy class tells the queue how to treat
     * it, and here AddToEndStrategy means it is kept for replay.
     */
    inner class ShowTicketsCommand(val tickets: ArrayList<AddTicketsForm.Ticket>): ViewCommand<BuyWithoutCartView>("showTickets", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showTickets(tickets)
        }
    }

    /**
     * apply is what the queue invokes when replaying a stored command to a newly attached view. It
     * repeats the same call the override made directly.
     */
    inner class OpenSelectPayMethodDialogCommand(val amountToPay: Float): ViewCommand<BuyWithoutCartView>("openSelectPayMethodDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.openSelectPayMethodDialog(amountToPay)
        }
    }

    inner class OpenBrowserPageCommand(val url: String): ViewCommand<BuyWithoutCartView>("openBrowserPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.openBrowserPage(url)
        }
    }

    /**
     * Shares the "openBrowserPage" tag with OpenBrowserPageCommand. Under
     * OneExecutionStateStrategy the queue removes commands by instance, so the shared tag does not
     * merge the two.
     */
    inner class OpenBrowserPage1Command(val form: Form): ViewCommand<BuyWithoutCartView>("openBrowserPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.openBrowserPage(form)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean): ViewCommand<BuyWithoutCartView>("setProgressBarVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    inner class ShowDrawCommand(val draw: String): ViewCommand<BuyWithoutCartView>("showDraw", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showDraw(draw)
        }
    }

    inner class SetDrawVisibilityCommand(val visible: Boolean): ViewCommand<BuyWithoutCartView>("setDrawVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setDrawVisibility(visible)
        }
    }

    inner class SetJackpotAmountCommand(val jackpot: String): ViewCommand<BuyWithoutCartView>("setJackpotAmount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setJackpotAmount(jackpot)
        }
    }

    inner class ShowDrawDateCommand(val date: String): ViewCommand<BuyWithoutCartView>("showDrawDate", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showDrawDate(date)
        }
    }

    inner class SetDrawDateVisibilityCommand(val visible: Boolean): ViewCommand<BuyWithoutCartView>("setDrawDateVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setDrawDateVisibility(visible)
        }
    }

    inner class SetLotteryBlockBgCommand(val bgRes: Int): ViewCommand<BuyWithoutCartView>("setLotteryBlockBg", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setLotteryBlockBg(bgRes)
        }
    }

    inner class SetLotteryBlockIconCommand(val iconRes: Int): ViewCommand<BuyWithoutCartView>("setLotteryBlockIcon", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setLotteryBlockIcon(iconRes)
        }
    }

    inner class SetAmountAndCountCommand(val amount: Int, val count: Int): ViewCommand<BuyWithoutCartView>("setAmountAndCount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.setAmountAndCount(amount, count)
        }
    }

    inner class OpenProfileCommand(val amountToRecharge: Int): ViewCommand<BuyWithoutCartView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.openProfile(amountToRecharge)
        }
    }

    /**
     * Commands without arguments still need their own instance per call, because the queue tracks
     * and removes each instance separately.
     */
    inner class ClearSelectedPaymentMethodCommand: ViewCommand<BuyWithoutCartView>("clearSelectedPaymentMethod", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.clearSelectedPaymentMethod()
        }
    }

    inner class NavigateBackCommand: ViewCommand<BuyWithoutCartView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.navigateBack()
        }
    }

    inner class ShowToastCommand(val message: String): ViewCommand<BuyWithoutCartView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand and differs only in holding a resource id
     * rather than text.
     */
    inner class ShowToast1Command(val messageRes: Int): ViewCommand<BuyWithoutCartView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand: ViewCommand<BuyWithoutCartView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String): ViewCommand<BuyWithoutCartView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String): ViewCommand<BuyWithoutCartView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?): ViewCommand<BuyWithoutCartView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val subtitle: String, val message: String?, val iconRes: Int?): ViewCommand<BuyWithoutCartView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showTitleAlertDialog(title, subtitle, message, iconRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonRes: Int?): ViewCommand<BuyWithoutCartView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonRes: Int?): ViewCommand<BuyWithoutCartView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    /**
     * Keeps a reference to the builder lambda, so whatever the lambda captures stays reachable
     * until the command runs and is removed.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit): ViewCommand<BuyWithoutCartView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int): ViewCommand<BuyWithoutCartView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int): ViewCommand<BuyWithoutCartView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The only no-argument command here that uses AddToEndStrategy, so it is never removed from
     * the queue once added.
     */
    inner class InitTextsCommand: ViewCommand<BuyWithoutCartView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand: ViewCommand<BuyWithoutCartView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand: ViewCommand<BuyWithoutCartView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other OneExecutionStateStrategy commands, it is removed after delivery.
     * Re-attaching views do not repeat the notification.
     */
    inner class NotifyMainActivityAboutAuthCommand: ViewCommand<BuyWithoutCartView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BuyWithoutCartView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

}
