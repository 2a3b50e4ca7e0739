/*
 * Records each NewsListView call as a Moxy ViewCommand and passes it to whichever views are
 * attached, so that a view attaching later can be brought up to date by replaying the queued
 * commands. Each public method follows the same sequence: build a command, let its strategy place
 * it in the viewCommands queue, return early if no view is attached, call every attached view,
 * then let the strategy act again. The inner command classes carry the arguments and a strategy
 * class, and their apply() repeats the original call on a given view during replay.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity

/**
 * Forwards every call to the attached views and records it as a command,
 * so that it can be replayed according to its strategy.
 */
class `NewsListView$$State` : MvpViewState<NewsListView>(), NewsListView {
    /**
     * The list is kept in the command and replayed on attach; under AddToEndSingleStrategy a new
     * call takes the place of the earlier showNewsList command in the queue, so a reattached view
     * receives only the latest list.
     */
    override fun showNewsList(newsList: List<NewsEntity>) {
        val command = ShowNewsListCommand(newsList)
        // beforeApply has to run before the attached-view check so the command is queued even when
        // nothing is attached; moving it below the early return would drop calls made while
        // detached.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and afterApply is skipped, so a one-execution
        // command stays queued until a view attaches and receives it.
        if (hasNotView()) {
            return
        }

        // All attached views get the call, each with the same arguments.
        views.forEach { view ->
            view.showNewsList(newsList)
        }

        // afterApply runs only after live delivery; under AddToEndSingleStrategy the command stays
        // queued for later attaches, while the one-execution commands below are removed at this
        // step so they are not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Marked one-execution, so a progress change reaches the view once: delivered live, it is
     * dropped from the queue, and made while detached, it waits for the next attach and is then
     * dropped.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the load-more failure below are not part of the restored state: once delivered, a
     * later attach does not see them again.
     */
    override fun showLoadMoreEndData() {
        val command = ShowLoadMoreEndDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLoadMoreEndData()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadMoreFail() {
        val command = ShowLoadMoreFailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLoadMoreFail()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three Ints are stored in call order, page then newsPerPage then id, and apply() passes
     * them back in that order; since all are Int, a mismatch in order between the two places would
     * compile and pass wrong values.
     */
    override fun navigateToNewsPager(page: Int, newsPerPage: Int, id: Int) {
        val command = NavigateToNewsPagerCommand(page, newsPerPage, id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateToNewsPager(page, newsPerPage, id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload and the Int one below record different command classes that share the tag
     * showToast.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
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

        views.forEach { view ->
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

        views.forEach { view ->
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

        views.forEach { view ->
            view.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Nullable message, icon and button text are stored as given, null included, and passed on
     * unchanged to the view.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(messageRes: Int, positiveRes: Int?, negativeRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(messageRes, positiveRes, negativeRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAlertDialog(messageRes, positiveRes, negativeRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The parameters block is stored as a lambda and not run here; it runs only inside the view's
     * logEvent, so anything it captures is held by the queued command until delivery.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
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

        views.forEach { view ->
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * count is passed through as is; each call makes its own command, so two calls made while
     * detached are both delivered on attach, in order.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * initTexts is the only method here on AddToEndStrategy, so afterApply leaves its command in
     * the queue and it is replayed on every attach.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the two methods below take no arguments, so their commands carry only the tag; two
     * calls while detached still queue two commands and the view receives both.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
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

        views.forEach { view ->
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

        views.forEach { view ->
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tag and strategy class go to ViewCommand; the strategy decides how beforeApply and
     * afterApply change the queue, and apply() is what replay calls on a newly attached view.
     */
    inner class ShowNewsListCommand(val newsList: List<NewsEntity>) :
        ViewCommand<NewsListView>("showNewsList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showNewsList(newsList)
        }
    }

    /**
     * Same shape as each one-execution command here: argument fields plus an apply() that repeats
     * the call.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NewsListView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class ShowLoadMoreEndDataCommand :
        ViewCommand<NewsListView>("showLoadMoreEndData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showLoadMoreEndData()
        }
    }

    inner class ShowLoadMoreFailCommand :
        ViewCommand<NewsListView>("showLoadMoreFail", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showLoadMoreFail()
        }
    }

    /**
     * The fields are vals captured at call time, so replay uses the values from the original call,
     * not current ones.
     */
    inner class NavigateToNewsPagerCommand(val page: Int, val newsPerPage: Int, val id: Int) :
        ViewCommand<NewsListView>("navigateToNewsPager", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.navigateToNewsPager(page, newsPerPage, id)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<NewsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The numeric suffix gives the Int overload its own command class; its tag is the same as
     * ShowToastCommand's.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<NewsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand : ViewCommand<NewsListView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<NewsListView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<NewsListView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Field order here puts the icon before the button text, unlike ShowTitleAlertDialogCommand;
     * each apply() follows its own constructor's order.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) :
        ViewCommand<NewsListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) :
        ViewCommand<NewsListView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * Int resource overload of showTitleAlertDialog, kept apart from the String version by class
     * while sharing its tag.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) :
        ViewCommand<NewsListView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * Int resource overload of showAlertDialog; positive, negative and icon values may each be
     * null and are passed through unchanged.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val positiveRes: Int?,
        val negativeRes: Int?,
        val iconRes: Int?
    ) :
        ViewCommand<NewsListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.showAlertDialog(messageRes, positiveRes, negativeRes, iconRes)
        }
    }

    inner class LogEventCommand(val name: String, val block: (ParametersBuilder) -> Unit) :
        ViewCommand<NewsListView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<NewsListView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<NewsListView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Because this strategy keeps every instance, the queue grows by one command each time
     * initTexts is called, and replay runs them all in order.
     */
    inner class InitTextsCommand : ViewCommand<NewsListView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<NewsListView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand : ViewCommand<NewsListView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other one-execution commands, each queued instance is applied once and then
     * removed.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<NewsListView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewsListView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
