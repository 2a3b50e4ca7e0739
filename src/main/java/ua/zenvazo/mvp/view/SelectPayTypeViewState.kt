/*
 * Buffers every call made on the payment-type screen, so a presenter can issue it whether or not a
 * screen is attached. Each override wraps its arguments in a matching inner command object and
 * offers it to the inherited command queue. If no view is attached, it stops there. Otherwise it
 * forwards the call to each attached view and lets the command's strategy decide whether the queue
 * keeps it. Commands left in the queue are applied by the moxy base class when a view attaches.
 * Every command uses one-shot delivery except the text-initialisation command, which stays queued
 * and is replayed on every attach.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.PaySystem

/**
 * Implements the screen contract itself, so a presenter can hold this object in place of a real
 * view. The members beyond the three declared on SelectPayTypeView come from BaseView, its only
 * supertype.
 */
class `SelectPayTypeView$$State` : MvpViewState<SelectPayTypeView>(), SelectPayTypeView {

    /**
     * Holds the chosen payment system so the call can be delivered later to a view that was not
     * attached when it was made.
     */
    inner class NotifyPayMethodSelectedCommand(
        val payMethod: PaySystem
    ) : ViewCommand<SelectPayTypeView>("notifyPayMethodSelected", OneExecutionStateStrategy::class.java) {
        /**
         * Run by the base class when it replays the queued command to a newly attached view; the
         * direct path below does not go through it.
         */
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.notifyPayMethodSelected(payMethod)
        }
    }

    /**
     * A selection made while the screen is detached stays queued; when a view attaches, it
     * receives notifyPayMethodSelected once, and the one-shot strategy then drops the command, so
     * a second attach sees nothing.
     */
    override fun notifyPayMethodSelected(payMethod: PaySystem) {
        val command =
            NotifyPayMethodSelectedCommand(payMethod)
        // Must run before the attachment check so the command is queued even when no view exists;
        // without it, calls made while the screen is detached would be lost.
        this.viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command in the queue for the next
        // attach.
        if (this.hasNotView()) {
            return
        }
        // Calls each attached view directly rather than through the command's apply.
        this.views.forEach { it.notifyPayMethodSelected(payMethod) }
        // Delivery has happened by this point, so the one-shot strategy may now remove the
        // command; this keeps it from being replayed to views that attach later.
        this.viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given, so a queued command delivers whatever
     * that list holds at delivery time.
     */
    inner class ShowPaySystemsCommand(
        val data: List<PaySystem>
    ) : ViewCommand<SelectPayTypeView>("showPaySystems", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showPaySystems(data)
        }
    }

    /**
     * With one-shot delivery, several calls made while detached are all queued and replayed in
     * call order on attach, not just the last; two lists shown while detached reach the view as
     * two showPaySystems calls.
     */
    override fun showPaySystems(data: List<PaySystem>) {
        val command =
            ShowPaySystemsCommand(data)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showPaySystems(data) }
        this.viewCommands.afterApply(command)
    }

    /**
     * The position is passed through as given; this state does no range check on it.
     */
    inner class NotifyItemChangedCommand(
        val position: Int
    ) : ViewCommand<SelectPayTypeView>("notifyItemChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.notifyItemChanged(position)
        }
    }

    /**
     * A notifyItemChanged(2) made while detached is delivered as notifyItemChanged(2) on attach,
     * even if the list shown by then differs, because the index is stored, not the item.
     */
    override fun notifyItemChanged(position: Int) {
        val command =
            NotifyItemChangedCommand(position)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.notifyItemChanged(position) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Shares its tag with ShowToast1Command, since both name the overloaded showToast; only the
     * command class tells the string form from the resource form.
     */
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<SelectPayTypeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command =
            ShowToastCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showToast(message) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Counterpart of ShowToastCommand for the Int overload of showToast.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<SelectPayTypeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun showToast(messageRes: Int) {
        val command =
            ShowToast1Command(messageRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showToast(messageRes) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no data, but each back call creates a new instance, so two calls made while detached
     * queue two back commands and both reach the view on attach.
     */
    inner class BackCommand : ViewCommand<SelectPayTypeView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.back()
        }
    }

    override fun back() {
        val command =
            BackCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.back() }
        this.viewCommands.afterApply(command)
    }

    /**
     * The balance travels as a String and is neither parsed nor validated here.
     */
    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) : ViewCommand<SelectPayTypeView>(
        "saveBalanceToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command =
            SaveBalanceToViewModelCommand(balance)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.saveBalanceToViewModel(balance) }
        this.viewCommands.afterApply(command)
    }

    /**
     * The card mask is stored and forwarded as the same String, unchanged.
     */
    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ) : ViewCommand<SelectPayTypeView>(
        "saveCardMaskToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command =
            SaveCardMaskToViewModelCommand(cardMask)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.saveCardMaskToViewModel(cardMask) }
        this.viewCommands.afterApply(command)
    }

    /**
     * message and messageRes are both nullable; this state forwards whichever combination it
     * receives, including both null, without choosing between them.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val messageRes: Int?,
        val buttonText: String?
    ) : ViewCommand<SelectPayTypeView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showAlertDialog(title, message, messageRes, buttonText)
        }
    }

    /**
     * This overload takes a String title; the Int-title overload is served by
     * ShowAlertDialog1Command, which uses the same tag.
     */
    override fun showAlertDialog(title: String, message: String?, messageRes: Int?, buttonText: String?) {
        val command =
            ShowAlertDialogCommand(title, message, messageRes, buttonText)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showAlertDialog(title, message, messageRes, buttonText) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Here only buttonText and iconRes may be null, unlike showAlertDialog, where the message may
     * also be absent.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<SelectPayTypeView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command =
            ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showTitleAlertDialog(title, message, buttonText, iconRes) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of showTitleAlertDialog; its tag matches ShowTitleAlertDialogCommand, so
     * the two are told apart only by class.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SelectPayTypeView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
        val command =
            ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Unlike ShowTitleAlertDialog1Command, messageRes may be null here.
     */
    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SelectPayTypeView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, buttonTextRes: Int?, iconRes: Int?) {
        val command =
            ShowAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.showAlertDialog(titleRes, messageRes, buttonTextRes, iconRes) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Stores the parameter-builder lambda without running it; anything it captures is read only
     * when the receiving view invokes it, which for a queued command may be well after logEvent
     * was called.
     */
    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<SelectPayTypeView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.logEvent(name, block)
        }
    }

    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command =
            LogEventCommand(name, block)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.logEvent(name, block) }
        this.viewCommands.afterApply(command)
    }

    /**
     * The price is an Int forwarded unchanged; it is not formatted or checked here.
     */
    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<SelectPayTypeView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.logTicketPrice(price)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command =
            LogTicketPriceCommand(price)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.logTicketPrice(price) }
        this.viewCommands.afterApply(command)
    }

    /**
     * The count is forwarded as given, including zero or negative values. This state adds nothing
     * up, so three queued calls of 1 reach the view as three separate calls, not one call of 3.
     */
    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<SelectPayTypeView>(
        "incrementCartItemsCount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command =
            IncrementCartItemsCountCommand(
                count
            )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.incrementCartItemsCount(count) }
        this.viewCommands.afterApply(command)
    }

    /**
     * The only command using AddToEndStrategy. Its afterApply leaves the command queued, so every
     * later attach re-runs initTexts. Two initTexts calls keep two copies, and both are replayed
     * each time.
     */
    inner class InitTextsCommand : ViewCommand<SelectPayTypeView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.initTexts()
        }
    }

    /**
     * Unlike the one-shot commands, this one stays in the queue even after it has reached a view,
     * because its strategy does not remove it in afterApply.
     */
    override fun initTexts() {
        val command =
            InitTextsCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.initTexts() }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no data; a request made while detached shows the dialog on the next attach and only
     * once.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<SelectPayTypeView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command =
            OpenSessionHasEndedDialogCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.openSessionHasEndedDialog() }
        this.viewCommands.afterApply(command)
    }

    /**
     * Like BackCommand, it has no arguments, and each call queues its own instance.
     */
    inner class OpenHomeCommand : ViewCommand<SelectPayTypeView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.openHome()
        }
    }

    override fun openHome() {
        val command =
            OpenHomeCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.openHome() }
        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments and is delivered once, like the other parameterless one-shot commands.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<SelectPayTypeView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectPayTypeView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Follows the same order as every other override: queue the command, check for attached views,
     * forward the call, then let the strategy clean up.
     */
    override fun notifyMainActivityAboutAuth() {
        val command =
            NotifyMainActivityAboutAuthCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach { it.notifyMainActivityAboutAuth() }
        this.viewCommands.afterApply(command)
    }
}
