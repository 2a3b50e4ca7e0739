/*
 * Implements ScanView as a Moxy view state that sits between a presenter and whatever ScanView
 * instances are attached. Each interface call is wrapped in a command object, handed to the
 * view-command queue, forwarded directly to every attached view, and then reported back to the
 * queue. When no view is attached the call returns early, so the queued command waits and is
 * replayed when a view attaches. Every command here uses the one-execution strategy except
 * initTexts, which uses add-to-end and therefore stays queued for later replays.
 */
package ua.zenvazo.features.scan

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by this generated-style class name
class `ScanView$$State` : MvpViewState<ScanView>(), ScanView {
    /**
     * All overrides below follow this pattern: build the command, let beforeApply queue it under
     * its strategy, deliver to each attached view, then call afterApply. Under the one-execution
     * strategy afterApply removes the command again, so a call that reached a view is never
     * replayed.
     */
    override fun setLightEnable(enable: Boolean) {
        val command = SetLightEnableCommand(enable)
        // Queuing has to come before the view check; if the order were swapped, a call made while
        // no view is attached would be lost instead of waiting for the next attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is applied to the view
        // that attaches next, after which the strategy drops it.
        if (hasNotView()) return
        
        // Live views get the call directly here; the command's apply method is only used when the
        // queue replays a stored command to a newly attached view.
        for (view in views) {
            view.setLightEnable(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the argument so the call can be replayed later; the string is the tag strategies use
     * to identify the command, and the strategy class decides how long the queue keeps it.
     */
    inner class SetLightEnableCommand(val enable: Boolean) : ViewCommand<ScanView>("setLightEnable" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.setLightEnable(this.enable)
        }
    }
    /**
     * If this is called twice while no view is attached, both commands are queued, and on attach
     * they are applied in call order, true then false for example, each removed once applied.
     */
    override fun setLoadingVisibility(isVisible: Boolean) {
        val command = SetLoadingVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.setLoadingVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLoadingVisibilityCommand(val isVisible: Boolean) : ViewCommand<ScanView>("setLoadingVisibility" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.setLoadingVisibility(this.isVisible)
        }
    }
    /**
     * A close issued while detached is kept and applied once on the next attach, so the result
     * code reaches a view rather than being dropped.
     */
    override fun closeWithResult(code: String) {
        val command = CloseWithResultCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.closeWithResult(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The code string is stored as given and passed back unchanged on replay.
     */
    inner class CloseWithResultCommand(val code: String) : ViewCommand<ScanView>("closeWithResult" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.closeWithResult(this.code)
        }
    }
    /**
     * Both showToast overloads share the tag showToast; their command classes need distinct names,
     * ShowToastCommand and ShowToast1Command, because one class cannot hold two inner classes with
     * the same name.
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

    inner class ShowToastCommand(val message: String) : ViewCommand<ScanView>("showToast" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.showToast(this.message)
        }
    }
    /**
     * The resource id is passed through untouched, so turning it into text is left to the view.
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

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<ScanView>("showToast" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.showToast(this.messageRes)
        }
    }
    /**
     * Commands without arguments still get a fresh instance per call, since the queue tracks each
     * call as a separate entry.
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

    inner class BackCommand : ViewCommand<ScanView>("back" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.back()
        }
    }
    /**
     * Like the other one-execution calls, a balance sent while detached reaches the view on the
     * next attach and is then removed from the queue.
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

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<ScanView>("saveBalanceToViewModel" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.saveBalanceToViewModel(this.balance)
        }
    }
    /**
     * The mask string is forwarded as given; this class neither formats nor checks it.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<ScanView>("saveCardMaskToViewModel" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.saveCardMaskToViewModel(this.cardMask)
        }
    }
    /**
     * Nullable arguments are stored as they arrive, and nulls are forwarded as null, so any
     * default title, icon or button text is up to the view.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<ScanView>("showAlertDialog" , OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: ScanView) {
            mvpView.showAlertDialog(this.title, this.message, this.iconRes, this.buttonText)
        }
    }
    /**
     * This overload takes buttonText before iconRes, unlike showAlertDialog above; the command
     * stores and replays the arguments in this same order.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) : ViewCommand<ScanView>("showTitleAlertDialog" , OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: ScanView) {
            mvpView.showTitleAlertDialog(this.title, this.message, this.buttonText, this.iconRes)
        }
    }
    /**
     * Resource-id overload of showTitleAlertDialog, kept apart from the string version only by the
     * 1 suffix on its command class while sharing the same tag.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<ScanView>("showTitleAlertDialog" , OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: ScanView) {
            mvpView.showTitleAlertDialog(this.titleRes, this.messageRes, this.iconRes, this.buttonTextRes)
        }
    }
    /**
     * Here messageRes comes first and titleRes is optional, the reverse of showTitleAlertDialog;
     * the command keeps that order when replaying.
     */
    override fun showAlertDialog(messageRes: Int, titleRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        
        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<ScanView>("showAlertDialog" , OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: ScanView) {
            mvpView.showAlertDialog(this.messageRes, this.titleRes, this.iconRes, this.buttonTextRes)
        }
    }
    /**
     * The lambda object is stored in the command rather than run here, so anything it captures is
     * read whenever the view evaluates it, which for a queued command is after the next attach.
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
     * Holding the block as a property keeps the same lambda instance for replay.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) : ViewCommand<ScanView>("logEvent" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.logEvent(this.name, this.block)
        }
    }
    /**
     * The price is forwarded as a plain Int with no conversion or range check.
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

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<ScanView>("logTicketPrice" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.logTicketPrice(this.price)
        }
    }
    /**
     * The count is passed through as given; this class keeps no running total, so any incrementing
     * happens in the view.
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

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<ScanView>("incrementCartItemsCount" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.incrementCartItemsCount(this.count)
        }
    }
    /**
     * Unlike the other calls, this one uses AddToEndStrategy, whose afterApply leaves the command
     * in the queue, so every later attach applies initTexts again. Two calls followed by one
     * reattach therefore apply initTexts twice to the new view.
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
     * The strategy class given here is what gives this command its lasting place in the queue; the
     * apply body is the same as for every other command.
     */
    inner class InitTextsCommand : ViewCommand<ScanView>("initTexts" , AddToEndStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.initTexts()
        }
    }
    /**
     * A dialog request made while detached is shown once on the next attach, not on every attach.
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

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<ScanView>("openSessionHasEndedDialog" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.openSessionHasEndedDialog()
        }
    }
    /**
     * Navigation issued while no view is attached runs once on the next attach and is then
     * dropped.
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

    inner class OpenHomeCommand : ViewCommand<ScanView>("openHome" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.openHome()
        }
    }
    /**
     * Delivered to every attached view, then removed by the one-execution strategy.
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

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<ScanView>("notifyMainActivityAboutAuth" , OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
