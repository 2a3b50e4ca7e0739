/*
 * Records and delivers the calls a presenter makes to the screen for entering a lottery
 * combination. Each override wraps its arguments in a command object and passes it to
 * viewCommands.beforeApply. It then calls the same method on every attached view and passes the
 * command to afterApply. With no view attached it returns right after beforeApply, so the command
 * waits in the queue. Moxy later replays that queue through each command's apply. The strategy
 * class named in each command decides whether the command leaves the queue after it runs or stays
 * for every later attach.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object as if it were the view, so calls made while no view is attached
 * are kept rather than lost.
 */
class `EnterCombinationPageView$$State` : MvpViewState<EnterCombinationPageView>(),
    EnterCombinationPageView {

    /**
     * The order of steps matters. beforeApply runs first so the command is queued even if the
     * early return below fires. Under OneExecutionStateStrategy, afterApply takes the command out
     * again, so a view that re-attaches later is not shown the lottery a second time.
     */
    override fun showKenoLottery() {
        val showKenoLotteryCommand = ShowKenoLotteryCommand()
        viewCommands.beforeApply(showKenoLotteryCommand)

        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued and runs when a view attaches. For example, two calls made while detached leave
        // two commands, and the attaching view receives two calls in that order.
        if (hasNotView()) return

        // Every attached view receives the call, and the queue entry is released only after all of
        // them have run it.
        views.forEach { view ->
            view.showKenoLottery()
        }
        viewCommands.afterApply(showKenoLotteryCommand)
    }

    /**
     * Uses the same queue-then-deliver steps as showKenoLottery, with its own command class so
     * that a replay calls showMaximaLottery.
     */
    override fun showMaximaLottery() {
        val showMaximaLotteryCommand = ShowMaximaLotteryCommand()
        viewCommands.beforeApply(showMaximaLotteryCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMaximaLottery()
        }
        viewCommands.afterApply(showMaximaLotteryCommand)
    }

    /**
     * Uses the same steps as the other lottery switches, and its command replays
     * showSuperlotoLottery.
     */
    override fun showSuperlotoLottery() {
        val showSuperlotoLotteryCommand = ShowSuperlotoLotteryCommand()
        viewCommands.beforeApply(showSuperlotoLotteryCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSuperlotoLottery()
        }
        viewCommands.afterApply(showSuperlotoLotteryCommand)
    }

    /**
     * Uses the same steps as the other lottery switches, and its command replays showLoto3Lottery.
     */
    override fun showLoto3Lottery() {
        val showLoto3LotteryCommand = ShowLoto3LotteryCommand()
        viewCommands.beforeApply(showLoto3LotteryCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoto3Lottery()
        }
        viewCommands.afterApply(showLoto3LotteryCommand)
    }

    /**
     * Uses the same steps as the other lottery switches, and its command replays
     * showLoto6x36Lottery.
     */
    override fun showLoto6x36Lottery() {
        val showLoto6x36LotteryCommand = ShowLoto6x36LotteryCommand()
        viewCommands.beforeApply(showLoto6x36LotteryCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoto6x36Lottery()
        }
        viewCommands.afterApply(showLoto6x36LotteryCommand)
    }

    /**
     * number is stored in the command at call time. If this is called with 2 and then 5 while
     * detached, the attaching view receives 2 first and 5 last.
     */
    override fun initCombinationPosition(number: Int) {
        val initCombinationPositionCommand = InitCombinationPositionCommand(number)
        viewCommands.beforeApply(initCombinationPositionCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.initCombinationPosition(number)
        }
        viewCommands.afterApply(initCombinationPositionCommand)
    }

    /**
     * The String and Int overloads build different command classes, so a replay calls the same
     * overload the presenter used.
     */
    override fun showToast(message: String) {
        val showToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showToast(message)
        }
        viewCommands.afterApply(showToastCommand)
    }

    /**
     * ShowToast1Command stores the resource id so that the replay goes to showToast(Int), not
     * showToast(String).
     */
    override fun showToast(resourceId: Int) {
        val showToastCommand = ShowToast1Command(resourceId)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showToast(resourceId)
        }
        viewCommands.afterApply(showToastCommand)
    }

    override fun back() {
        val backCommand = BackCommand()
        viewCommands.beforeApply(backCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.back()
        }
        viewCommands.afterApply(backCommand)
    }

    /**
     * The balance string stays in the queued command until a view takes it. Several calls made
     * while detached are all delivered in call order, so the view ends on the latest balance.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val saveBalanceToViewModelCommand = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(saveBalanceToViewModelCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(saveBalanceToViewModelCommand)
    }

    /**
     * Queues the card mask the same way as the balance: every call is delivered in order, then
     * dropped.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val saveCardMaskToViewModelCommand = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(saveCardMaskToViewModelCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(saveCardMaskToViewModelCommand)
    }

    /**
     * The nullable arguments are stored exactly as given, and a null reaches the view unchanged on
     * both live delivery and replay.
     */
    override fun showAlertDialog(title: String, message: String?, iconResource: Int?, buttonTitle: String?) {
        val showAlertDialogCommand = ShowAlertDialogCommand(title, message, iconResource, buttonTitle)
        viewCommands.beforeApply(showAlertDialogCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlertDialog(title, message, iconResource, buttonTitle)
        }
        viewCommands.afterApply(showAlertDialogCommand)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonTitle: String?, iconResource: Int?) {
        val showTitleAlertDialogCommand = ShowTitleAlertDialogCommand(title, message, buttonTitle, iconResource)
        viewCommands.beforeApply(showTitleAlertDialogCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTitleAlertDialog(title, message, buttonTitle, iconResource)
        }
        viewCommands.afterApply(showTitleAlertDialogCommand)
    }

    /**
     * This resource-id overload is kept apart from the String overload by
     * ShowTitleAlertDialog1Command, which holds Ints.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconResource: Int?) {
        val showTitleAlertDialogCommand = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconResource)
        viewCommands.beforeApply(showTitleAlertDialogCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconResource)
        }
        viewCommands.afterApply(showTitleAlertDialogCommand)
    }

    /**
     * In this overload the message resource comes first and the title second, the reverse of the
     * String showAlertDialog. ShowAlertDialog1Command keeps that order.
     */
    override fun showAlertDialog(messageRes: Int, titleRes: Int?, iconResource: Int?, buttonRes: Int?) {
        val showAlertDialogCommand = ShowAlertDialog1Command(messageRes, titleRes, iconResource, buttonRes)
        viewCommands.beforeApply(showAlertDialogCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlertDialog(messageRes, titleRes, iconResource, buttonRes)
        }
        viewCommands.afterApply(showAlertDialogCommand)
    }

    /**
     * The block is stored and passed on without being invoked here; only the view's logEvent runs
     * it. While it is queued, it keeps alive whatever it captures.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val logEventCommand = LogEventCommand(name, block)
        viewCommands.beforeApply(logEventCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.logEvent(name, block)
        }
        viewCommands.afterApply(logEventCommand)
    }

    /**
     * The price is delivered once per call; a call made while detached is replayed when a view
     * attaches, then removed.
     */
    override fun logTicketPrice(price: Int) {
        val logTicketPriceCommand = LogTicketPriceCommand(price)
        viewCommands.beforeApply(logTicketPriceCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.logTicketPrice(price)
        }
        viewCommands.afterApply(logTicketPriceCommand)
    }

    /**
     * Each call is delivered exactly once. Two calls with count 1 made while detached are both
     * replayed on attach, and after delivery neither runs again.
     */
    override fun incrementCartItemsCount(count: Int) {
        val incrementCartItemsCountCommand = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(incrementCartItemsCountCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(incrementCartItemsCountCommand)
    }

    /**
     * This is the only method here whose command uses AddToEndStrategy. Its afterApply leaves the
     * command in the queue, so every later attach runs initTexts again. Each call adds another
     * entry, so three calls mean three initTexts calls on every attach.
     */
    override fun initTexts() {
        val initTextsCommand = InitTextsCommand()
        viewCommands.beforeApply(initTextsCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.initTexts()
        }
        viewCommands.afterApply(initTextsCommand)
    }

    /**
     * Queued with OneExecutionStateStrategy, so a detached call opens the dialog once when a view
     * attaches and never again after that.
     */
    override fun openSessionHasEndedDialog() {
        val openSessionHasEndedDialogCommand = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(openSessionHasEndedDialogCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(openSessionHasEndedDialogCommand)
    }

    /**
     * A detached call is replayed once on attach. If it was queued behind other commands, those
     * run first, in call order.
     */
    override fun openHome() {
        val openHomeCommand = OpenHomeCommand()
        viewCommands.beforeApply(openHomeCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.openHome()
        }
        viewCommands.afterApply(openHomeCommand)
    }

    /**
     * Uses the same one-time delivery as the other navigation calls.
     */
    override fun notifyMainActivityAboutAuth() {
        val notifyMainActivityAboutAuthCommand = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(notifyMainActivityAboutAuthCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(notifyMainActivityAboutAuthCommand)
    }

    /**
     * Replays showKenoLottery on a view. The string is the command's tag, and
     * OneExecutionStateStrategy removes the command after its first delivery.
     */
    inner class ShowKenoLotteryCommand :
        ViewCommand<EnterCombinationPageView>("showKenoLottery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showKenoLottery()
        }
    }

    inner class ShowMaximaLotteryCommand :
        ViewCommand<EnterCombinationPageView>("showMaximaLottery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showMaximaLottery()
        }
    }

    inner class ShowSuperlotoLotteryCommand :
        ViewCommand<EnterCombinationPageView>("showSuperlotoLottery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showSuperlotoLottery()
        }
    }

    inner class ShowLoto3LotteryCommand :
        ViewCommand<EnterCombinationPageView>("showLoto3Lottery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showLoto3Lottery()
        }
    }

    inner class ShowLoto6x36LotteryCommand :
        ViewCommand<EnterCombinationPageView>("showLoto6x36Lottery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showLoto6x36Lottery()
        }
    }

    /**
     * Holds number so that a replay passes the value from the original call.
     */
    inner class InitCombinationPositionCommand(val number: Int) :
        ViewCommand<EnterCombinationPageView>("initCombinationPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.initCombinationPosition(number)
        }
    }

    /**
     * Holds the message text until the command is applied.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<EnterCombinationPageView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand. This separate class keeps the Int overload
     * on replay.
     */
    inner class ShowToast1Command(val resourceId: Int) :
        ViewCommand<EnterCombinationPageView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showToast(resourceId)
        }
    }

    inner class BackCommand :
        ViewCommand<EnterCombinationPageView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.back()
        }
    }

    /**
     * Holds the balance string until apply hands it to the view.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<EnterCombinationPageView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<EnterCombinationPageView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * All four fields go back to the String showAlertDialog in declaration order, nulls included.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconResource: Int?, val buttonTitle: String?) :
        ViewCommand<EnterCombinationPageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showAlertDialog(title, message, iconResource, buttonTitle)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonTitle: String?, val iconResource: Int?) :
        ViewCommand<EnterCombinationPageView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showTitleAlertDialog(title, message, buttonTitle, iconResource)
        }
    }

    /**
     * Resource-id variant of ShowTitleAlertDialogCommand, under the same tag.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonRes: Int?, val iconResource: Int?) :
        ViewCommand<EnterCombinationPageView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconResource)
        }
    }

    /**
     * iconRes goes in the third position, the one showAlertDialog(Int, Int?, Int?, Int?) names
     * iconResource.
     */
    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val iconRes: Int?, val buttonRes: Int?) :
        ViewCommand<EnterCombinationPageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonRes)
        }
    }

    /**
     * Holds the lambda without calling it; apply passes it to the view as is.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) :
        ViewCommand<EnterCombinationPageView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<EnterCombinationPageView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Holds count so each replay passes the original increment.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<EnterCombinationPageView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy makes this the only command class here that stays queued after it is
     * delivered.
     */
    inner class InitTextsCommand :
        ViewCommand<EnterCombinationPageView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.initTexts()
        }
    }

    /**
     * Replays the session-ended dialog once, then leaves the queue.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<EnterCombinationPageView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Replays openHome once, then leaves the queue.
     */
    inner class OpenHomeCommand :
        ViewCommand<EnterCombinationPageView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.openHome()
        }
    }

    /**
     * Replays notifyMainActivityAboutAuth once, then leaves the queue.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<EnterCombinationPageView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationPageView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
