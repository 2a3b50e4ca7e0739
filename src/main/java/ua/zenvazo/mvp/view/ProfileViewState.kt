/*
 * Records each profile-view call as a command in the Moxy view-state queue and forwards it to
 * whatever views are attached, so a screen that attaches later still receives what it missed.
 * Every method follows one order: build the command, pass it to viewCommands.beforeApply, stop if
 * no view is attached, and otherwise call each view directly and then pass the command to
 * afterApply. The command's strategy decides how long it lives in the queue. AddToEnd commands
 * stay and are replayed on each attach, and OneExecution commands are delivered once and then
 * dropped. Four methods come from ProfileView itself, and the rest are inherited through BaseView.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse

/**
 * View state of [ProfileView]: every call is stored as a command and forwarded to the attached views.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
    /**
     * The command object is what the queue stores. Its apply runs only when the queue replays the
     * call to a view that attaches later, since live calls below reach the views directly.
     */
    inner class OpenSettingsTabCommand : ViewCommand<ProfileView>("openSettingsTab", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openSettingsTab()
        }
    }

    override fun openSettingsTab() {
        val command = OpenSettingsTabCommand()
        // Recording happens before the view check, so the command is queued even when no view is
        // attached.
        this.viewCommands.beforeApply(command)
        // With no view, returning here also skips afterApply, so the OneExecution command stays
        // queued and the next view to attach gets openSettingsTab once.
        if (this.hasNotView()) {
            return
        } else {
            // Every attached view is called directly with the same arguments, so with two views
            // attached, both receive openSettingsTab.
            for (view in this.views) {
                view.openSettingsTab()
            }
            // afterApply runs only after the views handled the call. For OneExecution it removes
            // the command, so a view attaching later does not receive openSettingsTab again.
            this.viewCommands.afterApply(command)
        }
    }

    inner class GoBackCommand : ViewCommand<ProfileView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.goBack()
        }
    }

    override fun goBack() {
        val command = GoBackCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.goBack()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * AddToEnd keeps this command in the queue after it runs, so each balance that was set is
     * replayed to every view that attaches later.
     */
    inner class SetUserBalanceCommand(val balance: String) : ViewCommand<ProfileView>("setUserBalance", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setUserBalance(balance)
        }
    }

    /**
     * Example: calls with "10" and then "25" leave two commands queued. A view attaching
     * afterwards receives setUserBalance("10") and then setUserBalance("25"), in that order.
     */
    override fun setUserBalance(balance: String) {
        val command = SetUserBalanceCommand(balance)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.setUserBalance(balance)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the response object itself until it runs, so a call made with no view
     * attached delivers that same object when a view attaches.
     */
    inner class StoreUserBalanceCommand(val data: UserBalanceResponse) : ViewCommand<ProfileView>("storeUserBalance", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.storeUserBalance(data)
        }
    }

    override fun storeUserBalance(data: UserBalanceResponse) {
        val command = StoreUserBalanceCommand(data)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.storeUserBalance(data)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * This is the String overload. It shares the tag "showToast" with the Int overload below, and
     * OneExecutionStateStrategy does not use tags to add or remove commands.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<ProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.showToast(message)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Carries a resource id instead of text and calls the Int overload, so a replay keeps the
     * overload of the original call.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<ProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.showToast(messageRes)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * back and goBack are separate calls with separate commands, and each forwards only its own
     * method to the view.
     */
    inner class BackCommand : ViewCommand<ProfileView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.back()
        }
    }

    override fun back() {
        val command = BackCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.back()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * As with every OneExecution command here, the balance reaches a view once. A view attaching
     * after it ran does not get it again, unlike setUserBalance above.
     */
    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<ProfileView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.saveBalanceToViewModel(balance)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The card mask string is held unchanged until a view receives it, and then it is dropped from
     * the queue.
     */
    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<ProfileView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.saveCardMaskToViewModel(cardMask)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The nullable fields are passed through as they are, null included. The command does not
     * replace them with defaults.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<ProfileView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.showAlertDialog(title, message, iconRes, buttonText)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * This String overload takes buttonText before iconRes, the reverse of the Int overload below.
     * apply passes them in this overload's own order.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<ProfileView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.showTitleAlertDialog(title, message, buttonText, iconRes)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Both trailing parameters are Int?, so passing them in the wrong order still compiles. Here
     * iconRes comes before buttonTextRes.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<ProfileView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Here the message resource is required and comes first, while the title resource is optional.
     * In the String overload, the title leads instead.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?
    ) : ViewCommand<ProfileView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The block is stored as given, and the state never invokes it, only passes it to the view's
     * logEvent. If the call is queued with no view attached, the block stays held until a view
     * attaches.
     */
    inner class LogEventCommand(
        val name: String,
        val block: Function1<in ParametersBuilder, Unit>
    ) : ViewCommand<ProfileView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.logEvent(name, block)
        }
    }

    override fun logEvent(name: String, block: Function1<in ParametersBuilder, Unit>) {
        val command = LogEventCommand(name, block)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.logEvent(name, block)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Each call forwards its price once. Nothing is summed or merged here.
     */
    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<ProfileView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.logTicketPrice(price)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.logTicketPrice(price)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Calls made while no view is attached are queued separately. Counts 1 and then 2 reach the
     * next view as two calls in that order, not as one call with 3.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<ProfileView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.incrementCartItemsCount(count)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * initTexts is AddToEnd, so every call stays queued. After three calls, each newly attached
     * view receives initTexts three times.
     */
    inner class InitTextsCommand : ViewCommand<ProfileView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        val command = InitTextsCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.initTexts()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Runs once, so a view attaching after the dialog was delivered to another view does not get
     * it again.
     */
    inner class OpenSessionHasEndedDialogCommand : ViewCommand<ProfileView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.openSessionHasEndedDialog()
            }
            this.viewCommands.afterApply(command)
        }
    }

    inner class OpenHomeCommand : ViewCommand<ProfileView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openHome()
        }
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.openHome()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * If no view is attached, the command waits in the queue, so the notice still reaches the next
     * view that attaches.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<ProfileView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            for (view in this.views) {
                view.notifyMainActivityAboutAuth()
            }
            this.viewCommands.afterApply(command)
        }
    }
}
