/*
 * Records every BrowserView call as a command object and forwards it to each attached view, so a
 * presenter can call view methods whether or not a screen is currently attached. Each method
 * follows the same order: build the command, hand it to viewCommands.beforeApply so the strategy
 * can queue it, call the method on all views, then let afterApply settle the queue. When no view
 * is attached, the method returns before afterApply, so the command stays queued for the library
 * to replay once a view attaches. Every command uses OneExecutionStateStrategy except
 * InitTextsCommand, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.HashMap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements BrowserView and, through it, the BaseView methods, so a presenter can hold this in
 * place of a real view; the views set and the viewCommands queue come from MvpViewState.
 */
class `BrowserView$$State` : MvpViewState<BrowserView>(), BrowserView {

    /**
     * Every override below follows this pattern: the command is built first so the strategy sees
     * it before any view does.
     */
    override fun loadPage(url: String) {
        LoadPageCommand(url).apply {
            // beforeApply lets OneExecutionStateStrategy add the command to the pending queue;
            // this must happen before the early return, or a call made while no view is attached
            // would be lost.
            viewCommands.beforeApply(this)

            // Because apply is inline, this return exits loadPage itself, not just the apply
            // block; afterApply is then skipped and the command remains pending.
            if (hasNotView()) return
            // Calls the view method directly rather than command.apply, with the same url the
            // command holds, so live views and a later replay get the same argument.
            views.forEach {
                it.loadPage(url)
            }

            // Runs only after every attached view has handled the call; for a one-execution
            // command, this lets the strategy drop it from the queue so it is not delivered again
            // on reattach.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds url so the page can be loaded later on a view that attaches after the call; "loadPage"
     * is the tag the command is created with.
     */
    inner class LoadPageCommand(
        val url: String
    ) : ViewCommand<BrowserView>("loadPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.loadPage(url)
        }
    }

    /**
     * With zero views attached the form is only queued; with several attached, it goes to each of
     * them in turn.
     */
    override fun loadForm(action: String, fields: HashMap<String, String>) {
        LoadFormCommand(action, fields).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.loadForm(action, fields)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the same HashMap instance the caller passed, so entries changed between the call and a
     * deferred replay are what the view receives.
     */
    inner class LoadFormCommand(
        val action: String,
        val fields: HashMap<String, String>
    ) : ViewCommand<BrowserView>("loadForm", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.loadForm(action, fields)
        }
    }

    /**
     * Visibility changes made while no view is attached stay pending and reach the next view in
     * the order they were called.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        SetProgressBarVisibilityCommand(isVisible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.setProgressBarVisibility(isVisible)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class SetProgressBarVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BrowserView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * The BaseView overrides follow the same queue-then-forward order as the BrowserView ones
     * above.
     */
    override fun showToast(message: String) {
        ShowToastCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.showToast(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries the literal text; the resource-id overload below uses ShowToast1Command with the
     * same "showToast" tag.
     */
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<BrowserView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Kotlin picks this overload from the argument type: an Int such as 5 lands here, while a
     * String such as "5" goes to the version above.
     */
    override fun showToast(messageRes: Int) {
        ShowToast1Command(messageRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.showToast(messageRes)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The 1 suffix only separates this class from ShowToastCommand; both carry the tag
     * "showToast".
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<BrowserView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * BackCommand carries no data; a back request made while detached is replayed when a view
     * attaches.
     */
    override fun back() {
        BackCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.back()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class BackCommand : ViewCommand<BrowserView>(
        "back", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BrowserView) {
            mvpView.back()
        }
    }

    /**
     * The balance string is forwarded unchanged; the command holds it until the attached views
     * have received it.
     */
    override fun saveBalanceToViewModel(balance: String) {
        SaveBalanceToViewModelCommand(balance).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.saveBalanceToViewModel(balance)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) : ViewCommand<BrowserView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }


    /**
     * Like the balance call, cardMask is passed through as given; an empty string is queued and
     * delivered like any other value.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        SaveCardMaskToViewModelCommand(cardMask).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.saveCardMaskToViewModel(cardMask)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ) : ViewCommand<BrowserView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * message, iconRes and buttonText may be null; the command stores the nulls as they are, and
     * the view gets them unchanged.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        ShowAlertDialogCommand(title, message, iconRes, buttonText).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.showAlertDialog(title, message, iconRes, buttonText)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<BrowserView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    /**
     * In this text overload, message is non-null, unlike in showAlertDialog, and buttonText comes
     * before iconRes.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        ShowTitleAlertDialogCommand(title, message, buttonText, iconRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.showTitleAlertDialog(title, message, buttonText, iconRes)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<BrowserView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * This has the same name as the text version; Kotlin chooses it when titleRes and messageRes
     * are Ints, and its command is ShowTitleAlertDialog1Command.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<BrowserView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * The resource-id form of showAlertDialog keeps the argument order title, message, icon,
     * button, the opposite of showTitleAlertDialog, where the button comes before the icon.
     */
    override fun showAlertDialog(
        titleRes: Int,
        messageRes: Int?,
        iconRes: Int?,
        buttonTextRes: Int?
    ) {
        ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<BrowserView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * Stores the block lambda rather than built parameters, so a replayed command passes the same
     * lambda, and any values it captures are read whenever it is invoked, not at the time of this
     * call.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        LogEventCommand(name, block).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.logEvent(name, block)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<BrowserView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * price is passed as an Int with no range check; zero or negative values are queued and
     * forwarded like any other.
     */
    override fun logTicketPrice(price: Int) {
        LogTicketPriceCommand(price).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.logTicketPrice(price)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<BrowserView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * count is forwarded as given; a call queued while detached and then replayed reaches the view
     * once, since afterApply removes it after delivery.
     */
    override fun incrementCartItemsCount(count: Int) {
        IncrementCartItemsCountCommand(count).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.incrementCartItemsCount(count)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<BrowserView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BrowserView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Unlike the others, InitTextsCommand uses AddToEndStrategy, so afterApply leaves it in the
     * queue and the texts are applied again each time a view attaches.
     */
    override fun initTexts() {
        InitTextsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.initTexts()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class InitTextsCommand : ViewCommand<BrowserView>(
        "initTexts", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BrowserView) {
            mvpView.initTexts()
        }
    }

    /**
     * This follows the same one-shot path: a session-ended dialog requested while detached goes to
     * the next view that attaches, then is dropped.
     */
    override fun openSessionHasEndedDialog() {
        OpenSessionHasEndedDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.openSessionHasEndedDialog()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<BrowserView>(
        "openSessionHasEndedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BrowserView) {
            mvpView.openSessionHasEndedDialog()
        }
    }


    /**
     * openHome is forwarded to every attached view, so with two views attached, both receive it.
     */
    override fun openHome() {
        OpenHomeCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.openHome()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OpenHomeCommand : ViewCommand<BrowserView>(
        "openHome",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BrowserView) {
            mvpView.openHome()
        }
    }

    /**
     * An auth notice raised while detached waits in the queue until a view attaches, then is
     * removed after delivery.
     */
    override fun notifyMainActivityAboutAuth() {
        NotifyMainActivityAboutAuthCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return
            views.forEach {
                it.notifyMainActivityAboutAuth()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<BrowserView>(
        "notifyMainActivityAboutAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BrowserView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

}
