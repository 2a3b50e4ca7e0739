/*
 * Relays each ContactsView call from a presenter to every attached view through the Moxy command
 * queue, so calls made while no view is attached are not lost. Each method wraps its arguments in
 * a matching inner ViewCommand and hands it to viewCommands.beforeApply. It then returns early if
 * no view is attached; otherwise it calls the same method on each view directly and reports the
 * command to afterApply. The strategy class named in each command decides what stays queued.
 * OneExecutionStateStrategy keeps a command only until it has run once, while AddToEndStrategy,
 * used by initTexts alone, keeps it for replay on every later attach.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ContactsView itself, so a presenter can call it as if it were the view; the views
 * collection and the viewCommands queue come from MvpViewState.
 */
class `ContactsView$$State` : MvpViewState<ContactsView>(), ContactsView {
    override fun openLink(url: String) {
        // The command is built before the view check so the call can still be queued when no view
        // is attached.
        val command = OpenLinkCommand(url)
        // beforeApply lets OneExecutionStateStrategy put the command in the queue, where it waits
        // if no view is attached yet.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued: for example, openLink
        // called while zero views are attached runs once on the next view to attach.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly rather than through command.apply; with two
        // views attached, openLink runs twice, once per view.
        for (view in views) {
            view.openLink(url)
        }

        // afterApply lets the strategy drop the command now that it has run, so a view attaching
        // later does not open the same link again.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the url so the queue can replay openLink later through apply; the tag string names the
     * method and the strategy class sets the run-once queue behaviour.
     */
    inner class OpenLinkCommand internal constructor(val url: String) :
        ViewCommand<ContactsView>("openLink", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.openLink(url)
        }
    }

    /**
     * Follows the same queue, check, deliver, release order as openLink, carrying the email
     * address instead of a url.
     */
    override fun openEmailClient(email: String) {
        val command = OpenEmailClientCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openEmailClient(email)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The stored email is passed unchanged to openEmailClient when the queue replays this command.
     */
    inner class OpenEmailClientCommand internal constructor(val email: String) :
        ViewCommand<ContactsView>("openEmailClient", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.openEmailClient(email)
        }
    }

    /**
     * Same order as openLink; the phone string is passed through without any check, so its format
     * is left to the view.
     */
    override fun openCallClient(phone: String) {
        val command = OpenCallClientCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCallClient(phone)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCallClientCommand internal constructor(val phone: String) :
        ViewCommand<ContactsView>("openCallClient", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.openCallClient(phone)
        }
    }

    /**
     * Text overload of showToast; a toast requested while no view is attached is shown once on the
     * next attach.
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
     * The tag showToast is shared with ShowToast1Command, the Int overload, so the tag alone does
     * not tell which overload was queued.
     */
    inner class ShowToastCommand internal constructor(val message: String) :
        ViewCommand<ContactsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Int overload: the value is stored as given in ShowToast1Command and passed unchanged to each
     * view.
     */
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

    inner class ShowToast1Command internal constructor(val messageRes: Int) :
        ViewCommand<ContactsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * back carries no data, so each call makes a fresh BackCommand; two calls made while no view
     * is attached queue two commands, and both run on attach.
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

    inner class BackCommand internal constructor() :
        ViewCommand<ContactsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.back()
        }
    }

    /**
     * With the run-once strategy, the balance reaches a view only through this call or one queued
     * replay; a view attaching after it has run gets no balance.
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

    inner class SaveBalanceToViewModelCommand internal constructor(val balance: String) :
        ViewCommand<ContactsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * Same delivery as saveBalanceToViewModel, for the card mask string.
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

    inner class SaveCardMaskToViewModelCommand internal constructor(val cardMask: String) :
        ViewCommand<ContactsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Text overload: title is required, while message, iconRes and buttonText may be null and are
     * forwarded as null without defaults.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        buttonText: String?
    ) {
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
     * The nullable fields are stored as given, so a replayed dialog gets exactly the arguments of
     * the original call.
     */
    inner class ShowAlertDialogCommand internal constructor(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
        ) : ViewCommand<ContactsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    } // Use with text

    /**
     * Unlike showAlertDialog, message is non-null here, and buttonText comes before iconRes in the
     * parameter order, which callers must match.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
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
     * Keeps the showTitleAlertDialog argument order, buttonText before iconRes, when the queue
     * replays it.
     */
    inner class ShowTitleAlertDialogCommand internal constructor(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<ContactsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    } // Use with text

    /**
     * Int overload: for example, showTitleAlertDialog(a, b, null, null) queues
     * ShowTitleAlertDialog1Command with both optional fields null.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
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
     * Shares the tag showTitleAlertDialog with the text overload's command.
     */
    inner class ShowTitleAlertDialog1Command internal constructor(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<ContactsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    } // Use with resources

    /**
     * Int overload of showAlertDialog: messageRes may be null but titleRes may not, and iconRes
     * comes before buttonTextRes.
     */
    override fun showAlertDialog(
        titleRes: Int,
        messageRes: Int?,
        iconRes: Int?,
        buttonTextRes: Int?)
    {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command internal constructor(
        val titleRes: Int,
        val messageRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<ContactsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    } // Use with resources

    /**
     * The block is an extension lambda on the Firebase ParametersBuilder; it is handed to each
     * view without being invoked here, so the view decides when it runs.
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
     * Keeps a reference to the block, so a replay after a later attach runs the same lambda with
     * whatever values it captured.
     */
    inner class LogEventCommand internal constructor(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<ContactsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * price is an Int passed through unchanged; a call made while no view is attached is delivered
     * once on the next attach.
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

    inner class LogTicketPriceCommand internal constructor(
        val price: Int
    ) : ViewCommand<ContactsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * count is forwarded as given; zero or negative values are not filtered here.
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

    inner class IncrementCartItemsCountCommand internal constructor(val count: Int) :
        ViewCommand<ContactsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The flow matches the other methods, but the strategy named in InitTextsCommand means
     * afterApply keeps this command queued.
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
     * AddToEndStrategy keeps this command after it runs, so every view that attaches later gets
     * initTexts again; each call adds one more entry, so two calls replay twice per attach.
     */
    inner class InitTextsCommand internal constructor() :
        ViewCommand<ContactsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.initTexts()
        }
    }

    /**
     * Run-once delivery: a request made while no view is attached opens the dialog once on the
     * next attach.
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

    inner class OpenSessionHasEndedDialogCommand internal constructor() :
        ViewCommand<ContactsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Same run-once order as the other methods, with no arguments to carry.
     */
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

    inner class OpenHomeCommand internal constructor() :
        ViewCommand<ContactsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.openHome()
        }
    }

    /**
     * Delivered once per call to each attached view, or queued until a view attaches.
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
     * Run-once command with no fields; apply only forwards the call.
     */
    inner class NotifyMainActivityAboutAuthCommand internal constructor() :
        ViewCommand<ContactsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContactsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
