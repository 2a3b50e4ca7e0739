/*
 * Buffers every call a presenter makes on LotteryPackagesView and delivers it to the attached
 * views, so that calls made while no view is attached are not lost. Each method wraps its
 * arguments in a command object and passes it to viewCommands.beforeApply. If views exist, it
 * calls the same method on each of them and then passes the command to viewCommands.afterApply.
 * The inner command classes pair a tag with a Moxy strategy and call the method again in apply
 * when Moxy replays its queue to a newly attached view. Every command uses
 * OneExecutionStateStrategy except the one for initTexts, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesListItem

/**
 * View state that records each call as a command and forwards it to the attached views.
 */
class `LotteryPackagesView$$State` : MvpViewState<LotteryPackagesView>(), LotteryPackagesView {
    /**
     * This is the only method whose command stays in the queue after being applied, so the texts
     * are set again each time a view reattaches, for example after the screen is recreated.
     */
    override fun initTexts() {
        val command  = InitTextsCommand()
        // The command must reach the strategy before the view check, or a call made while no view
        // is attached would never be queued and would be lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until Moxy restores state
        // to the next view that attaches.
        if (hasNotView()) return
        // Several views may be attached at once, and each gets the same call with the same
        // arguments.
        for (view in views) view.initTexts()
        // afterApply runs only after every view has been called; the strategy then decides whether
        // the command stays queued, which AddToEndStrategy does here.
        viewCommands.afterApply(command)
    }

    /**
     * If this is called while detached, the screen opens once when a view attaches, and the
     * command is removed so a later reattach does not open it again.
     */
    override fun openEnterCombination(lottery: Lottery) {
        val command = OpenEnterCombinationCommand(lottery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openEnterCombination(lottery)
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, so if that list changes before a
     * queued replay, the view shows the changed contents.
     */
    override fun showTicketPackages(packages: List<LotteryPackagesListItem>) {
        val command = ShowTicketPackagesCommand(packages)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTicketPackages(packages)
        viewCommands.afterApply(command)
    }

    override fun showCirculation(circulation: String) {
        val command = ShowCirculationCommand(circulation)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCirculation(circulation)
        viewCommands.afterApply(command)
    }

    /**
     * Queued visibility calls replay in call order: circulationSetVisible(true) then
     * circulationSetVisible(false) while detached gives the view true, then false, and leaves it
     * hidden. Neither call is kept afterwards, so a second reattach does not restore visibility
     * from here.
     */
    override fun circulationSetVisible(visible: Boolean) {
        val command = CirculationSetVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.circulationSetVisible(visible)
        viewCommands.afterApply(command)
    }

    override fun setJackpotAmount(jackpot: String) {
        val command = SetJackpotAmountCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setJackpotAmount(jackpot)
        viewCommands.afterApply(command)
    }

    override fun showCirculationDate(date: String) {
        val command = ShowCirculationDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCirculationDate(date)
        viewCommands.afterApply(command)
    }

    override fun circulationDateSetVisible(visible: Boolean) {
        val command = CirculationDateSetVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.circulationDateSetVisible(visible)
        viewCommands.afterApply(command)
    }

    override fun setLotteryBlockBg(bgRes: Int) {
        val command = SetLotteryBlockBgCommand(bgRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setLotteryBlockBg(bgRes)
        viewCommands.afterApply(command)
    }

    override fun setLotteryBlockIcon(iconRes: Int) {
        val command = SetLotteryBlockIconCommand(iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setLotteryBlockIcon(iconRes)
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecution the progress state is not remembered. If setProgressBarVisibility(true)
     * was already applied and the view then reattaches, the new view receives nothing from this
     * queue.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setProgressBarVisibility(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * Like the package list, the ticket list is held by reference until a queued command is
     * applied.
     */
    override fun storeTicketsToViewModel(tickets: List<AddTicketsForm.Ticket>) {
        val command = StoreTicketsToViewModelCommand(tickets)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.storeTicketsToViewModel(tickets)
        viewCommands.afterApply(command)
    }
    
    /**
     * Navigation commands run exactly once, so a view attaching later never repeats this
     * transition.
     */
    override fun openBuyWithoutCartFragment(lottery: String) {
        val command = OpenBuyWithoutCartFragmentCommand(lottery)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openBuyWithoutCartFragment(lottery)
        viewCommands.afterApply(command)
    }

    override fun openNumberPickerDialog() {
        val command = OpenNumberPickerDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openNumberPickerDialog()
        viewCommands.afterApply(command)
    }

    /**
     * showToast comes through BaseView in two overloads, and each overload gets its own command
     * class so that the argument type is preserved for replay.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showToast(message)
        viewCommands.afterApply(command)
    }

    /**
     * ShowToast1Command carries the Int overload; it shares the tag "showToast" with the String
     * version.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showToast(messageRes)
        viewCommands.afterApply(command)
    }

    /**
     * A back call made while detached is applied once when a view attaches, then removed from the
     * queue.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.back()
        viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.saveBalanceToViewModel(balance)
        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.saveCardMaskToViewModel(cardMask)
        viewCommands.afterApply(command)
    }

    /**
     * The nullable arguments are stored and passed on unchanged, so null reaches the view exactly
     * as the presenter gave it.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showAlertDialog(title, message, iconRes, buttonText)
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTitleAlertDialog(title, message, buttonText, iconRes)
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes resource ids instead of strings and has its own command,
     * ShowTitleAlertDialog1Command.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, buttonRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showAlertDialog(messageRes, titleRes, buttonRes, iconRes)
        viewCommands.afterApply(command)
    }

    /**
     * The block is stored, not run. When the command is queued, it runs only when replayed to a
     * view and sees whatever it captured at that later time.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.logEvent(name, block)
        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.logTicketPrice(price)
        viewCommands.afterApply(command)
    }

    /**
     * Because the command is removed after it is applied, a reattach never adds count a second
     * time. For example, incrementCartItemsCount(2) applied once adds 2 only once.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.incrementCartItemsCount(count)
        viewCommands.afterApply(command)
    }

    /**
     * Like the other dialog and navigation calls, this is shown once and not restored on a later
     * reattach.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSessionHasEndedDialog()
        viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openHome()
        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.notifyMainActivityAboutAuth()
        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class given to ViewCommand tell the queue how to handle this
     * command; this one uses AddToEndStrategy and so stays in the queue.
     */
    inner class InitTextsCommand : ViewCommand<LotteryPackagesView>("initTexts", AddToEndStrategy::class.java) {
        /**
         * Moxy calls apply when it replays queued commands to a view, which repeats the original
         * call.
         */
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.initTexts()
        }
    }

    /**
     * The constructor parameters are stored as vals so the arguments survive until apply runs.
     */
    inner class OpenEnterCombinationCommand(val lottery: Lottery) :
        ViewCommand<LotteryPackagesView>("openEnterCombination", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.openEnterCombination(lottery)
        }
    }

    inner class ShowTicketPackagesCommand(val packages: List<LotteryPackagesListItem>) :
        ViewCommand<LotteryPackagesView>("showTicketPackages", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showTicketPackages(packages)
        }
    }

    inner class ShowCirculationCommand(val circulation: String) :
        ViewCommand<LotteryPackagesView>("showCirculation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showCirculation(circulation)
        }
    }

    inner class CirculationSetVisibleCommand(val visible: Boolean) :
        ViewCommand<LotteryPackagesView>("circulationSetVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.circulationSetVisible(visible)
        }
    }

    inner class SetJackpotAmountCommand(val jackpot: String) :
        ViewCommand<LotteryPackagesView>("setJackpotAmount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.setJackpotAmount(jackpot)
        }
    }

    inner class ShowCirculationDateCommand(val date: String) :
        ViewCommand<LotteryPackagesView>("showCirculationDate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showCirculationDate(date)
        }
    }

    inner class CirculationDateSetVisibleCommand(val visible: Boolean) :
        ViewCommand<LotteryPackagesView>("circulationDateSetVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.circulationDateSetVisible(visible)
        }
    }

    inner class SetLotteryBlockBgCommand(val bgRes: Int) :
        ViewCommand<LotteryPackagesView>("setLotteryBlockBg", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.setLotteryBlockBg(bgRes)
        }
    }

    inner class SetLotteryBlockIconCommand(val iconRes: Int) :
        ViewCommand<LotteryPackagesView>("setLotteryBlockIcon", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.setLotteryBlockIcon(iconRes)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<LotteryPackagesView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    inner class StoreTicketsToViewModelCommand(val tickets: List<AddTicketsForm.Ticket>) :
        ViewCommand<LotteryPackagesView>("storeTicketsToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.storeTicketsToViewModel(tickets)
        }
    }

    inner class OpenBuyWithoutCartFragmentCommand(val lottery: String) :
        ViewCommand<LotteryPackagesView>("openBuyWithoutCartFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.openBuyWithoutCartFragment(lottery)
        }
    }

    inner class OpenNumberPickerDialogCommand :
        ViewCommand<LotteryPackagesView>("openNumberPickerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.openNumberPickerDialog()
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command share the tag "showToast", but
     * OneExecutionStateStrategy does not replace commands by tag, so both can sit in the queue
     * together.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<LotteryPackagesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<LotteryPackagesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<LotteryPackagesView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<LotteryPackagesView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<LotteryPackagesView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) :
        ViewCommand<LotteryPackagesView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) :
        ViewCommand<LotteryPackagesView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * ShowTitleAlertDialog1Command keeps the resource-id arguments in the same order as the
     * interface overload, with buttonRes before iconRes.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonRes: Int?, val iconRes: Int?) :
        ViewCommand<LotteryPackagesView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    /**
     * Here messageRes comes first and titleRes is nullable, which differs from the order in
     * ShowTitleAlertDialog1Command.
     */
    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val buttonRes: Int?, val iconRes: Int?) :
        ViewCommand<LotteryPackagesView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.showAlertDialog(messageRes, titleRes, buttonRes, iconRes)
        }
    }

    /**
     * Holding the lambda keeps alive anything it captured for as long as the command remains
     * queued.
     */
    inner class LogEventCommand(val name: String, val block: (ParametersBuilder) -> Unit) :
        ViewCommand<LotteryPackagesView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<LotteryPackagesView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * The count is replayed as given, not summed with other queued increments; two queued calls
     * apply two separate increments.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<LotteryPackagesView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<LotteryPackagesView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<LotteryPackagesView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.openHome()
        }
    }

    /**
     * This is the last command class; like the rest except InitTextsCommand, it runs at most once
     * per call.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<LotteryPackagesView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LotteryPackagesView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
