/*
 * Moxy view-state proxy for SelfRestrictionView: the presenter calls these overrides instead of
 * the screen itself. Each method wraps its arguments in a command object and hands it to
 * viewCommands.beforeApply so the command's strategy queues it. It then forwards the call to every
 * attached view and calls afterApply so the strategy can decide whether to keep it. When no view
 * is attached the method returns right after queuing, so the command waits and is replayed when a
 * view attaches. Every command uses OneExecutionStateStrategy except InitTextsCommand, which uses
 * AddToEndStrategy.
 */
package ua.zenvazo.mvp.view.responsible_game

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements every method SelfRestrictionView inherits through BaseView; each override follows the
 * same queue, forward, afterApply sequence, and each nested command class mirrors one override.
 */
class `SelfRestrictionView$$State` : MvpViewState<SelfRestrictionView>(), SelfRestrictionView {

    /**
     * A text sent while no view is attached is not lost: the queued command shows it once on the
     * next attach and is then dropped, not shown again on later re-attaches.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what keeps the command queued for replay;
        // without this return the empty loop would run and afterApply would discard a command no
        // view ever received.
        if (hasNotView()) return

        // With several views attached, each of them receives the call.
        for (view in views) {
            view.showToast(message)
        }

        // For OneExecutionStateStrategy this removes the command now that the attached views have
        // received it, so a later attach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showToast; it needs its own command class so replay calls the Int
     * version, but it shares the "showToast" tag with the String version.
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

    /**
     * A back navigation requested while detached runs once on the next attach rather than being
     * dropped.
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
     * The String and resource-id overloads of showAlertDialog and showTitleAlertDialog each get
     * their own command class. Argument order differs: showAlertDialog takes iconRes before the
     * button text, showTitleAlertDialog takes the button text before iconRes, and each command
     * keeps its method's order.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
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

    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        titleRes: Int,
        messageRes: Int?,
        iconRes: Int?,
        buttonTextRes: Int?
    ) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The block is stored unevaluated in the command; if no view is attached it runs only when the
     * command is replayed, so any state it reads is read at that later time.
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
     * Goes through the view-state queue like a UI command, so a price logged while detached is
     * logged once after the next attach.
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
     * Each call queues its own command, so two calls with count 1 while detached replay as two
     * separate increments of 1 when a view attaches.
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
     * Unlike the other methods here, this one's command uses AddToEndStrategy, which leaves it in
     * the queue after afterApply, so every later attach replays it. Three calls leave three
     * commands, and each re-attach then runs initTexts three times.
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

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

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
     * Called while detached, it runs once on the next attach, the same as openHome and
     * openSessionHasEndedDialog.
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
     * Keeps the message so the call can be re-applied to a view that attaches later; apply repeats
     * the original call unchanged.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<SelfRestrictionView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Separate from ShowToastCommand only because apply must call the Int overload.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<SelfRestrictionView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<SelfRestrictionView>(
            "back",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<SelfRestrictionView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<SelfRestrictionView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The field order matches the showAlertDialog String overload, so apply passes iconRes before
     * buttonText.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<SelfRestrictionView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<SelfRestrictionView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SelfRestrictionView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<SelfRestrictionView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * Holds the ParametersBuilder lambda itself, not the parameters it builds, so each apply runs
     * the block again against a fresh builder supplied by the view.
     */
    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<SelfRestrictionView>(
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<SelfRestrictionView>(
            "logTicketPrice",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * count is stored as given; queued commands are never merged, so their counts are not summed
     * here.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<SelfRestrictionView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The only command on AddToEndStrategy; switching it to OneExecutionStateStrategy would stop
     * initTexts from rerunning on re-attach.
     */
    inner class InitTextsCommand :
        ViewCommand<SelfRestrictionView>(
            "initTexts",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<SelfRestrictionView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<SelfRestrictionView>(
            "openHome",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other navigation commands, it is applied once and then removed.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<SelfRestrictionView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelfRestrictionView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
