/*
 * Records each LoginView call as a command object and forwards it to every attached view, so a
 * presenter can call the view at any time, even while no view is attached. Each override builds
 * its command and hands it to viewCommands.beforeApply, which queues it under the command's
 * strategy. It then returns early if no view is attached; otherwise it calls the same method on
 * each view in views and then calls afterApply. Queued commands are replayed through their apply
 * methods when a view attaches. All commands use OneExecutionStateStrategy, so each runs once and
 * is then dropped, except initTexts, which uses AddToEndStrategy and stays queued.
 */
package ua.zenvazo.features.auth.login

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements LoginView itself, so a presenter holds this object in place of a real view; views and
 * viewCommands come from MvpViewState and are shared by every override below.
 */
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    /**
     * apply is what the queue calls on replay, so a view that attaches after the call still
     * receives openRegistration.
     */
    inner class OpenRegistrationCommand internal constructor() :
        ViewCommand<LoginView>("openRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openRegistration()
        }
    }

    override fun openRegistration() {
        val command = OpenRegistrationCommand()
        // beforeApply must come before the no-view check, because it is what queues the command;
        // without it a call made while detached would be lost.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the one-execution command stays queued until a
        // view attaches and runs it.
        if (hasNotView()) return

        for (view in views) {
            view.openRegistration()
        }

        // afterApply lets the strategy drop the command once every attached view has run it, so a
        // later reattach does not open registration again.
        viewCommands.afterApply(command)
    }

    inner class OpenLoginFacebookCommand internal constructor() :
        ViewCommand<LoginView>("openLoginFacebook", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openLoginFacebook()
        }
    }

    /**
     * Same queue-then-dispatch order as openRegistration: a Facebook login requested while
     * detached runs once, on the next attached view.
     */
    override fun openLoginFacebook() {
        val command = OpenLoginFacebookCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLoginFacebook()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenRestorePasswordCommand internal constructor() :
        ViewCommand<LoginView>("openRestorePassword", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openRestorePassword()
        }
    }

    override fun openRestorePassword() {
        val command = OpenRestorePasswordCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openRestorePassword()
        }

        viewCommands.afterApply(command)
    }

    inner class RestartActivityCommand internal constructor() :
        ViewCommand<LoginView>("restartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.restartActivity()
        }
    }

    /**
     * One execution matters here: if this command stayed queued, each attach after the restart
     * would restart the activity again.
     */
    override fun restartActivity() {
        val command = RestartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.restartActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class AuthViaGoogleCommand internal constructor() :
        ViewCommand<LoginView>("authViaGoogle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.authViaGoogle()
        }
    }

    override fun authViaGoogle() {
        val command = AuthViaGoogleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.authViaGoogle()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand
        /**
         * The message is stored in the command so a replay shows the same text the presenter
         * passed in.
         */
        internal constructor(val message: String) : ViewCommand<LoginView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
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
     * The suffix 1 keeps this class apart from the String overload's command, while both keep the
     * tag showToast.
     */
    inner class ShowToast1Command
        internal constructor(val messageRes: Int) : ViewCommand<LoginView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Builds ShowToast1Command rather than ShowToastCommand, so a replay calls the Int overload
     * with the same id.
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

    inner class BackCommand internal constructor() :
        ViewCommand<LoginView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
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

    inner class SaveBalanceToViewModelCommand
        internal constructor(val balance: String) :
        ViewCommand<LoginView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * Routed through the queue like the UI calls: a balance set while detached reaches the next
     * attached view once, and a later reattach does not write this old value again.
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

    inner class SaveCardMaskToViewModelCommand
        internal constructor(val cardMask: String) :
        ViewCommand<LoginView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Same one-time delivery as saveBalanceToViewModel, applied to the card mask string.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand
        /**
         * Null message, buttonTextRes and buttonText are stored as they are and passed unchanged
         * on replay; this class does not choose between the text and resource button labels.
         */
        internal constructor(val title: String, val message: String?, val buttonTextRes: Int?, val buttonText: String?) :
        ViewCommand<LoginView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showAlertDialog(title, message, buttonTextRes, buttonText)
        }
    }

    override fun showAlertDialog(
        title: String,
        message: String?,
        buttonTextRes: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, buttonTextRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, buttonTextRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand
        internal constructor(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) :
        ViewCommand<LoginView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * String overload; the Int overload below has the same name and tag, and the command class
     * chosen decides which one a replay calls.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command
        /**
         * Title and message ids are required here, while the button text id and icon id may be
         * null.
         */
        internal constructor(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val iconRes: Int?) :
        ViewCommand<LoginView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command
        /**
         * Unlike ShowTitleAlertDialog1Command, the message id may be null here as well.
         */
        internal constructor(val titleRes: Int, val messageRes: Int?, val buttonTextRes: Int?, val iconRes: Int?) :
        ViewCommand<LoginView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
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

    inner class LogEventCommand
        /**
         * The block lambda is stored by reference and passed to the view unchanged; this class
         * never invokes it, so anything it captured is held while the command waits in the queue.
         */
        internal constructor(val name: String, val block: (ParametersBuilder) -> Unit) :
        ViewCommand<LoginView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.logEvent(name, block)
        }
    }

    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand
        internal constructor(val price: Int) : ViewCommand<LoginView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * An analytics call made while detached is held and sent once a view attaches, instead of
     * being dropped.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand
        internal constructor(val count: Int) : ViewCommand<LoginView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The count reaches each view attached at call time, or the next attached view on replay, and
     * is then dropped, so the same increment is not delivered again on later attaches.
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

    inner class InitTextsCommand internal constructor() :
        ViewCommand<LoginView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        // Each call appends another copy to the queue; after three calls, a newly attached view
        // runs initTexts three times.
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTexts()
        }

        // With AddToEndStrategy this step leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand internal constructor() :
        ViewCommand<LoginView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * If the session ends while detached, the dialog opens on the next attached view, once, and is
     * not shown again on later attaches.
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

    inner class OpenHomeCommand internal constructor() :
        ViewCommand<LoginView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openHome()
        }
    }

    /**
     * Delivered once, like the other navigation commands, so reattaching after navigating does not
     * open home a second time.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand internal constructor() :
        ViewCommand<LoginView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Held in the queue while detached, then delivered once, so the auth notice is not repeated on
     * reattach.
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
