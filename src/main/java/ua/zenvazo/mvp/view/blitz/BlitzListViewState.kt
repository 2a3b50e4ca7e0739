/*
 * Relays each BlitzListView call from the presenter to every attached view, and keeps a queue of
 * commands that Moxy replays to views that attach later. Every method follows the same steps. It
 * wraps the arguments in an inner ViewCommand and passes it to viewCommands.beforeApply so its
 * strategy can queue it. It returns early if no view is attached; otherwise it calls each view
 * directly and then lets afterApply settle the queue. OneExecutionStateStrategy commands are
 * dropped once delivered, so they run a single time. AddToEndStrategy commands, used only by
 * showCategories and initTexts, stay queued and replay on every reattach.
 */
package ua.zenvazo.mvp.view.blitz

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse

// Moxy locates the view state by the "$$State" suffix of the view's class name
class `BlitzListView$$State` : MvpViewState<BlitzListView>(), BlitzListView {
    /**
     * Captures the title so the call can be replayed later. Moxy calls apply when it drains the
     * queue into a newly attached view.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<BlitzListView>(
            "setTitle",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Example: if this is called while the screen is detached, beforeApply queues the command,
     * hasNotView returns early, and the title is applied once when a view attaches. If it is
     * called while a view is attached, the view gets the title at once and afterApply removes the
     * command, so a later reattach does not set the title again.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // beforeApply must run before the view check; otherwise a call made with no view attached
        // would be lost instead of waiting in the queue.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, which keeps a one-execution command pending until
        // a view appears.
        if (hasNotView()) return

        // Every attached view gets the call, not just one of them.
        for (view in views) {
            view.setTitle(title)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Uses AddToEndStrategy, so instances accumulate. After two calls with lists A and B, both
     * stay queued, and a new view receives showCategories(A) and then showCategories(B).
     */
    inner class ShowCategoriesCommand(val data: List<String>) : ViewCommand<BlitzListView>(
            "showCategories",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showCategories(data)
        }
    }

    override fun showCategories(data: List<String>) {
        val command = ShowCategoriesCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCategories(data)
        }

        // With this strategy afterApply leaves the command in the queue, so it is replayed even
        // though it was already delivered here.
        viewCommands.afterApply(command)
    }


    /**
     * Stores the list reference as given, without copying it, and hands that same reference to the
     * view on replay.
     */
    inner class SetBlitzGameListCommand(val data: List<BlitzGameResponse>) : ViewCommand<BlitzListView>(
            "setBlitzGameList",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.setBlitzGameList(data)
        }
    }

    override fun setBlitzGameList(data: List<BlitzGameResponse>) {
        val command = SetBlitzGameListCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBlitzGameList(data)
        }

        viewCommands.afterApply(command)
    }


    inner class SetLoginButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<BlitzListView>(
            "setLoginButtonVisibility",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.setLoginButtonVisibility(isVisible)
        }
    }

    /**
     * Several calls made while detached each queue their own command. All of them are applied in
     * order on attach, so with false then true the button ends up visible.
     */
    override fun setLoginButtonVisibility(isVisible: Boolean) {
        val command = SetLoginButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoginButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Takes no arguments, so instances are interchangeable. Two calls made while detached still
     * queue two commands, and both run on attach.
     */
    inner class OpenLoginCommand : ViewCommand<BlitzListView>(
            "openLogin",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.openLogin()
        }
    }

    override fun openLogin() {
        val command = OpenLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLogin()
        }

        viewCommands.afterApply(command)
    }


    inner class NotifyBlitzItemChangedCommand(val position: Int) : ViewCommand<BlitzListView>(
            "notifyBlitzItemChanged",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.notifyBlitzItemChanged(position)
        }
    }

    /**
     * The stored position is replayed unchanged, with no check against the list the view holds
     * when it attaches.
     */
    override fun notifyBlitzItemChanged(position: Int) {
        val command = NotifyBlitzItemChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyBlitzItemChanged(position)
        }

        viewCommands.afterApply(command)
    }


    /**
     * initType is the only nullable argument and is passed through as null when absent; apply
     * forwards the four values in declaration order.
     */
    inner class OpenBlitzFragmentCommand(val gameId: String, val isDemo: Boolean, val initType: String?, val name: String) : ViewCommand<BlitzListView>(
            "openBlitzFragment",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.openBlitzFragment(gameId, isDemo, initType, name)
        }
    }

    override fun openBlitzFragment(gameId: String, isDemo: Boolean, initType: String?, name: String) {
        val command = OpenBlitzFragmentCommand(gameId, isDemo, initType, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBlitzFragment(gameId, isDemo, initType, name)
        }

        viewCommands.afterApply(command)
    }


    inner class OpenNotAuthorizedDialogCommand : ViewCommand<BlitzListView>(
            "openNotAuthorizedDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.openNotAuthorizedDialog()
        }
    }

    /**
     * Like openLogin, this takes no arguments and is delivered once per call.
     */
    override fun openNotAuthorizedDialog() {
        val command = OpenNotAuthorizedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNotAuthorizedDialog()
        }

        viewCommands.afterApply(command)
    }


    inner class LoadTimersFromJSCommand : ViewCommand<BlitzListView>(
            "loadTimersFromJS",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.loadTimersFromJS()
        }
    }

    /**
     * Only forwards the request; the timers themselves are loaded by the view.
     */
    override fun loadTimersFromJS() {
        val command = LoadTimersFromJSCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.loadTimersFromJS()
        }

        viewCommands.afterApply(command)
    }


    /**
     * This override and all the ones after it are not declared in BlitzListView itself, so they
     * reach this class through BaseView. They are relayed in the same way as the screen-specific
     * calls.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<BlitzListView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showToast(message)
        }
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


    /**
     * The 1 suffix keeps this Int overload's command class apart from ShowToastCommand. Both carry
     * the tag "showToast" and differ only in argument type.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<BlitzListView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * messageRes is forwarded as a raw Int; no lookup happens here.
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


    inner class BackCommand : ViewCommand<BlitzListView>(
            "back",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.back()
        }
    }

    /**
     * Navigation is queued like any other command, so a back call made while detached still runs
     * once when a view attaches.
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


    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<BlitzListView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * The balance string is passed through untouched; nothing here parses or formats it.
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


    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<BlitzListView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The card mask is forwarded exactly as received.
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


    /**
     * Only title is required; message, iconRes and buttonText may be null and are forwarded as
     * null.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<BlitzListView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The argument order differs from showAlertDialog: buttonText comes before iconRes here, and
     * apply keeps that order.
     */
    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) : ViewCommand<BlitzListView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Resource-id overload: titleRes and messageRes are required Int ids, while the button text
     * and icon ids are optional. It shares the tag "showTitleAlertDialog" with the String version.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val iconRes: Int?) : ViewCommand<BlitzListView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Here messageRes comes first and titleRes is optional, the reverse of the title dialog
     * overload above.
     */
    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val iconRes: Int?, val buttonTextRes: Int?) : ViewCommand<BlitzListView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
    }

    override fun showAlertDialog(messageRes: Int, titleRes: Int?, iconRes: Int?, buttonTextRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Keeps the params lambda itself rather than any result of running it, so on replay the view
     * fills its parameter builder by running the same lambda at that time.
     */
    inner class LogEventCommand(val name: String, val params: Function1<ParametersBuilder, Unit>) : ViewCommand<BlitzListView>(
            "logEvent",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.logEvent(name, params)
        }
    }

    /**
     * The event is sent to every attached view, so with two views attached it is passed along
     * twice.
     */
    override fun logEvent(name: String, params: Function1<ParametersBuilder, Unit>) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, params)
        }

        viewCommands.afterApply(command)
    }


    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<BlitzListView>(
            "logTicketPrice",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * price is an Int passed straight through; any unit or formatting is left to the view.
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


    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<BlitzListView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * count is passed through as given; any addition to an existing total happens in the view.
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


    /**
     * The other AddToEndStrategy command. Each call stays queued, and initTexts runs again on
     * every view that attaches later, for example after the view is recreated.
     */
    inner class InitTextsCommand : ViewCommand<BlitzListView>(
            "initTexts",
            AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.initTexts()
        }
    }

    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTexts()
        }

        // Unlike the one-execution commands, this command stays in the queue after afterApply.
        viewCommands.afterApply(command)
    }


    inner class OpenSessionHasEndedDialogCommand : ViewCommand<BlitzListView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Delivered once per call, like the other dialog openers.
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


    inner class OpenHomeCommand : ViewCommand<BlitzListView>(
            "openHome",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.openHome()
        }
    }

    /**
     * Takes no arguments; queued while detached and run once on attach.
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


    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<BlitzListView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BlitzListView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * The last relayed call. It follows the same queue-then-deliver order as every method above,
     * so it is not lost if no view is attached yet.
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

}
