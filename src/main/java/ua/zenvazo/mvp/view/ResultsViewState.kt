/*
 * Records each ResultsView and BaseView call as a command object and forwards it to every attached
 * view. Each override builds its command and passes it to viewCommands.beforeApply so the strategy
 * queues it. It returns early when no view is attached; otherwise it calls the same method on each
 * view and then afterApply. The inner command classes hold the arguments plus a tag and strategy,
 * and their apply replays the call on a view that attaches later. AddToEnd commands stay queued
 * across re-attachments, while OneExecution commands are removed once delivered.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse

// View state that Moxy locates by this name; it records commands and replays them to attached views
class `ResultsView$$State` : MvpViewState<ResultsView>(), ResultsView {
    /**
     * Every override below follows this order. The command is recorded before the view check so it
     * survives when no view is present. The early return skips afterApply, so a OneExecution
     * command stays queued until a view attaches.
     */
    override fun initSuperlotoResultList() {
        val command = InitSuperlotoResultListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initSuperlotoResultList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also AddToEnd, so when several init methods have been called, a re-attached view replays all
     * of them in call order.
     */
    override fun initMaximaResultList() {
        val command = InitMaximaResultListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initMaximaResultList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept in history like the other init calls; calling it twice queues two commands and both
     * replay.
     */
    override fun initLoto3ResultList() {
        val command = InitLoto3ResultListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initLoto3ResultList()
        }

        viewCommands.afterApply(command)
    }

    override fun initKenoResultList() {
        val command = InitKenoResultListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initKenoResultList()
        }

        viewCommands.afterApply(command)
    }

    override fun initLoto6x36ResultList() {
        val command = InitLoto6x36ResultListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initLoto6x36ResultList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd keeps every call. After showResults(A), showResults(B) and showResults(C), a
     * recreated view gets A, then B, then C, ending on the latest list.
     */
    override fun showResults(list: List<BaseResultResponse>) {
        val command = ShowResultsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showResults(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecution: with no view, each call waits in the queue. Two calls before attach both
     * replay in order, so the later number is applied last.
     */
    override fun setGameNumber(gameNumber: String) {
        val command = SetGameNumberCommand(gameNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setGameNumber(gameNumber)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Spinner data is dropped after delivery, so a view created after this already ran does not
     * receive the years again from this state.
     */
    override fun setupYearSpinner(years: List<String>) {
        val command = SetupYearSpinnerCommand(years)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setupYearSpinner(years)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as the year spinner; the list is passed on unchanged.
     */
    override fun setupMonthSpinner(month: List<String>) {
        val command = SetupMonthSpinnerCommand(month)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setupMonthSpinner(month)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The day list is forwarded as given, and an empty list is passed through as well.
     */
    override fun setupDaysSpinner(days: List<String>) {
        val command = SetupDaysSpinnerCommand(days)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setupDaysSpinner(days)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The selected year is delivered once; a view recreated later does not get it replayed.
     */
    override fun setGameYear(year: String) {
        val command = SetGameYearCommand(year)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setGameYear(year)
        }

        viewCommands.afterApply(command)
    }

    override fun setGameMonth(gameMonth: String) {
        val command = SetGameMonthCommand(gameMonth)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setGameMonth(gameMonth)
        }

        viewCommands.afterApply(command)
    }

    override fun setGameDay(gameDay: String) {
        val command = SetGameDayCommand(gameDay)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setGameDay(gameDay)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is passed on without a bounds check here, so any range limits are up to the
     * receiving view.
     */
    override fun scrollTo(position: Int) {
        val command = ScrollToCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.scrollTo(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached, so the keyboard hide runs when the next view attaches.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text variant of the toast; its command class differs from the resource-id overload below,
     * though both share the tag "showToast".
     */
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
     * The Int overload carries a resource id and uses ShowToast1Command so the two overloads
     * replay with the right argument type.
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

    /**
     * While detached, a back request waits and then fires once on attach.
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

    /**
     * The balance string is forwarded unchanged to every attached view.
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
     * Nullable arguments are stored and passed through as they are, null included. The view
     * decides what a missing message, icon or button text means.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(title, message, iconRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showAlertDialog, this overload requires a non-null message; only the button text and
     * icon may be null.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload; a separate command class keeps the Int arguments apart from the String
     * version on replay.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message id comes first here and the title id is optional, the reverse of the String
     * overload's order.
     */
    override fun showAlertDialog(
        messageRes: Int,
        titleRes: Int?,
        buttonTextRes: Int?,
        iconRes: Int?
    ) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The builder lambda itself is stored, not its result. On a delayed replay the lambda runs
     * then and reads whatever it captured at that moment.
     */
    override fun logEvent(eventName: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(eventName, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logEvent(eventName, params)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call is queued separately while detached. Two calls with count 1 before attach replay
     * as two increments, for a total of 2.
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
     * Its command uses AddToEndStrategy, unlike the other BaseView methods here, so text setup
     * replays on every re-attachment.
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

    /**
     * One-shot: the session dialog opens once on the next attached view and is not shown again
     * after re-attachment.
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

    /**
     * Navigation to home is delivered once and then dropped.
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

    /**
     * Queued when detached, so the main-activity notice is not lost while no view is present.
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


    /**
     * Each command passes a tag string and a strategy class to ViewCommand. The strategy decides
     * whether the command stays queued after delivery.
     */
    inner class InitSuperlotoResultListCommand :
            ViewCommand<ResultsView>("initSuperlotoResultList", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.initSuperlotoResultList();
        }
    }

    inner class InitMaximaResultListCommand :
            ViewCommand<ResultsView>("initMaximaResultList", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.initMaximaResultList();
        }
    }

    inner class InitLoto3ResultListCommand :
            ViewCommand<ResultsView>("initLoto3ResultList", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.initLoto3ResultList();
        }
    }

    inner class InitKenoResultListCommand :
            ViewCommand<ResultsView>("initKenoResultList", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.initKenoResultList();
        }
    }

    inner class InitLoto6x36ResultListCommand :
            ViewCommand<ResultsView>("initLoto6x36ResultList", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.initLoto6x36ResultList();
        }
    }

    /**
     * Holds a reference to the given list, and that same reference is replayed.
     */
    inner class ShowResultsCommand(val list: List<BaseResultResponse>) :
            ViewCommand<ResultsView>("showResults", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showResults(list);
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after it reaches a view.
     */
    inner class SetGameNumberCommand(val gameNumber: String) :
            ViewCommand<ResultsView>("setGameNumber", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setGameNumber(gameNumber);
        }
    }

    inner class SetupYearSpinnerCommand(val years: List<String>) :
            ViewCommand<ResultsView>("setupYearSpinner", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setupYearSpinner(years);
        }
    }

    inner class SetupMonthSpinnerCommand(val month: List<String>) :
            ViewCommand<ResultsView>("setupMonthSpinner", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setupMonthSpinner(month);
        }
    }

    inner class SetupDaysSpinnerCommand(val days: List<String>) :
            ViewCommand<ResultsView>("setupDaysSpinner", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setupDaysSpinner(days);
        }
    }

    inner class SetGameYearCommand(val year: String) :
            ViewCommand<ResultsView>("setGameYear", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setGameYear(year);
        }
    }

    inner class SetGameMonthCommand(val gameMonth: String) :
            ViewCommand<ResultsView>("setGameMonth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setGameMonth(gameMonth);
        }
    }

    inner class SetGameDayCommand(val gameDay: String) :
            ViewCommand<ResultsView>("setGameDay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.setGameDay(gameDay);
        }
    }

    inner class ScrollToCommand(val position: Int) :
            ViewCommand<ResultsView>("scrollTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.scrollTo(position);
        }
    }

    inner class HideKeyboardCommand :
            ViewCommand<ResultsView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.hideKeyboard();
        }
    }

    /**
     * Shares the tag "showToast" with ShowToast1Command; the overloads differ only by command
     * class and argument type.
     */
    inner class ShowToastCommand(val message: String) :
            ViewCommand<ResultsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showToast(message);
        }
    }

    inner class ShowToast1Command(val messageRes: Int) :
            ViewCommand<ResultsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showToast(messageRes);
        }
    }

    inner class BackCommand :
            ViewCommand<ResultsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.back();
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
            ViewCommand<ResultsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.saveBalanceToViewModel(balance);
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
            ViewCommand<ResultsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.saveCardMaskToViewModel(cardMask);
        }
    }

    /**
     * Field order matches the String overload: title, message, iconRes, buttonText.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) : ViewCommand<ResultsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showAlertDialog(title, message, iconRes, buttonText);
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<ResultsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes);
        }
    }

    /**
     * The 1 suffix separates this Int overload from ShowTitleAlertDialogCommand, which has the
     * same tag.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<ResultsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes);
        }
    }

    /**
     * Argument order follows the resource overload: messageRes first, then the optional title,
     * button text and icon ids.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<ResultsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.showAlertDialog(messageRes, titleRes, buttonTextRes, iconRes);
        }
    }

    /**
     * Keeps the builder lambda so apply can hand the same block to each view that receives it.
     */
    inner class LogEventCommand(val eventName: String, val params: ParametersBuilder.() -> Unit) :
            ViewCommand<ResultsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.logEvent(eventName, params);
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
            ViewCommand<ResultsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.logTicketPrice(price);
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
            ViewCommand<ResultsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.incrementCartItemsCount(count);
        }
    }

    /**
     * The only BaseView command here that stays in history.
     */
    inner class InitTextsCommand :
            ViewCommand<ResultsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.initTexts();
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
            ViewCommand<ResultsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.openSessionHasEndedDialog();
        }
    }

    inner class OpenHomeCommand :
            ViewCommand<ResultsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.openHome();
        }
    }

    /**
     * One-shot like most BaseView commands; it is removed after it is applied to a view.
     */
    inner class NotifyMainActivityAboutAuthCommand :
            ViewCommand<ResultsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResultsView) {
            view.notifyMainActivityAboutAuth();
        }
    }
}
