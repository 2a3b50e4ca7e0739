/*
 * Implements the Moxy view state for the lottery list screen: each view method wraps its arguments
 * in a command, hands it to the command queue, then forwards the call to every attached view. The
 * queue's strategy decides what survives: AddToEnd commands stay and are replayed to views that
 * attach later, while OneExecution commands are kept only until one delivery. Calls made while no
 * view is attached return early after queuing, so delivery waits for the next attach. Every
 * method, including those inherited through BaseView, follows the same order: record, forward,
 * then finish.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.LotoListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery

// Moxy resolves the view state by the "$$State" class name
class `LotoListView$$State` : MvpViewState<LotoListView>(), LotoListView {
    /**
     * Each call is appended under AddToEndStrategy and never dropped, so a view that attaches
     * later receives every list passed here in call order; three calls mean three replays of
     * showLotos.
     */
    override fun showLotos(lotos: List<LotoListItem>) {
        // The command holds the same list object the caller passed, not a copy, so a replay sees
        // whatever that list contains at replay time.
        val command = ShowLotosCommand(lotos)
        // beforeApply must run before the attached-view check so the command is recorded even when
        // nobody is listening; without it, a call made while the screen is detached would be lost.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, leaving the command queued for replay and
        // skipping afterApply.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly here; the command object is only used for
        // later replays.
        for (view in views) {
            view.showLotos(lotos)
        }

        // afterApply lets the strategy finish with the delivered command: under AddToEnd it stays
        // queued, under OneExecution it is removed here.
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy this navigation reaches a view once: with a view attached it
     * runs now and is then dropped, otherwise it waits for the first view to attach. Reattaching
     * the screen afterwards does not open the check screen again.
     */
    override fun openCheckMyself(lottery: Lottery) {
        val command = OpenCheckMyselfCommand(lottery)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCheckMyself(lottery)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openFavouriteCombinations, openStatistics and openResults repeat the one-shot flow of
     * openCheckMyself, passing the lottery to the view unchanged.
     */
    override fun openFavouriteCombinations(lottery: Lottery) {
        val command = OpenFavouriteCombinationsCommand(lottery)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openFavouriteCombinations(lottery)
        }

        viewCommands.afterApply(command)
    }

    override fun openStatistics(lottery: Lottery) {
        val command = OpenStatisticsCommand(lottery)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openStatistics(lottery)
        }

        viewCommands.afterApply(command)
    }

    override fun openResults(lottery: Lottery) {
        val command = OpenResultsCommand(lottery)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openResults(lottery)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The overrides from here to notifyMainActivityAboutAuth come through BaseView rather than
     * LotoListView. They still go through this same queue, so they also wait for an attached view.
     */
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

    /**
     * The showToast overloads are told apart by separate command classes, ShowToastCommand for
     * text and ShowToast1Command for a resource id, so each replay calls the matching overload.
     */
    override fun showToast(messageRes: Int) {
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

    /**
     * BackCommand carries no data; a new instance per call keeps each request a separate queue
     * entry.
     */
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

    /**
     * Nullable arguments are stored as given, with no defaults substituted, so a null reaches the
     * view unchanged on delivery or replay.
     */
    override fun showAlertDialog(
            title: String,
            message: String?,
            buttonTextRes: Int?,
            buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(
                title,
                message,
                buttonTextRes,
                buttonText
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(title, message, buttonTextRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(
                title,
                message,
                buttonText,
                iconRes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
            titleRes: Int,
            messageRes: Int,
            buttonTextRes: Int?,
            iconRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(
                titleRes,
                messageRes,
                buttonTextRes,
                iconRes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
            messageRes: Int, positiveButtonRes: Int?, negativeButtonRes: Int?, iconRes: Int?
    ) {
        val command = ShowAlertDialog1Command(
                messageRes,
                positiveButtonRes,
                negativeButtonRes,
                iconRes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(messageRes, positiveButtonRes, negativeButtonRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The lambda is stored, not invoked. If no view is attached, its block runs later, when the
     * queued command is applied to the view that attaches.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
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

    /**
     * The count is forwarded as it is. Because this is a one-shot command, a count queued while
     * detached is delivered on one attach only and is not replayed afterwards.
     */
    override fun incrementCartItemsCount(count: Int) {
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

    /**
     * Of the calls inherited through BaseView, only this one uses AddToEndStrategy, so every
     * earlier initTexts call is reapplied to a view that attaches later.
     */
    override fun initTexts() {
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
     * The command classes are inner, so each holds a reference to this view state. apply replays
     * the stored arguments on a view, which is how queued calls reach views that attach later.
     */
    inner class ShowLotosCommand(val lotos: List<LotoListItem>) :
            ViewCommand<LotoListView>(
                    "showLotos",
                    AddToEndStrategy::class.java
            ) {
        /**
         * This is the replay path; the queue calls it instead of the direct loop in showLotos when
         * a view attaches after the call.
         */
        override fun apply(mvpView: LotoListView) {
            mvpView.showLotos(lotos)
        }
    }

    /**
     * The first constructor argument is the command tag; the class is the strategy the queue
     * applies to this command.
     */
    inner class OpenCheckMyselfCommand(val lottery: Lottery) :
            ViewCommand<LotoListView>(
                    "openCheckMyself",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.openCheckMyself(lottery)
        }
    }

    inner class OpenFavouriteCombinationsCommand(val lottery: Lottery) :
            ViewCommand<LotoListView>(
                    "openFavouriteCombinations",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.openFavouriteCombinations(lottery)
        }
    }

    inner class OpenStatisticsCommand(val lottery: Lottery) :
            ViewCommand<LotoListView>(
                    "openStatistics",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.openStatistics(lottery)
        }
    }

    inner class OpenResultsCommand(val lottery: Lottery) :
            ViewCommand<LotoListView>(
                    "openResults",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.openResults(lottery)
        }
    }

    /**
     * Both toast commands share the tag "showToast"; only their class and stored argument
     * distinguish them.
     */
    inner class ShowToastCommand(val message: String) :
            ViewCommand<LotoListView>(
                    "showToast",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) :
            ViewCommand<LotoListView>(
                    "showToast",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
            ViewCommand<LotoListView>(
                    "back",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
            ViewCommand<LotoListView>(
                    "saveBalanceToViewModel",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
            ViewCommand<LotoListView>(
                    "saveCardMaskToViewModel",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The fields follow showAlertDialog's parameters in order, and apply passes them back in that
     * same order.
     */
    inner class ShowAlertDialogCommand(
            val title: String,
            val message: String?,
            val buttonTextRes: Int?,
            val buttonText: String?
    ) :
            ViewCommand<LotoListView>(
                    "showAlertDialog",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.showAlertDialog(title, message, buttonTextRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
            val title: String,
            val message: String,
            val buttonText: String?,
            val iconRes: Int?
    ) :
            ViewCommand<LotoListView>(
                    "showTitleAlertDialog",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * ShowTitleAlertDialog1Command holds resource ids where ShowTitleAlertDialogCommand holds
     * strings, yet both use the tag "showTitleAlertDialog".
     */
    inner class ShowTitleAlertDialog1Command(
            val titleRes: Int,
            val messageRes: Int,
            val buttonTextRes: Int?,
            val iconRes: Int?
    ) :
            ViewCommand<LotoListView>(
                    "showTitleAlertDialog",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * This is the resource-id overload of showAlertDialog and shares the tag of the text variant;
     * either button id may be null on its own.
     */
    inner class ShowAlertDialog1Command(
            val messageRes: Int,
            val positiveButtonRes: Int?,
            val negativeButtonRes: Int?,
            val iconRes: Int?
    ) :
            ViewCommand<LotoListView>(
                    "showAlertDialog",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.showAlertDialog(messageRes, positiveButtonRes, negativeButtonRes, iconRes)
        }
    }

    /**
     * Holding the block keeps everything it captured alive until the command is applied and
     * removed from the queue.
     */
    inner class LogEventCommand(val name: String, val block: (ParametersBuilder) -> Unit) :
            ViewCommand<LotoListView>(
                    "logEvent",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
            ViewCommand<LotoListView>(
                    "logTicketPrice",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
            ViewCommand<LotoListView>(
                    "incrementCartItemsCount",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Because of AddToEndStrategy, this command is never removed after delivery, so it is applied
     * again to each new view instance that attaches.
     */
    inner class InitTextsCommand :
            ViewCommand<LotoListView>(
                    "initTexts",
                    AddToEndStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
            ViewCommand<LotoListView>(
                    "openSessionHasEndedDialog",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
            ViewCommand<LotoListView>(
                    "openHome",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other one-shot commands, a notification queued while detached goes to the first
     * view that attaches and is then discarded.
     */
    inner class NotifyMainActivityAboutAuthCommand :
            ViewCommand<LotoListView>(
                    "notifyMainActivityAboutAuth",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: LotoListView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
