/*
 * Records the SmsCodeView calls as Moxy commands, so a presenter can call views that may not be
 * attached. Each override wraps its arguments in a matching inner ViewCommand and queues it
 * through viewCommands.beforeApply. It then calls every attached view and lets afterApply trim the
 * queue according to the command's strategy. When no view is attached, the command stays queued
 * and Moxy replays it on the next attach. All commands except InitTextsCommand use
 * OneExecutionStateStrategy; InitTextsCommand uses AddToEndStrategy.
 */
package ua.zenvazo.features.auth.sms_code

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "<View>$$State" class name
class `SmsCodeView$$State`: MvpViewState<SmsCodeView>(), SmsCodeView {
    /**
     * Every override below follows the same steps: build the command, queue it, return early if
     * nothing is attached, otherwise call the views directly, and finally tell the strategy the
     * command was applied.
     */
    override fun setPhoneNumber(phone: String) {
        val command = SetPhoneNumberCommand(phone)
        // Queueing comes before the view check, so a call made while no view is attached is kept;
        // OneExecutionStateStrategy appends the command to the end of the queue.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued; setPhoneNumber called
        // before any view attaches is applied once on attach and then removed.
        if (hasNotView()) {
            return
        }

        // The views are called directly rather than through command.apply, and each attached view
        // receives the same argument.
        for (view in views) {
            view.setPhoneNumber(phone)
        }
        // afterApply runs once, after all views are served; for OneExecutionStateStrategy it
        // removes the command, so a view attached later does not see it again.
        viewCommands.afterApply(command)
    }

    /**
     * Trace with no view attached: setEnterButtonEnabled(false) then setEnterButtonEnabled(true)
     * queue two commands; on attach both replay in that order, leaving the button enabled, and
     * both are then removed.
     */
    override fun setEnterButtonEnabled(isEnabled: Boolean) {
        val command = SetEnterButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEnterButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A navigation request made while no view is attached is replayed once on the next attach
     * instead of being dropped.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateBack()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loader toggles are not merged: each call is its own queue entry, so every show and hide made
     * while detached replays in order.
     */
    override fun setLoaderVisibility(isVisible: Boolean) {
        val command = SetLoaderVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoaderVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowToastCommand carries the text itself; the numeric overload below uses a different
     * command class.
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

    /**
     * ShowToast1Command shares the "showToast" tag, but OneExecutionStateStrategy does not look at
     * tags, so a String toast and an Int toast queued while detached both replay.
     */
    override fun showToast(messageResId: Int) {
        val command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * back() and navigateBack() are separate commands with their own tags, and they are queued
     * independently.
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
     * The balance text is forwarded unchanged; a view attached later receives it only if it was
     * queued while no view was attached.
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
     * The nullable message, icon and button text are stored as given and passed through unchanged,
     * nulls included.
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
     * This String overload takes buttonText before iconRes, while the Int overload below takes
     * iconRes before buttonTextRes; each command class keeps its own overload's order.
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

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Here messageRes comes first and titleRes is nullable, the reverse of the String
     * showAlertDialog, where title is required.
     */
    override fun showAlertDialog(messageRes: Int, titleRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The params function is stored inside the command, so anything it captures stays referenced
     * while the command waits in the queue; it is invoked only by the view's logEvent, not here.
     */
    override fun logEvent(name: String, params: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(name, params)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The price is passed through unchanged; no conversion or check happens in this class.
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
     * The count is passed through as given and nothing is summed here, so two calls made while
     * detached replay as two separate calls.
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
     * Unlike the other overrides, afterApply keeps this command, because InitTextsCommand uses
     * AddToEndStrategy; the text setup therefore runs again on later view attaches.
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
     * Like the other one-shot commands, a dialog request made while detached is shown once on the
     * next attach and then dropped from the queue.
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
     * A notification raised with no view attached is delivered on the next attach rather than
     * lost.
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
     * Each inner command stores the arguments of one call and replays them on a view in apply; the
     * first ViewCommand argument is the tag and the second is the strategy class.
     */
    inner class SetPhoneNumberCommand(val phone: String):
        ViewCommand<SmsCodeView>("setPhoneNumber", OneExecutionStateStrategy::class.java) {

        /**
         * Moxy calls this when replaying queued commands to an attached view, then calls
         * afterApply for the strategy.
         */
        override fun apply(mvpView: SmsCodeView) {
            mvpView.setPhoneNumber(phone)
        }
    }

    inner class SetEnterButtonEnabledCommand(val isEnabled: Boolean):
        ViewCommand<SmsCodeView>("setEnterButtonEnabled", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.setEnterButtonEnabled(isEnabled)
        }
    }

    inner class NavigateBackCommand:
        ViewCommand<SmsCodeView>("navigateBack", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.navigateBack()
        }
    }

    inner class SetLoaderVisibilityCommand(val isVisible: Boolean):
        ViewCommand<SmsCodeView>("setLoaderVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.setLoaderVisibility(isVisible)
        }
    }

    inner class ShowToastCommand(val message: String):
        ViewCommand<SmsCodeView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The "1" suffix only separates this class name from ShowToastCommand; both carry the same
     * "showToast" tag.
     */
    inner class ShowToast1Command(val messageResId: Int):
        ViewCommand<SmsCodeView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.showToast(messageResId)
        }
    }

    inner class BackCommand:
        ViewCommand<SmsCodeView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String):
        ViewCommand<SmsCodeView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String):
        ViewCommand<SmsCodeView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?):
        ViewCommand<SmsCodeView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?):
        ViewCommand<SmsCodeView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * This command shares the "showTitleAlertDialog" tag with the String version and differs only
     * in class and argument types.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonTextRes: Int?):
        ViewCommand<SmsCodeView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val iconRes: Int?, val buttonTextRes: Int?):
        ViewCommand<SmsCodeView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
    }

    /**
     * The command holds a reference to the params function itself, not the result of running it.
     */
    inner class LogEventCommand(val name: String, val params: (ParametersBuilder) -> Unit):
        ViewCommand<SmsCodeView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.logEvent(name, params)
        }
    }

    inner class LogTicketPriceCommand(val price: Int):
        ViewCommand<SmsCodeView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int):
        ViewCommand<SmsCodeView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy appends on every call and never removes, so repeated initTexts calls build
     * up as separate entries that all replay.
     */
    inner class InitTextsCommand:
        ViewCommand<SmsCodeView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand:
        ViewCommand<SmsCodeView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand:
        ViewCommand<SmsCodeView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.openHome()
        }
    }

    /**
     * Commands without arguments are still separate instances, so two calls made while detached
     * replay twice.
     */
    inner class NotifyMainActivityAboutAuthCommand:
        ViewCommand<SmsCodeView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmsCodeView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
