/*
 * Records each call a presenter makes on a CheckMyselfView as a command object and passes it to
 * whichever views are attached, so a call made while no view is attached is kept for later. Every
 * interface method follows the same sequence: it builds the matching inner command, hands it to
 * the shared command queue through beforeApply, and stops if no view is attached. Otherwise it
 * invokes the same method on every attached view and then calls afterApply. The inner command
 * classes carry the arguments and repeat the call through apply. Each one also names the Moxy
 * strategy that decides how long it stays queued.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse

/**
 * Implements CheckMyselfView itself so a presenter can call it directly. The views and
 * viewCommands it uses are inherited from MvpViewState, which attaches and detaches real views and
 * replays queued commands to a view when it attaches.
 */
class `CheckMyselfView$$State`: MvpViewState<CheckMyselfView>(), CheckMyselfView {
    /**
     * With OneExecutionStateStrategy, beforeApply adds the command to the queue and afterApply
     * removes it again. If no view is attached, the early return skips afterApply, so the command
     * stays queued and runs on the next view that attaches.
     */
    override fun showKenoLottery() {
        val viewCommand = ShowKenoLotteryCommand()
        // Must run before the view check so that the queue records the command even when the call
        // cannot be delivered now.
        viewCommands.beforeApply(viewCommand)

        // Returning here leaves the command in the queue for a later replay, because afterApply is
        // never reached.
        if(hasNotView()) return

        // Attached views receive the call directly, not through the command's apply.
        views.forEach { view -> view.showKenoLottery() }
        // Runs only after delivery, which lets the strategy drop a one-time command that has
        // already reached the views.
        viewCommands.afterApply(viewCommand)
    }

    override fun showMaximaLottery() {
        val viewCommand = ShowMaximaLotteryCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showMaximaLottery() }
        viewCommands.afterApply(viewCommand)
    }

    override fun showSuperlotoLottery() {
        val viewCommand = ShowSuperlotoLotteryCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showSuperlotoLottery() }
        viewCommands.afterApply(viewCommand)
    }

    override fun showLoto3Lottery() {
        val viewCommand = ShowLoto3LotteryCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showLoto3Lottery() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The response object stays referenced by the command until it is delivered, so a result that
     * arrives while no view is attached still reaches the next view.
     */
    override fun saveCheckMyselfResults(results: CheckMyselfResponse) {
        val viewCommand = SaveCheckMyselfResultsCommand(results)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.saveCheckMyselfResults(results) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued commands replay in call order. If saveCheckMyselfResults and then
     * openCheckMyselfResults are both called while detached, the view gets the results before the
     * open call.
     */
    override fun openCheckMyselfResults() {
        val viewCommand = OpenCheckMyselfResultsCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.openCheckMyselfResults() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * If this is called several times while detached, each command is queued and replayed in call
     * order. The view therefore ends with the value from the last call.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val viewCommand = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.setProgressVisibility(isVisible) }
        viewCommands.afterApply(viewCommand)
    }

    override fun setButtonVisibility(isVisible: Boolean) {
        val viewCommand = SetButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.setButtonVisibility(isVisible) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showToast(message: String) {
        val viewCommand = ShowToastCommand(message)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showToast(message) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Overload of showToast taking a resource id. Its command class has a 1 suffix to tell it
     * apart from the String version, yet both pass the tag showToast.
     */
    override fun showToast(messageRes: Int) {
        val viewCommand = ShowToast1Command(messageRes)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showToast(messageRes) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * A back call made while detached runs once when a view next attaches, not at the moment of
     * the call.
     */
    override fun back() {
        val viewCommand = BackCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.back() }
        viewCommands.afterApply(viewCommand)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val viewCommand = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.saveBalanceToViewModel(balance) }
        viewCommands.afterApply(viewCommand)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val viewCommand = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.saveCardMaskToViewModel(cardMask) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Only title is required. message, messageRes and buttonText may each be null and are passed
     * through unchanged, so the view decides how the nulls are handled.
     */
    override fun showAlertDialog(title: String, message: String?, messageRes: Int?, buttonText: String?) {
        val viewCommand = ShowAlertDialogCommand(title, message, messageRes, buttonText)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showAlertDialog(title, message, messageRes, buttonText) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showTitleAlertDialog(
            title: String,
            message: String,
            buttonText: String?,
            iconRes: Int?
    ) {
        val viewCommand = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showTitleAlertDialog(title, message, buttonText, iconRes) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
        val viewCommand = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, buttonTextRes: Int?, iconRes: Int?) {
        val viewCommand = ShowAlertDialog1Command(messageRes, titleRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The lambda is stored in the command and passed to the view as it is. Anything it captures
     * stays referenced until the command is delivered and dropped.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val viewCommand = LogEventCommand(name, block)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.logEvent(name, block) }
        viewCommands.afterApply(viewCommand)
    }

    override fun logTicketPrice(price: Int) {
        val viewCommand = LogTicketPriceCommand(price)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.logTicketPrice(price) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The count is forwarded as given. This class does no arithmetic on it, so any incrementing is
     * left to the view.
     */
    override fun incrementCartItemsCount(count: Int) {
        val viewCommand = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.incrementCartItemsCount(count) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike the other methods, this one builds a command with AddToEndStrategy. afterApply
     * therefore leaves it in the queue, and initTexts is replayed on every view that attaches
     * later, not just the first.
     */
    override fun initTexts() {
        val viewCommand = InitTextsCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.initTexts() }
        viewCommands.afterApply(viewCommand)
    }

    override fun openSessionHasEndedDialog() {
        val viewCommand = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.openSessionHasEndedDialog() }
        viewCommands.afterApply(viewCommand)
    }

    override fun openHome() {
        val viewCommand = OpenHomeCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.openHome() }
        viewCommands.afterApply(viewCommand)
    }

    override fun notifyMainActivityAboutAuth() {
        val viewCommand = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(viewCommand)

        if(hasNotView()) return

        views.forEach { view -> view.notifyMainActivityAboutAuth() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each command class stores the call's arguments and repeats the call in apply. The first
     * constructor argument is the tag and the second is the strategy class that beforeApply and
     * afterApply consult.
     */
    inner class ShowKenoLotteryCommand :
        ViewCommand<CheckMyselfView>("showKenoLottery", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showKenoLottery()
        }
    }

    inner class ShowMaximaLotteryCommand :
        ViewCommand<CheckMyselfView>("showMaximaLottery", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showMaximaLottery()
        }
    }

    inner class ShowSuperlotoLotteryCommand :
        ViewCommand<CheckMyselfView>("showSuperlotoLottery", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showSuperlotoLottery()
        }
    }

    inner class ShowLoto3LotteryCommand :
        ViewCommand<CheckMyselfView>("showLoto3Lottery", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showLoto3Lottery()
        }
    }

    /**
     * Keeps the response for as long as the command sits in the queue.
     */
    inner class SaveCheckMyselfResultsCommand(val results: CheckMyselfResponse) :
        ViewCommand<CheckMyselfView>("saveCheckMyselfResults", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.saveCheckMyselfResults(results)
        }
    }

    inner class OpenCheckMyselfResultsCommand :
        ViewCommand<CheckMyselfView>("openCheckMyselfResults", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.openCheckMyselfResults()
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CheckMyselfView>("setProgressVisibility", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CheckMyselfView>("setButtonVisibility", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.setButtonVisibility(isVisible)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<CheckMyselfView>("showToast", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand. OneExecutionStateStrategy adds and removes
     * commands one instance at a time rather than by tag, so both kinds can wait in the queue
     * together.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<CheckMyselfView>("showToast", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<CheckMyselfView>("back", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<CheckMyselfView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<CheckMyselfView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val messageRes: Int?, val buttonText: String?) :
        ViewCommand<CheckMyselfView>("showAlertDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showAlertDialog(title, message, messageRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) :
        ViewCommand<CheckMyselfView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * The resource-id version of showTitleAlertDialog. It carries the same tag as
     * ShowTitleAlertDialogCommand, and only the 1 suffix in the class name tells them apart.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val iconRes: Int?) :
        ViewCommand<CheckMyselfView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val buttonTextRes: Int?, val iconRes: Int?) :
        ViewCommand<CheckMyselfView>("showAlertDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes)
        }
    }

    /**
     * Holds the block unchanged, so a replay gives the view the same builder lambda that the
     * original call received.
     */
    inner class LogEventCommand(val name: String, val block: (ParametersBuilder.() -> Unit)) :
        ViewCommand<CheckMyselfView>("logEvent", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<CheckMyselfView>("logTicketPrice", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<CheckMyselfView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy appends on every call and never removes the command. Repeated initTexts
     * calls therefore pile up, and all of them replay each time a view attaches.
     */
    inner class InitTextsCommand :
        ViewCommand<CheckMyselfView>("initTexts", AddToEndStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<CheckMyselfView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<CheckMyselfView>("openHome", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other one-time commands, a notification queued while detached is delivered on the
     * next attach and then dropped.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<CheckMyselfView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CheckMyselfView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
