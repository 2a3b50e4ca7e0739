/*
 * Records every call on TransactionHistoryView as a command object, so a view still receives the
 * call even when none is attached at that moment. Each override follows the same order. It builds
 * the command, hands it to viewCommands.beforeApply so the command's strategy can queue it, and
 * stops if hasNotView() reports no attached view. Otherwise it calls the method on every entry in
 * views, then passes the command to afterApply. The inner command classes carry the arguments and
 * replay them through apply when Moxy restores state to a view that attaches later. Every command
 * uses OneExecutionStateStrategy except InitTextsCommand, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse

class `TransactionHistoryView$$State` : MvpViewState<TransactionHistoryView>(), TransactionHistoryView {
    /**
     * Worked case: with no view attached, a call with list A and then one with list B each queue
     * their command in that order and return early, so afterApply never runs. A view attaching
     * later receives showHistory(A) then showHistory(B), and the one-execution strategy drops each
     * command after it runs.
     */
    override fun showHistory(data: List<UserBalanceResponse.TransactionEntity>) {
        val command = ShowHistoryCommand(data)
        // Must come before the hasNotView() check, because this is the step that stores the
        // command; moving it below the early return would lose calls made while detached.
        this.viewCommands.beforeApply(command)
        // With no view, the method returns before afterApply, which leaves the command queued for
        // whichever view attaches next.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the call directly; the command's apply is not used on this path.
        this.views.forEach {
            it.showHistory(data)
        }
        // Runs once, after all views have handled the call; for a one-execution command this
        // removes it from the queue, so it is not replayed on a later attach.
        this.viewCommands.afterApply(command)
    }

    /**
     * Shares the showToast tag with the Int overload below; the two are told apart by their
     * command classes, ShowToastCommand and ShowToast1Command.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showToast(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showToast(messageRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun back() {
        val command = BackCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.back()
        }
        this.viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.saveBalanceToViewModel(balance)
        }
        this.viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.saveCardMaskToViewModel(cardMask)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads of showAlertDialog and showTitleAlertDialog each get their own
     * command class, the Int versions with a 1 in the name, so a queued call replays through the
     * same overload with the same argument types.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        buttonRes: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, buttonRes, buttonText)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showAlertDialog(title, message, buttonRes, buttonText)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, buttonRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.showAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The block is stored inside LogEventCommand without being invoked here; while no view is
     * attached, it reaches a view's logEvent only when that view attaches and the queue is
     * replayed.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.logEvent(name, block)
        }
        this.viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.logTicketPrice(price)
        }
        this.viewCommands.afterApply(command)
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.incrementCartItemsCount(count)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Unlike the other methods, afterApply here leaves the command in place, because
     * AddToEndStrategy only appends. Each call therefore adds one more InitTextsCommand that is
     * replayed on every later attach: three calls mean three initTexts() runs each time a view
     * attaches.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.initTexts()
        }
        this.viewCommands.afterApply(command)
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.openSessionHasEndedDialog()
        }
        this.viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.openHome()
        }
        this.viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        this.views.forEach {
            it.notifyMainActivityAboutAuth()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference as given, and apply passes that same reference on replay, so
     * changes made to a mutable list after the call are visible when it is replayed.
     */
    inner class ShowHistoryCommand(val data: List<UserBalanceResponse.TransactionEntity>) :
        ViewCommand<TransactionHistoryView>("showHistory", OneExecutionStateStrategy::class.java) {

        /**
         * Moxy invokes this when replaying the queued command to a view that attaches after the
         * call was made.
         */
        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showHistory(data)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<TransactionHistoryView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Same tag as ShowToastCommand; the class, not the tag, decides which overload apply calls.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<TransactionHistoryView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<TransactionHistoryView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<TransactionHistoryView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<TransactionHistoryView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val buttonRes: Int?,
        val buttonText: String?
    ) : ViewCommand<TransactionHistoryView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showAlertDialog(title, message, buttonRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<TransactionHistoryView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<TransactionHistoryView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<TransactionHistoryView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    /**
     * The lambda stays reachable for as long as this command sits in the queue.
     */
    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<TransactionHistoryView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * Like most commands here, this one stays queued only until a view receives it, and is then
     * dropped.
     */
    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<TransactionHistoryView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<TransactionHistoryView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy makes this the only command in the class that stays queued after execution,
     * so a view that detaches and attaches again runs initTexts() again.
     */
    inner class InitTextsCommand :
        ViewCommand<TransactionHistoryView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<TransactionHistoryView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<TransactionHistoryView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.openHome()
        }
    }

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<TransactionHistoryView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TransactionHistoryView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
