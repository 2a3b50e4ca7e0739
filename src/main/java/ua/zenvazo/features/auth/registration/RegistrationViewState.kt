/*
 * Implements RegistrationView as a stand-between object that the presenter calls instead of the
 * real screen, turning every call into a command object kept in viewCommands. Each method follows
 * the same order: build the command, hand it to beforeApply so its strategy can queue it, return
 * if no view is attached, otherwise call the same method on each attached view, then call
 * afterApply. Under OneExecutionStateStrategy the command leaves the queue once it has reached the
 * views, so a call made while detached is delivered once on the next attach. InitTextsCommand
 * alone uses AddToEndStrategy, so it stays queued and is replayed to every view that attaches
 * later.
 */
package ua.zenvazo.features.auth.registration

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState to get the views set and the viewCommands queue. Implements
 * RegistrationView, BaseView methods included, so every presenter call is recorded before it is
 * delivered.
 */
class `RegistrationView$$State` : MvpViewState<RegistrationView>(), RegistrationView {
    override fun openDatePicker() {
        val command = OpenDatePickerCommand()
        // beforeApply must run before the view check, because it is what keeps the command queued
        // for a view that attaches later.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so the command stays queued until a view
        // attaches and it is applied then.
        if (hasNotView()) return

        // Every attached view receives the call; with two views attached, the date picker is asked
        // to open on both.
        for (view in views) {
            view.openDatePicker()
        }

        // For this one-execution command, afterApply removes it from the queue, so reattaching a
        // view does not open the picker a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The flag is captured in the command, so a delayed delivery uses the value passed at call
     * time. Two calls made while detached, true then false, are both queued and replayed in that
     * order, leaving false applied last.
     */
    override fun userNot18MessageSetGone(visible: Boolean) {
        val command = UserNot18MessageSetGoneCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.userNot18MessageSetGone(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls while detached are each replayed in call order, so the view ends with the
     * last enabled value passed.
     */
    override fun registerBtnSetEnabled(enabled: Boolean) {
        val command = RegisterBtnSetEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.registerBtnSetEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * colorRes is stored and forwarded as a plain Int, and nothing here checks what it refers to.
     */
    override fun registerBtnTextSetColor(colorRes: Int) {
        val command = RegisterBtnTextSetColorCommand(colorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.registerBtnTextSetColor(colorRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Once delivered, this command is dropped, so a view that attaches afterwards, such as a
     * recreated screen, does not get the last visibility value from here.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressBarVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload is wrapped in ShowToastCommand; the Int overload below uses
     * ShowToast1Command so replay calls the matching overload.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back call made while no view is attached stays queued and fires once when a view attaches.
     */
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
     * The balance string is forwarded unchanged to each view, and nothing here parses or checks
     * it.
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
     * Null optional arguments are stored in the command as null and passed through as they are.
     */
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

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This resource-id overload of showTitleAlertDialog is wrapped in
     * ShowTitleAlertDialog1Command, so replay calls the Int overload rather than the String one.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * messageRes is required while titleRes, buttonRes and iconRes may be null; all four are
     * captured for replay in ShowAlertDialog1Command.
     */
    override fun showAlertDialog(
        messageRes: Int,
        titleRes: Int?,
        buttonRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, buttonRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The ParametersBuilder block is stored by reference and run by the view, so if delivery waits
     * for an attach, the block runs then and reads any captured mutable variables at that later
     * moment.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * price is forwarded as given; a call made while detached is logged once, on the next attach.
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

    /**
     * Each call is queued and delivered separately, so two calls with count 1 while detached reach
     * the view as two increments of 1, not one increment of 2.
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

    /**
     * Unlike every other method here, afterApply leaves this AddToEndStrategy command in the
     * queue, so each later attach replays initTexts.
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
     * Queued like the others and delivered once, so a reattached view does not see this dialog
     * request again.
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

    /**
     * When called with no view attached, the navigation is held until a view attaches and then
     * runs once.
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

    /**
     * Forwarded once to each attached view; if none is attached, it is delivered on the next
     * attach.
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

    /**
     * Each inner command pairs a tag string with a strategy class, and apply is the call made on a
     * view when the queue is replayed.
     */
    inner class OpenDatePickerCommand :
        ViewCommand<RegistrationView>("openDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) = mvpView.openDatePicker()
    }

    /**
     * visible is kept as a property so a replay passes the view the original argument.
     */
    inner class UserNot18MessageSetGoneCommand(val visible: Boolean) :
        ViewCommand<RegistrationView>(
            "userNot18MessageSetGone",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RegistrationView) = mvpView.userNot18MessageSetGone(visible)
    }

    inner class RegisterBtnSetEnabledCommand(val enabled: Boolean) : ViewCommand<RegistrationView>(
        "registerBtnSetEnabled",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.registerBtnSetEnabled(enabled)
    }

    inner class RegisterBtnTextSetColorCommand(val colorRes: Int) : ViewCommand<RegistrationView>(
        "registerBtnTextSetColor",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.registerBtnTextSetColor(colorRes)
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) : ViewCommand<RegistrationView>(
        "setProgressBarVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) =
            mvpView.setProgressBarVisibility(isVisible)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<RegistrationView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.showToast(message)
    }

    /**
     * Shares the showToast tag with ShowToastCommand; the two differ only in which overload apply
     * calls.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<RegistrationView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.showToast(messageRes)
    }

    inner class BackCommand : ViewCommand<RegistrationView>(
        "back",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.back()
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<RegistrationView>(
        "saveBalanceToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.saveBalanceToViewModel(balance)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<RegistrationView>(
        "saveCardMaskToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.saveCardMaskToViewModel(cardMask)
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val buttonTextRes: Int?,
        val buttonText: String?
    ) : ViewCommand<RegistrationView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) =
            mvpView.showAlertDialog(title, message, buttonTextRes, buttonText)
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<RegistrationView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) =
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
    }

    /**
     * Uses the same showTitleAlertDialog tag as ShowTitleAlertDialogCommand but carries resource
     * ids instead of strings.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<RegistrationView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) =
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
    }

    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<RegistrationView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) =
            mvpView.showAlertDialog(messageRes, titleRes, buttonRes, iconRes)
    }

    /**
     * Keeps the lambda itself, not its result, so apply runs the builder block on the view when it
     * is delivered.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) :
        ViewCommand<RegistrationView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegistrationView) = mvpView.logEvent(name, block)
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<RegistrationView>(
        "logTicketPrice",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.logTicketPrice(price)
    }

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<RegistrationView>(
        "incrementCartItemsCount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.incrementCartItemsCount(count)
    }

    /**
     * The only command here using AddToEndStrategy, which leaves it in viewCommands after
     * delivery.
     */
    inner class InitTextsCommand : ViewCommand<RegistrationView>(
        "initTexts",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.initTexts()
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<RegistrationView>(
        "openSessionHasEndedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.openSessionHasEndedDialog()
    }

    inner class OpenHomeCommand : ViewCommand<RegistrationView>(
        "openHome",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.openHome()
    }

    /**
     * One-execution like the rest, so the notification is not repeated when a view attaches again
     * after delivery.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<RegistrationView>(
        "notifyMainActivityAboutAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegistrationView) = mvpView.notifyMainActivityAboutAuth()
    }
}
