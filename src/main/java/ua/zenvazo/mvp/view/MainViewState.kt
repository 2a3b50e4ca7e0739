/*
 * Keeps a command queue between a presenter and any attached MainView instances, so calls made
 * while no view is attached are not lost. Every override follows one path: it wraps the arguments
 * in a nested command, gives it to viewCommands.beforeApply so its strategy can queue it, and
 * returns if no view is attached. Otherwise it calls the same method on each attached view, then
 * passes the command to afterApply. When a view attaches later, Moxy replays the queue through
 * each command's apply. SetBalanceCommand and InitTextsCommand use AddToEndStrategy, and every
 * other command uses OneExecutionStateStrategy.
 */
package ua.zenvazo.mvp.view

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MainView itself, so a presenter calls it exactly as it would a view. views holds
 * whatever views are attached at the moment, which may be none or several, and viewCommands is the
 * one queue shared by every method below.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {
    override fun navigateToProfile() {
        // A new command object is built per call, so two identical calls become two separate queue
        // entries rather than one.
        val command = NavigateToProfileCommand()
        // beforeApply runs before the empty-view check so the command is queued even when nobody
        // can show it yet; moving it below the return would drop calls made between one view
        // detaching and the next attaching.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and the queued command waits until a view
        // attaches, when Moxy applies it from the queue; afterApply is skipped because nothing has
        // run yet.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call in turn; with two views attached, both navigate.
        for (view in views) {
            view.navigateToProfile()
        }

        // afterApply lets the strategy tidy the queue once the views have run the command;
        // OneExecutionStateStrategy removes this command here, so a later attach does not navigate
        // again.
        viewCommands.afterApply(command)
    }

    override fun disableTicketAndCartBottomTabs() {
        val command = DisableTicketAndCartBottomTabsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableTicketAndCartBottomTabs()
        }

        viewCommands.afterApply(command)
    }

    override fun setBalance(balance: String) {
        // SetBalanceCommand uses AddToEndStrategy, so every balance stays queued even after views
        // have shown it. After setBalance("10") then setBalance("25"), a view attaching later
        // receives both in that order and ends on "25", and the queue grows by one entry per call.
        val command = SetBalanceCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBalance(balance)
        }

        viewCommands.afterApply(command)
    }

    override fun saveCartItemsCount(count: Int) {
        // The count is fixed when the command is built, so a queued command delivers the value
        // from the time of the call; two calls made while detached both reach the next view,
        // oldest first.
        val command = SaveCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    override fun saveAuthState(isUserAuthorized: Boolean) {
        // Each call queues its own Boolean, so a detached sequence of true then false replays as
        // two saveAuthState calls ending with false.
        val command = SaveAuthStateCommand(isUserAuthorized)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveAuthState(isUserAuthorized)
        }

        viewCommands.afterApply(command)
    }

    override fun navigateToLogin() {
        val command = NavigateToLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateToLogin()
        }

        viewCommands.afterApply(command)
    }

    override fun notifyAboutAuth() {
        val command = NotifyAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.notifyAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    override fun setUserAnalyticsId(id: String) {
        val command = SetUserAnalyticsIdCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUserAnalyticsId(id)
        }

        viewCommands.afterApply(command)
    }

    override fun recreatePage() {
        val command = RecreatePageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.recreatePage()
        }

        viewCommands.afterApply(command)
    }

    override fun openPage(navDirections: NavDirections, navOption: NavOptions?) {
        // The default null for navOption comes from MainView.openPage, since an override cannot
        // redeclare it; a null is stored and reaches each view unchanged.
        val command = OpenPageCommand(navDirections, navOption)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPage(navDirections, navOption)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openHome and every method after it are inherited by MainView rather than declared in it, yet
     * they use the same queue and the same view list.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openHome()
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
            view.openSessionHasEndedDialog()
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
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        // This overload takes a resource id and wraps it in ShowToast1Command, keeping it apart
        // from the String overload's ShowToastCommand even though both carry the tag showToast.
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.back()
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
            view.saveBalanceToViewModel(balance)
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
            view.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        // Nullable arguments are stored as given, so a null message, icon or button text is queued
        // and handed to the view as null; any fallback for a missing value is up to the view.
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, buttonTextRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
        // The resource-id overload gets its own ShowTitleAlertDialog1Command, which holds only the
        // Int ids and no resolved text.
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        // The block is stored, not run: it executes only when a view's logEvent invokes it, so any
        // values it reads are read at that moment, which for a queued event may be well after the
        // presenter's call.
        val command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(eventName, block)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        // price is carried unchanged; a price logged while detached is delivered once on the next
        // attach, so it is neither lost nor delivered twice.
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    override fun incrementCartItemsCount(count: Int) {
        // The argument is handed over as given: two detached calls with 2 and 3 reach the next
        // view as two separate calls, 2 then 3, not as one call with 5.
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    override fun initTexts() {
        // InitTextsCommand uses AddToEndStrategy, so every call stays queued and each attaching
        // view runs initTexts once per call ever made; three calls mean three replays on each
        // later attach.
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initTexts()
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
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each nested command pairs a tag string with a strategy class and keeps the call's arguments
     * in vals. apply is what the queue invokes when replaying to a newly attached view, so it must
     * call the same MainView method with the same arguments as the matching override.
     */
    inner class NavigateToProfileCommand : ViewCommand<MainView>("navigateToProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.navigateToProfile() }
    }

    inner class DisableTicketAndCartBottomTabsCommand : ViewCommand<MainView>("disableTicketAndCartBottomTabs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.disableTicketAndCartBottomTabs() }
    }

    /**
     * AddToEndStrategy is what keeps balance updates in the queue after they run; with
     * OneExecutionStateStrategy, a view attaching after the call would receive no balance at all.
     */
    inner class SetBalanceCommand(val balance: String) : ViewCommand<MainView>("setBalance", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.setBalance(balance) }
    }

    inner class SaveCartItemsCountCommand(val count: Int) : ViewCommand<MainView>("saveCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.saveCartItemsCount(count) }
    }

    inner class SaveAuthStateCommand(val isUserAuthorized: Boolean) : ViewCommand<MainView>("saveAuthState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.saveAuthState(isUserAuthorized) }
    }

    inner class NavigateToLoginCommand : ViewCommand<MainView>("navigateToLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.navigateToLogin() }
    }

    inner class NotifyAboutAuthCommand : ViewCommand<MainView>("notifyAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.notifyAboutAuth() }
    }

    inner class SetUserAnalyticsIdCommand(val id: String) : ViewCommand<MainView>("setUserAnalyticsId", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.setUserAnalyticsId(id) }
    }

    inner class RecreatePageCommand : ViewCommand<MainView>("recreatePage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.recreatePage() }
    }

    inner class OpenPageCommand(val navDirections: NavDirections, val navOption: NavOptions?) : ViewCommand<MainView>("openPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.openPage(navDirections, navOption) }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<MainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showToast(message) }
    }

    /**
     * Shares the tag showToast with ShowToastCommand. OneExecutionStateStrategy adds and removes
     * by the command object, not by tag, so the two overloads never replace each other in the
     * queue.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<MainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showToast(messageRes) }
    }

    inner class BackCommand : ViewCommand<MainView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.back() }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<MainView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.saveBalanceToViewModel(balance) }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<MainView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.saveCardMaskToViewModel(cardMask) }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<MainView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showAlertDialog(title, message, iconRes, buttonText) }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val buttonTextRes: Int?) : ViewCommand<MainView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showTitleAlertDialog(title, message, buttonText, buttonTextRes) }
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val iconRes: Int?) : ViewCommand<MainView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes) }
    }

    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<MainView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes) }
    }

    /**
     * Holds the function value itself; the ParametersBuilder receiver has to be supplied by
     * whoever runs the block, which this class never does.
     */
    inner class LogEventCommand(val eventName: String, val block: ParametersBuilder.() -> Unit) : ViewCommand<MainView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.logEvent(eventName, block) }
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<MainView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.logTicketPrice(price) }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<MainView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.incrementCartItemsCount(count) }
    }

    inner class InitTextsCommand : ViewCommand<MainView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.initTexts() }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<MainView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.openSessionHasEndedDialog() }
    }

    inner class OpenHomeCommand : ViewCommand<MainView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.openHome() }
    }

    /**
     * A notify made while detached arrives once at the next attached view, and afterApply then
     * drops it, so a second attach stays quiet.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<MainView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) { mvpView.notifyMainActivityAboutAuth() }
    }
}
