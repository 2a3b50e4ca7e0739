/*
 * Records every call a presenter makes on a start-screen view as a command object and forwards it
 * to whichever views are attached, so that a view attaching later can be brought up to date. Each
 * public method builds its command and hands it to the Moxy command queue through beforeApply. If
 * at least one view is attached, it then calls the same method on each view and reports back
 * through afterApply. The inner command classes carry the arguments and choose a replay strategy.
 * All but one use OneExecutionStateStrategy and run once, while initTexts uses AddToEndStrategy
 * and is kept for replay.
 */
package ua.zenvazo.mvp.view

import androidx.annotation.StringRes
import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

/**
 * Presenters call this object instead of the view itself. The views set and the viewCommands queue
 * come from MvpViewState, which attaches and detaches real views and replays queued commands to a
 * view when it attaches.
 */
class `StartScreenView$$State`: MvpViewState<StartScreenView>(), StartScreenView {

    /**
     * Every method below follows the same steps: build the command, queue it with beforeApply,
     * return early if no view is attached, otherwise call each view and finish with afterApply.
     * beforeApply must stay ahead of the early return, or a call made while detached would be lost
     * instead of delivered on the next attach.
     */
    override fun notifyLangPackageLoaded() {
        val command = NotifyLangPackageLoadedCommand()
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so a one-execution command
        // stays queued and runs once when a view attaches.
        if (hasNotView()) {
            return
        }

        // views may hold several attached views, and each one gets the call with the same
        // arguments.
        for (view in views) {
            view
                .notifyLangPackageLoaded()
        }

        // For OneExecutionStateStrategy this removes the command from the queue, so it is not
        // replayed when a view reattaches. This step is skipped when no view was attached.
        viewCommands.afterApply(command)
    }

    override fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig) {
        val command = SaveLotteryConfigToModelCommand(lotteryConfig)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .saveLotteryConfigToModel(lotteryConfig)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(@StringRes title: Int) {
        val command = ShowErrorCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showError(title)
        }

        viewCommands.afterApply(command)
    }

    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .hideError()
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a resource id. Its command, ShowToast1Command, shares the "showToast"
     * tag with the String version, so the tag alone does not tell the two apart.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back call made while no view is attached stays queued and runs once when the next view
     * attaches, not at the time of the call.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .back()
        }

        viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .saveBalanceToViewModel(balance)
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
            view
                .saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Arguments come in the order title, message, iconRes, buttonText, while the Int overload
     * takes buttonText before iconRes. Each command's fields follow its own overload's order, so
     * callers and commands must match per overload.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        title: String, message: String, buttonText: String?, iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id version. Here message is required, unlike the Int showAlertDialog,
     * where it may be null.
     */
    override fun showTitleAlertDialog(
        title: Int, message: Int, buttonText: Int?, iconRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        title: Int, message: Int?, buttonText: Int?, iconRes: Int?
    ) {
        val command = ShowAlertDialog1Command(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .showAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The lambda is stored in LogEventCommand and runs against each view's own builder. If no view
     * is attached it stays queued, together with whatever it captured, until a view attaches.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(value: Int) {
        val command = LogTicketPriceCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .logTicketPrice(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * count is forwarded as given and nothing is summed here. Two calls made while detached are
     * queued separately, so each is delivered once with its own count.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other methods, its command uses AddToEndStrategy. It is appended on every call
     * and never removed by afterApply, so each view that attaches later, including after
     * recreation, receives initTexts again, once for each past call.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .initTexts()
        }

        viewCommands.afterApply(command)
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .openSessionHasEndedDialog()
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
            view
                .openHome()
        }

        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view
                .notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Each command holds the arguments of one call, and apply repeats that call on a view when the
     * queue runs it for a newly attached view. The string passed to ViewCommand is the command's
     * tag, and the class argument selects its strategy.
     */
    inner class NotifyLangPackageLoadedCommand: ViewCommand<StartScreenView>("notifyLangPackageLoaded", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .notifyLangPackageLoaded()
        }
    }

    inner class SaveLotteryConfigToModelCommand(val lotteryConfig: LotteryConfig): ViewCommand<StartScreenView>("saveLotteryConfigToModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .saveLotteryConfigToModel(lotteryConfig)
        }
    }

    /**
     * cause holds the string resource id that showError received as its title parameter.
     */
    inner class ShowErrorCommand(val cause: Int): ViewCommand<StartScreenView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showError(cause)
        }
    }

    inner class HideErrorCommand: ViewCommand<StartScreenView>("hideError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .hideError()
        }
    }

    inner class ShowToastCommand(val message: String): ViewCommand<StartScreenView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int): ViewCommand<StartScreenView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showToast(messageRes)
        }
    }

    inner class BackCommand: ViewCommand<StartScreenView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String): ViewCommand<StartScreenView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String): ViewCommand<StartScreenView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Field order matches the String overload of showAlertDialog, with iconRes before buttonText.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?): ViewCommand<StartScreenView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ): ViewCommand<StartScreenView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        val title: Int,
        val message: Int,
        val buttonText: Int?,
        val iconRes: Int?
    ): ViewCommand<StartScreenView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * These fields follow the Int overload, with buttonText before iconRes. message may be null
     * here but not in ShowTitleAlertDialog1Command.
     */
    inner class ShowAlertDialog1Command(
        val title: Int,
        val message: Int?,
        val buttonText: Int?,
        val iconRes: Int?
    ): ViewCommand<StartScreenView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .showAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * The command keeps the lambda itself, not its result, so each apply runs the block again
     * against that view's builder.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit): ViewCommand<StartScreenView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val value: Int): ViewCommand<StartScreenView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .logTicketPrice(value)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int): ViewCommand<StartScreenView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .incrementCartItemsCount(count)
        }
    }

    /**
     * This is the only command using AddToEndStrategy; see initTexts for how it is replayed.
     */
    inner class InitTextsCommand: ViewCommand<StartScreenView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand: ViewCommand<StartScreenView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand: ViewCommand<StartScreenView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .openHome()
        }
    }

    inner class NotifyMainActivityAboutAuthCommand: ViewCommand<StartScreenView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartScreenView) {
            mvpView
                .notifyMainActivityAboutAuth()
        }
    }
}
