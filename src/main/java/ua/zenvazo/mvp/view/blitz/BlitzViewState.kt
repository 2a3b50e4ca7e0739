/*
 * Sits between the presenter and any attached BlitzView. Each override wraps its arguments in a
 * ViewCommand and records it in viewCommands. It then forwards the call to every view in views and
 * reports completion. The command objects exist so that calls made while no view is attached are
 * kept and replayed later through apply(). Every command except one uses
 * OneExecutionStateStrategy, which keeps a command only until it has been applied once. initTexts
 * alone uses AddToEndStrategy, so it stays queued and is replayed on every attach. The overrides
 * after setInitialFullScreenMode implement members that BlitzView inherits from BaseView.
 */
package ua.zenvazo.mvp.view.blitz

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer

/**
 * Implements BlitzView itself, so a presenter can hold it as its view. The inherited views set and
 * viewCommands queue are the shared state that every method below reads and changes.
 */
class `BlitzView$$State` : MvpViewState<BlitzView>(), BlitzView {

    /**
     * Captures the flag so the call can be replayed later; apply() re-invokes the real view with
     * the stored value.
     */
    inner class AnimateGameViewCommand(
        val toFullScreen: Boolean
    ): ViewCommand<BlitzView>("animateGameView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.animateGameView(toFullScreen)
        }
    }

    override fun animateGameView(toFullScreen: Boolean) {
        val command = AnimateGameViewCommand(toFullScreen)
        // Recording must come first, so that the command survives even when the early return below
        // is taken; under OneExecution it is queued here and removed only in afterApply.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, leaving the command queued;
        // Moxy later runs apply() on a view that attaches and then drops the command.
        if(hasNotView()){
            return
        }

        // views can hold more than one attached view, and each receives the same call.
        views.forEach{
            it.animateGameView(toFullScreen)
        }

        // Tells the strategy that the command has run; OneExecutionStateStrategy removes it here,
        // so a later attach does not repeat the animation.
        viewCommands.afterApply(command)
    }

    inner class SetWebViewHeightCommand(
        val height: Int
    ): ViewCommand<BlitzView>("setWebViewHeight", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.setWebViewHeight(height)
        }
    }

    /**
     * Example: setWebViewHeight(480) while detached stores SetWebViewHeightCommand(480) and
     * returns. When a view attaches, apply() calls setWebViewHeight(480) on it and the command is
     * removed. The same call while attached goes straight to each view and is removed at
     * afterApply.
     */
    override fun setWebViewHeight(height: Int) {
        val command = SetWebViewHeightCommand(height)
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.setWebViewHeight(height)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores all three arguments, so a game load requested while detached is performed with the
     * same base URL, content and cookies on the next attach.
     */
    inner class LoadGameCommand(
        val baseUrl: String,
        val content: String,
        val cookies: Map<String, String>
    ): ViewCommand<BlitzView>("loadGame", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.loadGame(baseUrl, content, cookies)
        }
    }

    override fun loadGame(baseUrl: String, content: String, cookies: Map<String, String>) {
        val command = LoadGameCommand(baseUrl, content, cookies)
        viewCommands.beforeApply(command)

        // The load then waits in the queue, so a request made during a detach is not lost before a
        // view returns.
        if(hasNotView()){
            return
        }

        views.forEach{
            it.loadGame(baseUrl, content, cookies)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both flags are stored together and forwarded unchanged in the same order.
     */
    inner class SetPlayWithCashVisibilityCommand(
        val isVisible: Boolean,
        val isFullScreenInitialMode: Boolean
    ): ViewCommand<BlitzView>("setPlayWithCashVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.setPlayWithCashVisibility(isVisible, isFullScreenInitialMode)
        }
    }

    override fun setPlayWithCashVisibility(isVisible: Boolean, isFullScreenInitialMode: Boolean) {
        val command = SetPlayWithCashVisibilityCommand(isVisible, isFullScreenInitialMode)
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.setPlayWithCashVisibility(isVisible, isFullScreenInitialMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the colour resource id, language key and game name together, so the replay sets the
     * title from one consistent set of values.
     */
    inner class SetTitleCommand(
        @ColorRes val colorRes: Int,
        val langPackageKey: String,
        val gameName: String
    ): ViewCommand<BlitzView>("setTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.setTitle(colorRes, langPackageKey, gameName)
        }
    }

    override fun setTitle(colorRes: Int, langPackageKey: String, gameName: String) {
        val command = SetTitleCommand(colorRes, langPackageKey, gameName)
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.setTitle(colorRes, langPackageKey, gameName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so each call creates its own instance.
     */
    inner class OpenNotAuthorizedDialogCommand: ViewCommand<BlitzView>("openNotAuthorizedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.openNotAuthorizedDialog()
        }
    }

    /**
     * Two calls while detached queue two separate commands, and both are applied when a view
     * attaches.
     */
    override fun openNotAuthorizedDialog() {
        val command = OpenNotAuthorizedDialogCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.openNotAuthorizedDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class LoadTimersFromJSCommand: ViewCommand<BlitzView>("loadTimersFromJS", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.loadTimersFromJS()
        }
    }

    /**
     * Like the other deferred calls, repeated requests while detached are each queued and each
     * replayed once.
     */
    override fun loadTimersFromJS() {
        val command = LoadTimersFromJSCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.loadTimersFromJS()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list is stored as given, and replay passes that same list object to the view.
     */
    inner class ShowBlitzTimersCommand(
        val data: List<BlitzDrawTimer>
    ): ViewCommand<BlitzView>("showBlitzTimers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showBlitzTimers(data)
        }
    }

    override fun showBlitzTimers(data: List<BlitzDrawTimer>) {
        val command = ShowBlitzTimersCommand(data)
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.showBlitzTimers(data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBlitzTimersListCommand: ViewCommand<BlitzView>("showBlitzTimersList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showBlitzTimersList()
        }
    }

    /**
     * A request made while detached is replayed once on the next attach and then removed.
     */
    override fun showBlitzTimersList() {
        val command = ShowBlitzTimersListCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.showBlitzTimersList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds both mode flags for replay, and apply() passes them back in declaration order.
     */
    inner class SetInitialFullScreenModeCommand(
        val isFullScreen: Boolean,
        val isDemo: Boolean
    ): ViewCommand<BlitzView>("setInitialFullScreenMode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.setInitialFullScreenMode(isFullScreen, isDemo)
        }
    }

    override fun setInitialFullScreenMode(isFullScreen: Boolean, isDemo: Boolean) {
        val command = SetInitialFullScreenModeCommand(isFullScreen, isDemo)
        viewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        views.forEach{
            it.setInitialFullScreenMode(isFullScreen, isDemo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text overload of showToast from BaseView. Its tag is the method name, so it shares the tag
     * "showToast" with the resource-id overload below.
     */
    inner class ShowToastCommand(
        val message: String
    ): ViewCommand<BlitzView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix separates this class from ShowToastCommand; it stores a string resource id
     * rather than text.
     */
    inner class ShowToast1Command(
        @StringRes val messageRes: Int
    ): ViewCommand<BlitzView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Example: showToast(id) while detached queues ShowToast1Command(id); on attach the view
     * receives showToast(id) once.
     */
    override fun showToast(@StringRes messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Even navigation back is deferred when no view is attached, so it runs on the next attach
     * instead of being dropped.
     */
    inner class BackCommand: ViewCommand<BlitzView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.back()
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.back()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The balance travels as a String and is passed through untouched; this class does no parsing
     * or formatting.
     */
    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ): ViewCommand<BlitzView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The card mask is kept as given and forwarded to each view unchanged.
     */
    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ): ViewCommand<BlitzView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable message, icon and button text are stored and forwarded as null when absent;
     * this class supplies no defaults.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ): ViewCommand<BlitzView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, @DrawableRes iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAlertDialog(title, message, iconRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The parameter order differs from showAlertDialog: button text comes before the icon here,
     * and apply() keeps that order.
     */
    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ): ViewCommand<BlitzView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, @DrawableRes iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of showTitleAlertDialog; the title and message ids are required, while the
     * button text and icon ids may be null.
     */
    inner class ShowTitleAlertDialog1Command(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val buttonTextRes: Int?,
        @DrawableRes val iconRes: Int?
    ): ViewCommand<BlitzView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, @StringRes buttonTextRes: Int?, @DrawableRes iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of showAlertDialog; only the title id is required, and the message, icon
     * and button ids may be null.
     */
    inner class ShowAlertDialog1Command(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int?,
        @DrawableRes val iconRes: Int?,
        @StringRes val buttonTextRes: Int?
    ): ViewCommand<BlitzView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * Both showAlertDialog overloads share the "showAlertDialog" tag and are told apart only by
     * their command classes and argument types.
     */
    override fun showAlertDialog(@StringRes titleRes: Int, @StringRes messageRes: Int?, @DrawableRes iconRes: Int?, @StringRes buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the ParametersBuilder lambda itself, not the parameters it would build; this class
     * never invokes the block and hands it unchanged to each view.
     */
    inner class LogEventCommand(
        val eventName: String,
        val block: ParametersBuilder.() -> Unit
    ): ViewCommand<BlitzView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.logEvent(eventName, block)
        }
    }

    /**
     * When no view is attached, the lambda and anything it captures stay referenced by the queued
     * command until a view applies it.
     */
    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.logEvent(eventName, block)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The price as an Int is stored and forwarded to each view unchanged.
     */
    inner class LogTicketPriceCommand(
        val price: Int
    ): ViewCommand<BlitzView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.logTicketPrice(price)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: two calls of incrementCartItemsCount(1) while detached queue two commands, and both
     * are replayed in order on attach, each passing 1.
     */
    inner class IncrementCartItemsCountCommand(
        val count: Int
    ): ViewCommand<BlitzView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The only command using AddToEndStrategy: afterApply does not remove it, so every attach
     * replays initTexts. Each further call appends another entry that is replayed as well.
     */
    inner class InitTextsCommand: ViewCommand<BlitzView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.initTexts()
        }
    }

    /**
     * Example: initTexts() called once while attached runs on that view and stays queued. After a
     * detach and reattach, the new view receives initTexts() again from the queue.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.initTexts()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Deferred like the other dialogs: a session-ended request made while detached is shown once
     * on the next attach.
     */
    inner class OpenSessionHasEndedDialogCommand: ViewCommand<BlitzView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation home follows the same once-only rule, so it runs a single time on the attached
     * view or on the next one to attach.
     */
    inner class OpenHomeCommand: ViewCommand<BlitzView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.openHome()
        }
    }

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openHome()
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand: ViewCommand<BlitzView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlitzView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Last of the deferred commands; like the others it is removed after its first application, so
     * a reattach does not repeat the notification.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }
}
