/*
 * Queues and forwards every AddFavouritefView call through Moxy's view-state layer, so presenter
 * calls are not lost while no view is attached. Each overridden method wraps its arguments in an
 * inner ViewCommand and hands it to viewCommands.beforeApply, where the command's strategy places
 * it in the queue. It then calls the same method on each attached view and finally calls
 * afterApply, where the strategy decides whether the command stays queued. Every command here uses
 * OneExecutionStateStrategy, which keeps a command only until one view has run it, except
 * InitTextsCommand, which uses AddToEndStrategy and stays queued.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The backquoted name follows Moxy's naming for view-state classes. Presenters call the
 * AddFavouritefView methods on this object instead of on the real view, and Moxy replays the
 * queued commands when a view attaches.
 */
class `AddFavouritefView$$State` : MvpViewState<AddFavouritefView>(), AddFavouritefView {

    /**
     * The pattern here repeats in every override below. The arguments are captured in a command
     * object first, so the same values can be replayed later even if no view receives the call
     * now.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued. When a view
        // attaches later, Moxy replays the command on that view and only then removes it.
        if (hasNotView()) return

        for (view in views) {
            view.saveCardMaskToViewModel(cardMask)
        }

        // For OneExecutionStateStrategy this drops the command, so a view that attaches later does
        // not see it again.
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes its arguments in the order title, message, requestCode, buttonText, and
     * the command constructor keeps that order.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        requestCode: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, requestCode, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, requestCode, buttonText)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, requestCode: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, requestCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, requestCode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes string resource ids instead of strings and gets its own command class.
     * Both overloads still share the tag "showTitleAlertDialog".
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, requestCode: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, requestCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, requestCode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload is ordered differently from the string one: messageRes, buttonTextRes,
     * requestCode, then continueButtonTextRes for an optional second button. The command preserves
     * this order.
     */
    override fun showAlertDialog(messageRes: Int, buttonTextRes: Int?, requestCode: Int?, continueButtonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, buttonTextRes, requestCode, continueButtonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(messageRes, buttonTextRes, requestCode, continueButtonTextRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the builder lambda is stored, not its result. It runs when a view applies the command,
     * so values it reads are taken at that moment, not when the presenter called logEvent.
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
     * Queued calls are not merged. If this is called twice with by = 1 while detached, the queue
     * holds two commands, and the view attached next gets two calls totalling 2.
     */
    override fun incrementCartItemsCount(by: Int) {
        val command = IncrementCartItemsCountCommand(by)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.incrementCartItemsCount(by)
        }

        viewCommands.afterApply(command)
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

    /**
     * Unlike the other methods here, this command uses AddToEndStrategy, so afterApply leaves it
     * in the queue. If it is called twice, both copies are replayed on every later attach.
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

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyMainActivityAboutAuth()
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
     * This is a one-shot navigation command. If no view is attached, it waits in the queue and
     * fires once on the next attach.
     */
    override fun showLoto6x36Lottery() {
        val command = ShowLoto6x36LotteryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoto6x36Lottery()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoto3Lottery() {
        val command = ShowLoto3LotteryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoto3Lottery()
        }

        viewCommands.afterApply(command)
    }

    override fun showSuperlotoLottery() {
        val command = ShowSuperlotoLotteryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuperlotoLottery()
        }

        viewCommands.afterApply(command)
    }

    override fun showMaximaLottery() {
        val command = ShowMaximaLotteryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMaximaLottery()
        }

        viewCommands.afterApply(command)
    }

    override fun showKenoLottery() {
        val command = ShowKenoLotteryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKenoLottery()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments as fields. It passes Moxy a tag equal to the
     * method name and a strategy class, and apply simply repeats the original call on the given
     * view.
     */
    inner class ShowKenoLotteryCommand:
        ViewCommand<AddFavouritefView>("showKenoLottery", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showKenoLottery()
        }
    }

    inner class ShowMaximaLotteryCommand:
        ViewCommand<AddFavouritefView>("showMaximaLottery", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showMaximaLottery()
        }
    }

    inner class ShowSuperlotoLotteryCommand:
        ViewCommand<AddFavouritefView>("showSuperlotoLottery", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showSuperlotoLottery()
        }
    }

    inner class ShowLoto3LotteryCommand:
        ViewCommand<AddFavouritefView>("showLoto3Lottery", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showLoto3Lottery()
        }
    }

    inner class ShowLoto6x36LotteryCommand:
        ViewCommand<AddFavouritefView>("showLoto6x36Lottery", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showLoto6x36Lottery()
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<AddFavouritefView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showToast(message)
        }
    }

    /**
     * This command shares the tag "showToast" with ShowToastCommand. The two overloads are told
     * apart only by their command class and field types.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<AddFavouritefView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand : ViewCommand<AddFavouritefView>("back", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.back()
        }
    }

    /**
     * The balance string is carried as-is. The view is given exactly the value the presenter
     * passed, even if it is replayed after reattaching.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<AddFavouritefView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String):
        ViewCommand<AddFavouritefView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The nullable fields are passed through unchanged, so a null message or button text reaches
     * the view as null.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val requestCode: Int?, val buttonText: String?):
        ViewCommand<AddFavouritefView>("showAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showAlertDialog(title, message, requestCode, buttonText)
        }
    }


    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val requestCode: Int?):
        ViewCommand<AddFavouritefView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, requestCode)
        }
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val requestCode: Int?
    ): ViewCommand<AddFavouritefView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, requestCode)
        }
    }

    /**
     * The continueButtonTextRes field only appears in this resource overload. The string overload
     * of showAlertDialog has no matching argument.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val buttonTextRes: Int?,
        val requestCode: Int?,
        val continueButtonTextRes: Int?
    ):
        ViewCommand<AddFavouritefView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.showAlertDialog(messageRes, buttonTextRes, requestCode, continueButtonTextRes)
        }
    }

    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit):
        ViewCommand<AddFavouritefView>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int):
        ViewCommand<AddFavouritefView>("logTicketPrice", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val by: Int):
        ViewCommand<AddFavouritefView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.incrementCartItemsCount(by)
        }
    }

    /**
     * AddToEndStrategy appends on every call and never removes the command. Each view that
     * attaches, for example after being recreated, runs initTexts again.
     */
    inner class InitTextsCommand: ViewCommand<AddFavouritefView>("initTexts", AddToEndStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand:
        ViewCommand<AddFavouritefView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand:
        ViewCommand<AddFavouritefView>("openHome", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other one-execution commands, this notifies only the first view that applies it.
     * Views attached after that do not see it.
     */
    inner class NotifyMainActivityAboutAuthCommand:
        ViewCommand<AddFavouritefView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddFavouritefView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

}
