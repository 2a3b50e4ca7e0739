/*
 * Records each SmsLoginView call a presenter makes as a Moxy command, so views attached now get it
 * at once and views attached later can have it replayed. Every override takes the same path: build
 * a command that holds the arguments, let viewCommands apply the command's strategy through
 * beforeApply, stop if no view is attached, forward the call to each attached view, then call
 * afterApply. Nearly every command uses OneExecutionStateStrategy, so a call made while detached
 * waits in the queue and runs once on the next attach. initTexts is the exception: it uses
 * AddToEndStrategy and stays queued for every reattach.
 */
package ua.zenvazo.features.auth.sms_login

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Serves as the presenter's view. The inherited views set holds the views attached right now, and
 * the inherited viewCommands queue is what gets replayed into a view when it attaches.
 */
class `SmsLoginView$$State`: MvpViewState<SmsLoginView>(), SmsLoginView {

    /**
     * The order matters here. beforeApply must run before the early return so that a call made
     * with no view attached is still queued rather than lost. For example,
     * setSendButtonEnabled(false) while detached is queued, and on the next attach the view
     * receives it once.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        // hasNotView is true when views is empty. Returning here skips afterApply, so a
        // OneExecution command stays queued until an attaching view runs it.
        if (hasNotView()) return

        views.forEach { it.setSendButtonEnabled(isEnabled) }
        // Under OneExecutionStateStrategy, afterApply removes the command from the queue. The
        // attached views already received it, so a later attach must not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class passed to ViewCommand decide how the queue treats this command.
     * The command is only built inside this state.
     */
    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<SmsLoginView>(
            "setSendButtonEnabled",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            // apply is the replay path used on attach. If the view passed in is null, the !!
            // throws NullPointerException.
            mvpView!!.setSendButtonEnabled(isEnabled)
        }
    }

    override fun setLoaderVisibility(isVisible: Boolean) {
        val command = SetLoaderVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setLoaderVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    inner class SetLoaderVisibilityCommand(val isVisible: Boolean) : ViewCommand<SmsLoginView>(
            "setLoaderVisibility",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.setLoaderVisibility(isVisible)
        }
    }

    override fun openEnterSmsCode(phone: String) {
        val command = OpenEnterSmsCodeCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Because opening the code screen is OneExecution, a reattach after it has opened does not
        // open it a second time.
        views.forEach { it.openEnterSmsCode(phone) }
        viewCommands.afterApply(command)
    }

    inner class OpenEnterSmsCodeCommand(val phone: String) : ViewCommand<SmsLoginView>(
            "openEnterSmsCode",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.openEnterSmsCode(phone)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<SmsLoginView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.showToast(message)
        }
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Serves the Int overload of showToast. The 1 suffix keeps the class name apart from
     * ShowToastCommand, while both commands carry the same tag, showToast.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<SmsLoginView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.showToast(messageRes)
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.back() }
        viewCommands.afterApply(command)
    }

    inner class BackCommand : ViewCommand<SmsLoginView>(
            "back",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.back()
        }
    }

    /**
     * The balance string is stored and forwarded exactly as received. What the view keeps it in is
     * up to the view.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveBalanceToViewModel(balance) }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<SmsLoginView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.saveBalanceToViewModel(balance)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveCardMaskToViewModel(cardMask) }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<SmsLoginView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Nullable arguments are stored as given, so a queued replay passes the same nulls. Choosing
     * between buttonTextRes and buttonText is left to the view.
     */
    override fun showAlertDialog(title: String, message: String?, buttonTextRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, buttonTextRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(title, message, buttonTextRes, buttonText) }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val buttonTextRes: Int?, val buttonText: String?) : ViewCommand<SmsLoginView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.showAlertDialog(title, message, buttonTextRes, buttonText)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(title, message, buttonText, buttonTextRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val buttonTextRes: Int?) : ViewCommand<SmsLoginView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.showTitleAlertDialog(title, message, buttonText, buttonTextRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, secondaryButtonTextRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, secondaryButtonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, secondaryButtonTextRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Serves the resource-id overload of showTitleAlertDialog and keeps the argument order of that
     * overload, including secondaryButtonTextRes.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val secondaryButtonTextRes: Int?) : ViewCommand<SmsLoginView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, secondaryButtonTextRes)
        }
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, buttonTextRes: Int?, secondaryButtonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, buttonTextRes, secondaryButtonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(messageRes, titleRes, buttonTextRes, secondaryButtonTextRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val buttonTextRes: Int?, val secondaryButtonTextRes: Int?) : ViewCommand<SmsLoginView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.showAlertDialog(messageRes, titleRes, buttonTextRes, secondaryButtonTextRes)
        }
    }

    /**
     * The params lambda is kept uncalled inside the command. It runs only when a view's logEvent
     * invokes it, so a queued event reads whatever the lambda captured at the moment of replay.
     */
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(name, params) }
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(val name: String, val params: ParametersBuilder.() -> Unit) : ViewCommand<SmsLoginView>(
            "logEvent",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.logEvent(name, params)
        }
    }

    /**
     * price is forwarded unchanged as an Int, with no conversion in this state.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logTicketPrice(price) }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<SmsLoginView>(
            "logTicketPrice",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.logTicketPrice(price)
        }
    }

    /**
     * count goes through as passed. Any adding to an existing total happens in the view, not here.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.incrementCartItemsCount(count) }
        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<SmsLoginView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.incrementCartItemsCount(count)
        }
    }

    /**
     * Follows the same path as the other calls, but its command uses AddToEndStrategy, so
     * afterApply leaves it in the queue.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTexts() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call. If initTexts is called twice, each later attach replays
     * it twice, in queue order with any other kept commands.
     */
    inner class InitTextsCommand : ViewCommand<SmsLoginView>(
            "initTexts",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.initTexts()
        }
    }

    /**
     * This dialog command is OneExecution too, so a reattach after the dialog has appeared does
     * not show it a second time.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSessionHasEndedDialog() }
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<SmsLoginView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.openSessionHasEndedDialog()
        }
    }

    /**
     * Like the other navigation calls, this one runs once per call. A call made while detached is
     * delivered on the next attach.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openHome() }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand : ViewCommand<SmsLoginView>(
            "openHome",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.openHome()
        }
    }

    /**
     * Queued with OneExecution, so a notification sent while detached reaches the next attached
     * view once and is then dropped.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.notifyMainActivityAboutAuth() }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<SmsLoginView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SmsLoginView?) {
            mvpView!!.notifyMainActivityAboutAuth()
        }
    }
}
