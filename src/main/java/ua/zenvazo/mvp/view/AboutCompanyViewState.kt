/*
 * Stands in for an AboutCompanyView on the presenter side. It turns each view call into a command
 * object, so a call made while no view is attached is queued and delivered once a view attaches.
 * Every override follows the same order: build the command, pass it to viewCommands.beforeApply so
 * the strategy can place it in the queue, stop if no view is attached, otherwise invoke the same
 * method on every attached view, then call afterApply so the strategy can drop or keep it. All
 * commands use OneExecutionStateStrategy except initTexts, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command according to its strategy
 * and forwards it to the currently attached views.
 */
class `AboutCompanyView$$State` : MvpViewState<AboutCompanyView>(),
    AboutCompanyView {

    override fun openBrowser(url: String) {
        val command = OpenBrowserCommand(url)
        // With OneExecutionStateStrategy this appends the command to the queue; it must run before
        // the no-view check so that a call made while detached is not lost.
        viewCommands.beforeApply(command)

        // When nothing is attached the command stays queued and Moxy applies it to the next view
        // that attaches, so a URL requested during a configuration change still opens afterward.
        if (hasNotView()) {
            return
        }

        // Several views can be attached to one state; each gets the call directly here rather than
        // through the command's apply.
        views.forEach {
            it.openBrowser(url)
        }

        // For one-execution commands this removes the entry again, so a view that attaches later
        // does not reopen the browser a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the URL so the call can be replayed later; apply repeats the interface call on
     * whichever view it is given.
     */
    inner class OpenBrowserCommand(val url: String) :
        ViewCommand<AboutCompanyView>("openBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.openBrowser(url)
        }
    }

    /**
     * Takes the same queue-then-deliver path as openBrowser, with its own command type, so the two
     * link targets are queued and replayed independently.
     */
    override fun openInAppBrowser(url: String) {
        val command = OpenInAppBrowserCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openInAppBrowser(url)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenInAppBrowserCommand(val url: String) :
        ViewCommand<AboutCompanyView>("openInAppBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.openInAppBrowser(url)
        }
    }

    /**
     * Text overload of showToast. Each call becomes its own queued command, so two toasts
     * requested while detached are both shown on reattach, in order.
     */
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

    inner class ShowToastCommand(val message: String) :
        ViewCommand<AboutCompanyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The resource-id overload needs a separate command class because the parameter type differs,
     * even though it reuses the showToast tag.
     */
    override fun showToast(messageRes: Int) {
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
     * Keeps the Int resource id rather than a resolved string, so the view resolves it when apply
     * runs.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<AboutCompanyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.showToast(messageRes)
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

    inner class BackCommand :
        ViewCommand<AboutCompanyView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.back()
        }
    }

    /**
     * A balance pushed while no view is attached is delivered once to the next view, then dropped
     * from the queue like the other one-shot commands.
     */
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

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<AboutCompanyView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * Follows the saveBalanceToViewModel path; the card mask string is captured unchanged in the
     * command.
     */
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

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<AboutCompanyView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The nullable message, icon and button text are stored as given, so a null reaches the view
     * untouched when the command is applied.
     */
    override fun showAlertDialog(
        title: String, message: String?, iconRes: Int?, buttonText: String?
    ) {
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

    inner class ShowAlertDialogCommand(
        val title: String, val message: String?, val iconRes: Int?, val buttonText: String?
    ) :
        ViewCommand<AboutCompanyView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    /**
     * In this overload buttonText comes before iconRes, the reverse of showAlertDialog, and the
     * command keeps that order when replaying.
     */
    override fun showTitleAlertDialog(
        title: String, message: String, buttonText: String?, iconRes: Int?
    ) {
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

    inner class ShowTitleAlertDialogCommand(
        val title: String, val message: String, val buttonText: String?, val iconRes: Int?
    ) : ViewCommand<AboutCompanyView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * In this resource-id variant iconRes comes before buttonTextRes, unlike the string version,
     * and it uses the separate ShowTitleAlertDialog1Command class under the same tag.
     */
    override fun showTitleAlertDialog(
        titleRes: Int, messageRes: Int, iconRes: Int?, buttonTextRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonTextRes: Int?
    ) : ViewCommand<AboutCompanyView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * In this resource-id alert only titleRes is required; the other three ids may be null.
     */
    override fun showAlertDialog(
        titleRes: Int, messageRes: Int?, iconRes: Int?, buttonTextRes: Int?
    ) {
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

    inner class ShowAlertDialog1Command(
        val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonTextRes: Int?
    ) : ViewCommand<AboutCompanyView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonTextRes)
        }
    }

    /**
     * The command keeps the ParametersBuilder lambda itself, not its result. When the command is
     * replayed after a reattach, the block runs at delivery time rather than at the time of the
     * call.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(
        val name: String, val block: ParametersBuilder.() -> Unit
    ) : ViewCommand<AboutCompanyView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * Each price is queued as a separate command; repeated calls are not merged.
     */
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

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<AboutCompanyView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Passes count through unchanged. If several calls are made while detached, each increment is
     * replayed once on reattach, so no increment is lost or doubled.
     */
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

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<AboutCompanyView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Unlike the other commands, this one is kept after delivery, so each view that attaches
     * later, for example after recreation, runs initTexts again.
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

        // AddToEndStrategy leaves the command in the queue here, and each further call appends
        // another entry, so repeated calls build up more replays.
        viewCommands.afterApply(command)
    }

    inner class InitTextsCommand :
        ViewCommand<AboutCompanyView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.initTexts()
        }
    }

    /**
     * Queued like the others, so a session-end notice raised while detached still reaches the next
     * view, once.
     */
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

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<AboutCompanyView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Follows the same one-shot path; a navigation request is not repeated on later reattaches.
     */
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

    inner class OpenHomeCommand :
        ViewCommand<AboutCompanyView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.openHome()
        }
    }

    /**
     * Forwarded once to each attached view, or held until a view attaches.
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

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<AboutCompanyView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AboutCompanyView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

}
