/*
 * Passes each WithdrawMoneyView call from a presenter to the attached views and records it in a
 * Moxy command queue, so a view that attaches later can be brought up to date. Each override wraps
 * its arguments in an inner command and hands it to viewCommands.beforeApply, where the command's
 * strategy places it in the queue. It then calls the same method on every attached view and runs
 * afterApply. With no view attached it returns before afterApply, so the command stays queued
 * until a view attaches. Add-to-end commands stay queued for every attach, and one-execution
 * commands leave after running once.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts both as the view the presenter talks to and as the store of pending commands. The strategy
 * each command uses is set in its inner class's ViewCommand constructor, not read from the
 * interface annotations, so the two are matched by hand.
 */
class `WithdrawMoneyView$$State` : MvpViewState<WithdrawMoneyView>(), WithdrawMoneyView {
    /**
     * The min and max are kept in the command, so an alert raised while the screen is detached is
     * shown later with the same bounds. For example, a call with 100 and 5000 made with no view
     * stays queued and is shown once on the next attach.
     */
    override fun showWithdrawLimitAlert(min: Int, max: Int) {
        val showWithdrawLimitAlertCommand = ShowWithdrawLimitAlertCommand(min, max)
        // beforeApply has to come before the view check because it records the command. A call
        // made on a detached screen would otherwise be lost.
        viewCommands.beforeApply(showWithdrawLimitAlertCommand)
        // Returning here also skips afterApply, which is what keeps a one-execution command in the
        // queue until a view attaches.
        if (hasNotView()) return
        // Views already attached get the call directly. The queued command is used only for replay
        // on a later attach.
        for (view in views) {
            view.showWithdrawLimitAlert(min, max)
        }
        // For one-execution, afterApply takes this command back out of the queue, so a later
        // attach does not show the alert a second time.
        viewCommands.afterApply(showWithdrawLimitAlertCommand)
    }
    /**
     * Follows the same record-then-deliver order as above. Visibility flags use one-execution, so
     * a view recreated after this call has run does not get the flag from the queue unless the
     * presenter sends it again.
     */
    override fun setCardPhoneInputsContainerVisibility(isVisible: Boolean) {
        val setCardPhoneInputsContainerVisibilityCommand = SetCardPhoneInputsContainerVisibilityCommand(isVisible)
        viewCommands.beforeApply(setCardPhoneInputsContainerVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setCardPhoneInputsContainerVisibility(isVisible)
        }
        viewCommands.afterApply(setCardPhoneInputsContainerVisibilityCommand)
    }
    /**
     * Like the other one-execution setters, a call made while detached is queued and applied on
     * attach, then dropped.
     */
    override fun setEnterAmountContainerVisibility(isVisible: Boolean) {
        val setEnterAmountContainerVisibilityCommand = SetEnterAmountContainerVisibilityCommand(isVisible)
        viewCommands.beforeApply(setEnterAmountContainerVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setEnterAmountContainerVisibility(isVisible)
        }
        viewCommands.afterApply(setEnterAmountContainerVisibilityCommand)
    }
    /**
     * If true and then false arrive before any view attaches, both commands are queued and run in
     * that order on attach, so the phone input ends hidden.
     */
    override fun setPhoneInputVisibility(isVisible: Boolean) {
        val setPhoneInputVisibilityCommand = SetPhoneInputVisibilityCommand(isVisible)
        viewCommands.beforeApply(setPhoneInputVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setPhoneInputVisibility(isVisible)
        }
        viewCommands.afterApply(setPhoneInputVisibilityCommand)
    }
    /**
     * One-execution again, so repeated calls made while detached each run once on attach, in call
     * order, and the last flag wins.
     */
    override fun setCardInputVisibility(isVisible: Boolean) {
        val setCardInputVisibilityCommand = SetCardInputVisibilityCommand(isVisible)
        viewCommands.beforeApply(setCardInputVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setCardInputVisibility(isVisible)
        }
        viewCommands.afterApply(setCardInputVisibilityCommand)
    }
    /**
     * The local name differs from the command class, but the sequence is the same as in the other
     * visibility setters.
     */
    override fun setOrTextVisibility(isVisible: Boolean) {
        val setOrTextViewCommand = SetOrTextVisibilityCommand(isVisible)
        viewCommands.beforeApply(setOrTextViewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setOrTextVisibility(isVisible)
        }
        viewCommands.afterApply(setOrTextViewCommand)
    }
    /**
     * An enabled state set while detached reaches the button on the next attach only, not on later
     * ones.
     */
    override fun setRequestCodeButtonEnabled(isEnabled: Boolean) {
        val setRequestCodeButtonEnabledCommand = SetRequestCodeButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(setRequestCodeButtonEnabledCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setRequestCodeButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(setRequestCodeButtonEnabledCommand)
    }
    /**
     * There are no arguments to keep, so the command only records that a clear is owed. If no view
     * is attached, it runs once on the next attach.
     */
    override fun clearAmountInput() {
        val clearAmountInputCommand = ClearAmountInputCommand()
        viewCommands.beforeApply(clearAmountInputCommand)
        if (hasNotView()) return
        for (view in views) {
            view.clearAmountInput()
        }
        viewCommands.afterApply(clearAmountInputCommand)
    }
    /**
     * Under add-to-end this command never leaves the queue. Calls with 10.0 and then 25.5 both
     * replay on every attach, the view ends on 25.5, and the queue grows by one per call.
     */
    override fun setWinAmount(win: Float) {
        val setWinAmountCommand = SetWinAmountCommand(win)
        viewCommands.beforeApply(setWinAmountCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setWinAmount(win)
        }
        viewCommands.afterApply(setWinAmountCommand)
    }
    /**
     * Behaves like setWinAmount: every bonus value stays queued and all of them replay in order,
     * so the last one shown is the latest call.
     */
    override fun setBonusAmount(bonus: Float) {
        val setBonusAmountCommand = SetBonusAmountCommand(bonus)
        viewCommands.beforeApply(setBonusAmountCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setBonusAmount(bonus)
        }
        viewCommands.afterApply(setBonusAmountCommand)
    }
    /**
     * Income values accumulate in the queue the same way and are re-sent to each view that
     * attaches.
     */
    override fun setIncomeAmount(income: Float) {
        val setIncomeAmountCommand = SetIncomeAmountCommand(income)
        viewCommands.beforeApply(setIncomeAmountCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setIncomeAmount(income)
        }
        viewCommands.afterApply(setIncomeAmountCommand)
    }
    /**
     * The title string is held in the command. It is applied once, either now or on the first
     * attach after a detached call.
     */
    override fun setKeyTitle(title: String) {
        val setKeyTitleCommand = SetKeyTitleCommand(title)
        viewCommands.beforeApply(setKeyTitleCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setKeyTitle(title)
        }
        viewCommands.afterApply(setKeyTitleCommand)
    }
    /**
     * Each call adds its own command, so a show and a hide sent while detached both run on attach,
     * in order.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val setProgressBarVisibilityCommand = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(setProgressBarVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setProgressBarVisibility(isVisible)
        }
        viewCommands.afterApply(setProgressBarVisibilityCommand)
    }
    /**
     * The enabled flag uses one-execution, so a recreated view keeps its default until the
     * presenter sets the flag again.
     */
    override fun setWithdrawButtonEnabled(isEnabled: Boolean) {
        val setWithdrawButtonEnabledCommand = SetWithdrawButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(setWithdrawButtonEnabledCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setWithdrawButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(setWithdrawButtonEnabledCommand)
    }
    /**
     * Loader visibility follows the same one-shot queueing as the progress bar.
     */
    override fun setWithdrawLoaderVisibility(isVisible: Boolean) {
        val setWithdrawLoaderVisibilityCommand = SetWithdrawLoaderVisibilityCommand(isVisible)
        viewCommands.beforeApply(setWithdrawLoaderVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setWithdrawLoaderVisibility(isVisible)
        }
        viewCommands.afterApply(setWithdrawLoaderVisibilityCommand)
    }
    /**
     * Same record, deliver and then drop sequence as the other input visibility setters.
     */
    override fun setItnInputVisibility(isVisible: Boolean) {
        val setItnInputVisibilityCommand = SetItnInputVisibilityCommand(isVisible)
        viewCommands.beforeApply(setItnInputVisibilityCommand)
        if (hasNotView()) return
        for (view in views) {
            view.setItnInputVisibility(isVisible)
        }
        viewCommands.afterApply(setItnInputVisibilityCommand)
    }
    /**
     * A toast raised while detached is shown once when a view attaches, then removed from the
     * queue.
     */
    override fun showToast(message: String) {
        val showToastCommand = ShowToastCommand(message)
        this.viewCommands.beforeApply(showToastCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.showToast(message)
        }
        this.viewCommands.afterApply(showToastCommand)
    }

    /**
     * The resource id is stored as given and only resolved by the view that receives it.
     */
    override fun showToast(messageRes: Int) {
        val showToastCommand = ShowToast1Command(messageRes)
        this.viewCommands.beforeApply(showToastCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.showToast(messageRes)
        }
        this.viewCommands.afterApply(showToastCommand)
    }

    /**
     * A back request made while detached waits in the queue, so the navigation happens on the next
     * attach rather than at call time.
     */
    override fun back() {
        val backCommand = BackCommand()
        this.viewCommands.beforeApply(backCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.back()
        }
        this.viewCommands.afterApply(backCommand)
    }

    /**
     * The balance string is passed through unchanged. When detached, it is delivered once on
     * attach.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val saveBalanceToViewModelCommand = SaveBalanceToViewModelCommand(balance)
        this.viewCommands.beforeApply(saveBalanceToViewModelCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.saveBalanceToViewModel(balance)
        }
        this.viewCommands.afterApply(saveBalanceToViewModelCommand)
    }

    /**
     * The card mask follows the same path as the balance: it is queued if no view is attached and
     * run once.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val saveCardMaskToViewModelCommand = SaveCardMaskToViewModelCommand(cardMask)
        this.viewCommands.beforeApply(saveCardMaskToViewModelCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.saveCardMaskToViewModel(cardMask)
        }
        this.viewCommands.afterApply(saveCardMaskToViewModelCommand)
    }

    /**
     * Nullable arguments are stored as they are, including nulls, and passed to the view
     * unchanged.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        positiveButtonRes: Int?,
        negativeButtonText: String?
    ) {
        val showAlertDialogCommand = ShowAlertDialogCommand(title, message, positiveButtonRes, negativeButtonText)
        this.viewCommands.beforeApply(showAlertDialogCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.showAlertDialog(title, message, positiveButtonRes, negativeButtonText)
        }
        this.viewCommands.afterApply(showAlertDialogCommand)
    }

    /**
     * This overload takes strings and its command class differs from the resource-id overload's.
     * Both still run once.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        positiveButtonText: String?,
        negativeButtonRes: Int?
    ) {
        val showTitleAlertDialogCommand = ShowTitleAlertDialogCommand(title, message, positiveButtonText, negativeButtonRes)
        this.viewCommands.beforeApply(showTitleAlertDialogCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.showTitleAlertDialog(title, message, positiveButtonText, negativeButtonRes)
        }
        this.viewCommands.afterApply(showTitleAlertDialogCommand)
    }

    /**
     * This resource-id overload builds ShowTitleAlertDialog1Command, so its queued command replays
     * the id form of the call.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        positiveButtonRes: Int?,
        negativeButtonRes: Int?
    ) {
        val showTitleAlertDialogCommand = ShowTitleAlertDialog1Command(titleRes, messageRes, positiveButtonRes, negativeButtonRes)
        this.viewCommands.beforeApply(showTitleAlertDialogCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, positiveButtonRes, negativeButtonRes)
        }
        this.viewCommands.afterApply(showTitleAlertDialogCommand)
    }

    /**
     * This resource-id form of showAlertDialog builds ShowAlertDialog1Command and otherwise
     * matches the string form.
     */
    override fun showAlertDialog(
        titleRes: Int,
        messageRes: Int?,
        positiveButtonRes: Int?,
        negativeButtonRes: Int?
    ) {
        val showAlertDialogCommand = ShowAlertDialog1Command(titleRes, messageRes, positiveButtonRes, negativeButtonRes)
        this.viewCommands.beforeApply(showAlertDialogCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.showAlertDialog(titleRes, messageRes, positiveButtonRes, negativeButtonRes)
        }
        this.viewCommands.afterApply(showAlertDialogCommand)
    }

    /**
     * The builder lambda is kept in the command and handed unchanged to every attached view. If
     * none is attached, it is held until attach and then given to that view once.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val logEventCommand = LogEventCommand(name, block)
        this.viewCommands.beforeApply(logEventCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.logEvent(name, block)
        }
        this.viewCommands.afterApply(logEventCommand)
    }

    /**
     * The price is queued like any one-execution call and delivered once.
     */
    override fun logTicketPrice(price: Int) {
        val logTicketPriceCommand = LogTicketPriceCommand(price)
        this.viewCommands.beforeApply(logTicketPriceCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.logTicketPrice(price)
        }
        this.viewCommands.afterApply(logTicketPriceCommand)
    }

    /**
     * With one-execution, an increment sent while detached is applied once on attach, not on every
     * attach. A count of 2 therefore adds 2 one time rather than repeating on each recreation.
     */
    override fun incrementCartItemsCount(count: Int) {
        val incrementCartItemsCountCommand = IncrementCartItemsCountCommand(count)
        this.viewCommands.beforeApply(incrementCartItemsCountCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.incrementCartItemsCount(count)
        }
        this.viewCommands.afterApply(incrementCartItemsCountCommand)
    }

    /**
     * Unlike most calls here, its command uses add-to-end, so every later attach runs initTexts
     * again.
     */
    override fun initTexts() {
        val initTextsCommand = InitTextsCommand()
        this.viewCommands.beforeApply(initTextsCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.initTexts()
        }
        this.viewCommands.afterApply(initTextsCommand)
    }

    /**
     * The dialog request is kept if no view is attached and opens once on the next attach.
     */
    override fun openSessionHasEndedDialog() {
        val openSessionHasEndedDialogCommand = OpenSessionHasEndedDialogCommand()
        this.viewCommands.beforeApply(openSessionHasEndedDialogCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.openSessionHasEndedDialog()
        }
        this.viewCommands.afterApply(openSessionHasEndedDialogCommand)
    }

    /**
     * Opening home follows the same one-shot delivery as back.
     */
    override fun openHome() {
        val openHomeCommand = OpenHomeCommand()
        this.viewCommands.beforeApply(openHomeCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.openHome()
        }
        this.viewCommands.afterApply(openHomeCommand)
    }

    /**
     * This notification is delivered once, either immediately or on the first attach after a
     * detached call.
     */
    override fun notifyMainActivityAboutAuth() {
        val notifyMainActivityAboutAuthCommand = NotifyMainActivityAboutAuthCommand()
        this.viewCommands.beforeApply(notifyMainActivityAboutAuthCommand)
        if (this.hasNotView()) return
        views.forEach {
            it.notifyMainActivityAboutAuth()
        }
        this.viewCommands.afterApply(notifyMainActivityAboutAuthCommand)
    }

    /**
     * As an inner class, each command holds a reference to this state. The tag and strategy class
     * given to ViewCommand are what the queue works with, and apply repeats the call on a view
     * with the stored arguments.
     */
    inner class ShowWithdrawLimitAlertCommand(val min: Int, val max: Int)  : ViewCommand<WithdrawMoneyView>("showWithdrawLimitAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showWithdrawLimitAlert(min, max)
        }
    }

    /**
     * The strategy here matches the interface annotation; changing one without the other makes
     * queueing differ from what the interface declares.
     */
    inner class SetCardPhoneInputsContainerVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setCardPhoneInputsContainerVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setCardPhoneInputsContainerVisibility(isVisible)
        }
    }

    inner class SetEnterAmountContainerVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setEnterAmountContainerVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setEnterAmountContainerVisibility(isVisible)
        }
    }

    inner class SetPhoneInputVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setPhoneInputVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setPhoneInputVisibility(isVisible)
        }
    }

    inner class SetCardInputVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setCardInputVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setCardInputVisibility(isVisible)
        }
    }

    inner class SetOrTextVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setOrTextVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setOrTextVisibility(isVisible)
        }
    }

    inner class SetRequestCodeButtonEnabledCommand(val isEnabled: Boolean)  : ViewCommand<WithdrawMoneyView>("setRequestCodeButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setRequestCodeButtonEnabled(isEnabled)
        }
    }

    /**
     * The command carries no data; apply only triggers the clear on the given view.
     */
    inner class ClearAmountInputCommand  : ViewCommand<WithdrawMoneyView>("clearAmountInput", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.clearAmountInput()
        }
    }

    /**
     * Add-to-end is the reason amount commands survive in the queue and replay on each attach.
     */
    inner class SetWinAmountCommand(val win: Float)  : ViewCommand<WithdrawMoneyView>("setWinAmount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setWinAmount(win)
        }
    }

    /**
     * The bonus command is kept indefinitely under add-to-end, like the win command.
     */
    inner class SetBonusAmountCommand(val bonus: Float)  : ViewCommand<WithdrawMoneyView>("setBonusAmount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setBonusAmount(bonus)
        }
    }

    /**
     * The income command stays queued under add-to-end as well.
     */
    inner class SetIncomeAmountCommand(val income: Float)  : ViewCommand<WithdrawMoneyView>("setIncomeAmount", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setIncomeAmount(income)
        }
    }

    inner class SetKeyTitleCommand(val title: String)  : ViewCommand<WithdrawMoneyView>("setKeyTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setKeyTitle(title)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    inner class SetWithdrawButtonEnabledCommand(val isEnabled: Boolean)  : ViewCommand<WithdrawMoneyView>("setWithdrawButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setWithdrawButtonEnabled(isEnabled)
        }
    }

    inner class SetWithdrawLoaderVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setWithdrawLoaderVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setWithdrawLoaderVisibility(isVisible)
        }
    }

    inner class SetItnInputVisibilityCommand(val isVisible: Boolean)  : ViewCommand<WithdrawMoneyView>("setItnInputVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.setItnInputVisibility(isVisible)
        }
    }

    /**
     * This command and ShowToast1Command share the tag showToast but are separate objects, and
     * each replays its own overload.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<WithdrawMoneyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Replays the resource-id overload of showToast with the stored id.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<WithdrawMoneyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand : ViewCommand<WithdrawMoneyView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<WithdrawMoneyView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<WithdrawMoneyView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Replays the string form of showAlertDialog, nulls included.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val positiveButtonRes: Int?, val negativeButtonText: String?) : ViewCommand<WithdrawMoneyView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showAlertDialog(title, message, positiveButtonRes, negativeButtonText)
        }
    }

    /**
     * This command and ShowTitleAlertDialog1Command share the tag showTitleAlertDialog but call
     * different overloads.
     */
    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val positiveButtonText: String?, val negativeButtonRes: Int?) : ViewCommand<WithdrawMoneyView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showTitleAlertDialog(title, message, positiveButtonText, negativeButtonRes)
        }
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val positiveButtonRes: Int?, val negativeButtonRes: Int?) : ViewCommand<WithdrawMoneyView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, positiveButtonRes, negativeButtonRes)
        }
    }

    /**
     * Shares the tag showAlertDialog with ShowAlertDialogCommand but replays the resource-id
     * overload.
     */
    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val positiveButtonRes: Int?, val negativeButtonRes: Int?) : ViewCommand<WithdrawMoneyView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.showAlertDialog(titleRes, messageRes, positiveButtonRes, negativeButtonRes)
        }
    }

    /**
     * Holds the lambda for as long as the command stays queued, which ends after it is applied
     * once.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) : ViewCommand<WithdrawMoneyView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<WithdrawMoneyView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * The stored count is passed to the view as it is. Any adding happens in the view.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<WithdrawMoneyView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Add-to-end keeps this command queued, so initTexts reruns on every view that attaches.
     */
    inner class InitTextsCommand : ViewCommand<WithdrawMoneyView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<WithdrawMoneyView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand : ViewCommand<WithdrawMoneyView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.openHome()
        }
    }

    /**
     * The last one-execution command; apply only forwards the call to the given view.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<WithdrawMoneyView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WithdrawMoneyView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
