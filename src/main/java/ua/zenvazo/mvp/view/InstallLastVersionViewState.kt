/*
 * Records and forwards every InstallLastVersionView call through Moxy's view state, so presenters
 * can issue view commands whether or not a view is attached. Each method wraps its arguments in an
 * inner ViewCommand and hands it to the shared viewCommands queue via beforeApply. Then, only if
 * at least one view is attached, it calls the same method on each attached view and lets
 * afterApply settle the queue. Every command except initTexts uses the one-execution strategy, so
 * a call made while detached waits in the queue and runs once on the next attach; initTexts uses
 * add-to-end and stays queued.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `InstallLastVersionView$$State`: MvpViewState<InstallLastVersionView>(), InstallLastVersionView {

    /**
     * Holds the URL so the call can be replayed on a view that attaches after loadFileFromUrl was
     * issued; apply simply forwards it.
     */
    inner class LoadFileFromUrlCommand(
        val url: String,
    ) : ViewCommand<InstallLastVersionView>("loadFileFromUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.loadFileFromUrl(url)
        }
    }

    /**
     * beforeApply runs first so the command enters the queue even when no view is attached. In
     * that case the early return skips afterApply and leaves the command queued for the next
     * attach, where it runs once and is then dropped.
     */
    override fun loadFileFromUrl(url: String) {
        val command = LoadFileFromUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view receives the call, so with two attached views loadFileFromUrl runs
        // twice, once per view.
        views.forEach {
            it.loadFileFromUrl(url)
        }
        // Under the one-execution strategy this removes the command from the queue again, so a
        // later reattach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so queued instances differ only by identity; two calls made while
     * detached queue two checks that both run on attach.
     */
    inner class CheckStoragePermissionCommand(
    ) : ViewCommand<InstallLastVersionView>("checkStoragePermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.checkStoragePermission()
        }
    }

    /**
     * Follows the same record, forward and settle sequence as loadFileFromUrl, so a permission
     * check issued before a view attaches is deferred rather than lost.
     */
    override fun checkStoragePermission() {
        val command = CheckStoragePermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.checkStoragePermission()
        }
        viewCommands.afterApply(command)
    }

    inner class RequestStoragePermissionCommand(
    ) : ViewCommand<InstallLastVersionView>("requestStoragePermission", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.requestStoragePermission()
        }
    }

    /**
     * The same deferral as checkStoragePermission applies, so a request issued while detached is
     * made once the next view attaches.
     */
    override fun requestStoragePermission() {
        val command = RequestStoragePermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.requestStoragePermission()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the text until a view applies the command; if no view is attached at call time, the
     * clipboard call happens on attach.
     */
    inner class SaveTextToClipboardCommand(
        val url: String,
    ) : ViewCommand<InstallLastVersionView>("saveTextToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.saveTextToClipboard(url)
        }
    }

    override fun saveTextToClipboard(url: String) {
        val command = SaveTextToClipboardCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.saveTextToClipboard(url)
        }
        viewCommands.afterApply(command)
    }

    inner class SetInstallViewsVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<InstallLastVersionView>("setInstallViewsVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.setInstallViewsVisibility(isVisible)
        }
    }

    /**
     * The Boolean is captured per call, so if true and then false are issued while detached, both
     * commands stay queued and the view receives true and then false on attach.
     */
    override fun setInstallViewsVisibility(isVisible: Boolean) {
        val command = SetInstallViewsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setInstallViewsVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The remaining commands cover methods the view inherits through BaseView and follow the same
     * pattern with the same one-execution handling.
     */
    inner class ShowToastCommand(
        val message: String,
    ) : ViewCommand<InstallLastVersionView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The showToast overloads get distinct command classes but share the tag showToast; because
     * one-execution queues each instance separately, a string toast and a resource toast issued
     * while detached both run.
     */
    inner class ShowToast1Command(
        val messageRes: Int,
    ) : ViewCommand<InstallLastVersionView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * messageRes is passed through untouched, and resolving it to text is left to the view.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class BackCommand(
    ) : ViewCommand<InstallLastVersionView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.back()
        }
    }

    /**
     * A back call made while detached is replayed once on attach, so navigation can fire as soon
     * as a new view appears.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.back()
        }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String,
    ) : ViewCommand<InstallLastVersionView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * The balance string is queued exactly as given and is not parsed or validated here.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String,
    ) : ViewCommand<InstallLastVersionView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nullable fields are stored as passed, null included, so the view sees exactly the optional
     * message and button arguments the presenter supplied.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val positiveButtonRes: Int?,
        val negativeButton: String?,
    ) : ViewCommand<InstallLastVersionView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.showAlertDialog(title, message, positiveButtonRes, negativeButton)
        }
    }

    override fun showAlertDialog(title: String, message: String?, positiveButtonRes: Int?, negativeButton: String?) {
        val command = ShowAlertDialogCommand(title, message, positiveButtonRes, negativeButton)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(title, message, positiveButtonRes, negativeButton)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?,
    ) : ViewCommand<InstallLastVersionView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This resource-based overload of showTitleAlertDialog has its own command class, so its Int
     * arguments are kept apart from the string variant while both share the showTitleAlertDialog
     * tag.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonRes: Int?,
        val iconRes: Int?,
    ) : ViewCommand<InstallLastVersionView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This second showAlertDialog overload takes resource ids only, and its null button ids are
     * forwarded unchanged.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val positiveRes: Int?,
        val negativeRes: Int?,
        val neutralRes: Int?,
    ) : ViewCommand<InstallLastVersionView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.showAlertDialog(messageRes, positiveRes, negativeRes, neutralRes)
        }
    }

    override fun showAlertDialog(messageRes: Int, positiveRes: Int?, negativeRes: Int?, neutralRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, positiveRes, negativeRes, neutralRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(messageRes, positiveRes, negativeRes, neutralRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The params builder lambda is stored rather than run, so when the call is deferred it only
     * executes once a view applies the command.
     */
    inner class LogEventCommand(
        val name: String,
        val params: ParametersBuilder.() -> Unit,
    ) : ViewCommand<InstallLastVersionView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.logEvent(name, params)
        }
    }

    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.logEvent(name, params)
        }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(
        val price: Int,
    ) : ViewCommand<InstallLastVersionView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * price is forwarded as is, so zero or negative values pass through without checks.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int,
    ) : ViewCommand<InstallLastVersionView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * count is handed to the view unchanged, so whatever the view does with it runs once on attach
     * for a call queued while detached, and not again on reattach.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other commands, this one uses AddToEndStrategy: afterApply keeps it in the queue,
     * so each later attach of a view, for example after recreation, calls initTexts again.
     */
    inner class InitTextsCommand(
    ) : ViewCommand<InstallLastVersionView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.initTexts()
        }
    }

    /**
     * Each call adds another queued copy, so after three calls every attach replays initTexts
     * three times.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.initTexts()
        }
        viewCommands.afterApply(command)
    }


    inner class OpenSessionHasEndedDialogCommand(
    ) : ViewCommand<InstallLastVersionView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * A session-ended dialog requested while detached appears once when a view attaches and is not
     * shown again on later reattaches.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand(
    ) : ViewCommand<InstallLastVersionView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.openHome()
        }
    }

    /**
     * openHome follows the one-execution path, so a navigation request survives a detach but runs
     * only once.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openHome()
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand(
    ) : ViewCommand<InstallLastVersionView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstallLastVersionView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Like the other no-argument commands, every call is queued as its own instance, so two calls
     * made while detached notify twice on attach.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }


}
