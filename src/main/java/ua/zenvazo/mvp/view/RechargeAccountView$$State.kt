/*
 * Records every call made on the recharge-account view interface as a Moxy command and forwards it
 * to whatever views are currently attached. Each overriding method builds a matching inner
 * ViewCommand and hands it to the inherited viewCommands queue through beforeApply. It then calls
 * the same method on every attached view and reports back through afterApply. The queue's strategy
 * decides what is kept for a view that attaches later: every command here uses
 * OneExecutionStateStrategy except initTexts, which uses AddToEndStrategy. Overloaded methods get
 * separate command classes, marked with a numeral, that share one tag.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.response.Form

/**
 * Implements the view interface itself, so a presenter can hold this object in place of a real
 * view. The views set and the viewCommands queue are inherited from MvpViewState and shared by
 * every method below.
 */
class `RechargeAccountView$$State`: MvpViewState<RechargeAccountView>(), RechargeAccountView {

    /**
     * Keeps the argument so that apply can replay the call on a view that attaches later. The tag
     * string and strategy class passed to the super constructor tell the queue how to treat the
     * command.
     */
    inner class SetFirstReplenishAmountCommand(val amount: String): ViewCommand<RechargeAccountView>(
        "setFirstReplenishAmount",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * The queue calls this when it replays the command. The forwarding method below does not
         * call it; that method invokes the views directly.
         */
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setFirstReplenishAmount(amount)
        }
    }

    /**
     * Every overriding method here follows the same four steps: queue the command, return early if
     * there is no view, call each view, then notify the queue.
     */
    override fun setFirstReplenishAmount(amount: String) {
        val command = SetFirstReplenishAmountCommand(amount)
        // beforeApply runs first so the command is queued even when no view is attached. Under the
        // OneExecution strategy it then waits to be replayed once on the next view that attaches.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves the command in the queue. If this
        // check were moved above beforeApply, calls made while the screen is detached would be
        // lost.
        if (hasNotView()) return
        views.forEach { view ->
            view.setFirstReplenishAmount(amount)
        }
        // afterApply lets the strategy drop the command now that every attached view has received
        // it. A later reattach therefore does not repeat it.
        viewCommands.afterApply(command)
    }

    inner class SetSecondReplenishAmountCommand(val amount: String): ViewCommand<RechargeAccountView>(
        "setSecondReplenishAmount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setSecondReplenishAmount(amount)
        }
    }

    /**
     * The second and third preset amounts work exactly like the first. Each has its own tag, so
     * setting all three while detached queues three commands that replay in call order.
     */
    override fun setSecondReplenishAmount(amount: String) {
        val command = SetSecondReplenishAmountCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setSecondReplenishAmount(amount)
        }
        viewCommands.afterApply(command)
    }

    inner class SetThirdReplenishAmountCommand(val amount: String): ViewCommand<RechargeAccountView>(
        "setThirdReplenishAmount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setThirdReplenishAmount(amount)
        }
    }

    override fun setThirdReplenishAmount(amount: String) {
        val command = SetThirdReplenishAmountCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setThirdReplenishAmount(amount)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAmountEditTextCommand(val text: String): ViewCommand<RechargeAccountView>(
        "setAmountEditText",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setAmountEditText(text)
        }
    }

    override fun setAmountEditText(text: String) {
        val command = SetAmountEditTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setAmountEditText(text)
        }
        viewCommands.afterApply(command)
    }

    inner class NavigateToWebViewCommand(val link: String): ViewCommand<RechargeAccountView>(
        "navigateToWebView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.navigateToWebView(link)
        }
    }

    override fun navigateToWebView(link: String) {
        val command = NavigateToWebViewCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.navigateToWebView(link)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Command for the navigateToWebView overload that takes a Form. Its tag equals the String
     * overload's tag, and apply selects the Form overload through the static type of form.
     */
    inner class NavigateToWebView1Command(val form: Form): ViewCommand<RechargeAccountView>(
        "navigateToWebView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.navigateToWebView(form)
        }
    }

    override fun navigateToWebView(form: Form) {
        val command = NavigateToWebView1Command(form)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.navigateToWebView(form)
        }
        viewCommands.afterApply(command)
    }

    inner class ClearInputCommand: ViewCommand<RechargeAccountView>(
        "clearInput",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.clearInput()
        }
    }

    /**
     * Commands without arguments are still built as a new instance on each call. Two clearInput
     * calls made while detached therefore replay twice.
     */
    override fun clearInput() {
        val command = ClearInputCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.clearInput()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The visibility flag is stored per command. For example, setProgressBarVisibility(true) then
     * setProgressBarVisibility(false) made while detached both replay in that order, so the view
     * ends hidden.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean): ViewCommand<RechargeAccountView>(
        "setProgressBarVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setProgressBarVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetRechargeButtonEnabledCommand(val isEnabled: Boolean): ViewCommand<RechargeAccountView>(
        "setRechargeButtonEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setRechargeButtonEnabled(isEnabled)
        }
    }

    override fun setRechargeButtonEnabled(isEnabled: Boolean) {
        val command = SetRechargeButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setRechargeButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * amountToPay is a Float passed on as given, with no rounding or range check along this path.
     */
    inner class OpenSelectPayTypeDialogCommand(val amountToPay: Float): ViewCommand<RechargeAccountView>(
        "openSelectPayTypeDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.openSelectPayTypeDialog(amountToPay)
        }
    }

    override fun openSelectPayTypeDialog(amountToPay: Float) {
        val command = OpenSelectPayTypeDialogCommand(amountToPay)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openSelectPayTypeDialog(amountToPay)
        }
        viewCommands.afterApply(command)
    }

    inner class ClearSelectedPayTypeCommand: ViewCommand<RechargeAccountView>(
        "clearSelectedPayType",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.clearSelectedPayType()
        }
    }

    override fun clearSelectedPayType() {
        val command = ClearSelectedPayTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.clearSelectedPayType()
        }
        viewCommands.afterApply(command)
    }

    inner class SetRechargeLoaderVisibilityCommand(val isVisible: Boolean): ViewCommand<RechargeAccountView>(
        "setRechargeLoaderVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.setRechargeLoaderVisibility(isVisible)
        }
    }

    override fun setRechargeLoaderVisibility(isVisible: Boolean) {
        val command = SetRechargeLoaderVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setRechargeLoaderVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The min and max error commands carry the limit amount unchanged and are queued
     * independently. A detached screen that received both shows both on attach, in the order they
     * were called.
     */
    inner class ShowRechargeMinErrorCommand(val amount: Float): ViewCommand<RechargeAccountView>(
        "showRechargeMinError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showRechargeMinError(amount)
        }
    }

    override fun showRechargeMinError(amount: Float) {
        val command = ShowRechargeMinErrorCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showRechargeMinError(amount)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRechargeMaxErrorCommand(val amount: Float): ViewCommand<RechargeAccountView>(
        "showRechargeMaxError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showRechargeMaxError(amount)
        }
    }

    override fun showRechargeMaxError(amount: Float) {
        val command = ShowRechargeMaxErrorCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showRechargeMaxError(amount)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String): ViewCommand<RechargeAccountView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Command for the Int overload of showToast, also tagged showToast. apply calls
     * showToast(Int), so the view receives an id rather than message text.
     */
    inner class ShowToast1Command(val messageId: Int): ViewCommand<RechargeAccountView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showToast(messageId)
        }
    }

    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showToast(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class BackCommand: ViewCommand<RechargeAccountView>(
        "back",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.back()
        }
    }

    /**
     * back is also a one-shot command. A back request issued while no view is attached is carried
     * out by the next view that attaches.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.back()
        }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(val balance: String): ViewCommand<RechargeAccountView>(
        "saveBalanceToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * The balance and card mask arrive as strings and are handed to the view unchanged. A value
     * saved while detached is delivered once on attach and is not delivered again after a later
     * reattach.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String): ViewCommand<RechargeAccountView>(
        "saveCardMaskToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable message, icon and button text are stored as given, nulls included. What a null
     * means is left to the view.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ): ViewCommand<RechargeAccountView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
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
        views.forEach { view ->
            view.showAlertDialog(title, message, iconRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showAlertDialog, both title and message are non-null here, and buttonText comes
     * before iconRes. apply passes the arguments in that same order.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ): ViewCommand<RechargeAccountView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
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
        views.forEach { view ->
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of showTitleAlertDialog under the same tag. Title and message ids are
     * required, and only the icon and button ids may be null.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ): ViewCommand<RechargeAccountView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        iconRes: Int?,
        buttonTextRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Parameter order differs from ShowAlertDialogCommand: messageRes comes first and titleRes is
     * optional. Swapping positional arguments here would compile silently, because three of the
     * four parameters are Int?.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val iconRes: Int?,
        val titleRes: Int?,
        val buttonTextRes: Int?
    ): ViewCommand<RechargeAccountView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.showAlertDialog(messageRes, iconRes, titleRes, buttonTextRes)
        }
    }

    override fun showAlertDialog(
        messageRes: Int,
        iconRes: Int?,
        titleRes: Int?,
        buttonTextRes: Int?
    ) {
        val command = ShowAlertDialog1Command(messageRes, iconRes, titleRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showAlertDialog(messageRes, iconRes, titleRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the builder lambda itself, not its result. A replayed event runs the lambda again at
     * replay time, so any values it reads are read then, not when logEvent was called.
     */
    inner class LogEventCommand(
        val event: String,
        val block: ParametersBuilder.() -> Unit
    ): ViewCommand<RechargeAccountView>(
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.logEvent(event, block)
        }
    }

    override fun logEvent(event: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(event, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.logEvent(event, block)
        }
        viewCommands.afterApply(command)
    }

    /**
     * price is an Int, unlike the Float amounts used for recharge limits and payment.
     */
    inner class LogTicketPriceCommand(
        val price: Int
    ): ViewCommand<RechargeAccountView>(
        "logTicketPrice",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.logTicketPrice(price)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * count is forwarded unchanged and nothing here adds it to a stored total. Any accumulation
     * happens in the view.
     */
    inner class IncrementCartItemsCountCommand(
        val count: Int
    ): ViewCommand<RechargeAccountView>(
        "incrementCartItemsCount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The only command using AddToEndStrategy. It stays in the queue after running, so every view
     * that attaches later, such as a recreated one, runs initTexts again.
     */
    inner class InitTextsCommand: ViewCommand<RechargeAccountView>(
        "initTexts",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.initTexts()
        }
        // For this command afterApply leaves it queued, unlike the one-shot commands. Each further
        // initTexts call appends another copy that is replayed as well.
        viewCommands.afterApply(command)
    }


    /**
     * The session-ended, home and auth-notification commands take no arguments, so replay needs
     * only the tag and strategy.
     */
    inner class OpenSessionHasEndedDialogCommand: ViewCommand<RechargeAccountView>(
        "openSessionHasEndedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand: ViewCommand<RechargeAccountView>(
        "openHome",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.openHome()
        }
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openHome()
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand: ViewCommand<RechargeAccountView>(
        "notifyMainActivityAboutAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RechargeAccountView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * As with every one-shot command, this reaches the views attached at call time, or otherwise
     * the next view to attach, and is then dropped.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }
}
