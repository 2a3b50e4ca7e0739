/*
 * Implements StatisticView as a Moxy view state that sits between the presenter and every attached
 * view. Each overridden method wraps its arguments in a matching inner command, hands it to
 * viewCommands.beforeApply, forwards the call to each view in views, and then calls afterApply.
 * When hasNotView() is true the method returns right after beforeApply, so the command stays
 * queued and is replayed through its apply() once a view attaches. The strategy class given to
 * each command decides what the queue keeps. Every command here uses OneExecutionStateStrategy
 * except InitTextsCommand, which uses AddToEndStrategy.
 */
package ua.zenvazo.mvp.view

import com.github.mikephil.charting.data.BarEntry
import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.screen.Lottery

// Moxy resolves the view state class by the "<View>$$State" name.
class `StatisticView$$State`
    : MvpViewState<StatisticView>(), StatisticView {

    // Order matters: beforeApply runs before the hasNotView check so the call is queued even with
    // no view, and afterApply runs only after delivery, which for a OneExecution command removes
    // it so a later attach does not repeat it.
    override fun setChartData(chartData: ArrayList<BarEntry>) {
        val command = SetChartDataCommand(chartData)
        viewCommands.beforeApply(command)

        // Returning here skips both delivery and afterApply, which is what leaves the command
        // waiting in the queue for the next view.
        if (hasNotView()) return

        // With two views attached, both receive the call, and afterApply then runs once for the
        // single command.
        views.forEach { it.setChartData(chartData) }

        viewCommands.afterApply(command)
    }

    // Stores the same list instance the presenter passed, not a copy, so entries changed before a
    // deferred replay show up in the replayed chart.
    inner class SetChartDataCommand(
        val chartData: ArrayList<BarEntry>
    ) : ViewCommand<StatisticView>("setChartData", OneExecutionStateStrategy::class.java) {

        /**
         * The queue calls apply() when replaying to a newly attached view; it repeats the original
         * call with the stored arguments.
         */
        override fun apply(mvpView: StatisticView) {
            mvpView.setChartData(chartData)
        }
    }

    // Three-series overload of setChartData; it follows the same queue-then-deliver order as the
    // single-series version and holds all three lists by reference.
    override fun setChartData(
        chartDataN1: ArrayList<BarEntry>,
        chartDataN2: ArrayList<BarEntry>,
        chartDataN3: ArrayList<BarEntry>
    ) {
        val command = SetChartData1Command(chartDataN1, chartDataN2, chartDataN3)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setChartData(chartDataN1, chartDataN2, chartDataN3) }

        viewCommands.afterApply(command)
    }

    // The 1 suffix separates this class from the single-series command, because both overloads
    // share the tag "setChartData" and the tag alone does not tell them apart.
    inner class SetChartData1Command(
        val chartDataN1: ArrayList<BarEntry>,
        val chartDataN2: ArrayList<BarEntry>,
        val chartDataN3: ArrayList<BarEntry>
    ) : ViewCommand<StatisticView>("setChartData", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setChartData(chartDataN1, chartDataN2, chartDataN3)
        }
    }

    // A visibility change made while detached reaches the view once on the next attach; a later
    // reattach does not receive it again.
    override fun setTitleVisibility(isVisible: Boolean) {
        val command = SetTitleVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTitleVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetTitleVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<StatisticView>("setTitleVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setTitleVisibility(isVisible)
        }
    }

    // Same one-shot delivery as setTitleVisibility, applied to the item detail views instead of
    // the title.
    override fun setItemDetailsViewsVisibility(isVisible: Boolean) {
        val command = SetItemDetailsViewsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setItemDetailsViewsVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetItemDetailsViewsVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<StatisticView>(
        "setItemDetailsViewsVisibility",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setItemDetailsViewsVisibility(isVisible)
        }
    }

    // The number is stored and forwarded unchanged; no range check is made here, so zero or
    // negative values reach the view as given.
    override fun setBallNumber(number: Int) {
        val command = SetBallNumberCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBallNumber(number) }

        viewCommands.afterApply(command)
    }

    inner class SetBallNumberCommand(
        val number: Int
    ) : ViewCommand<StatisticView>("setBallNumber", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setBallNumber(number)
        }
    }

    // colorResId is carried as a plain Int; nothing here checks that it refers to an existing
    // color resource.
    override fun setBallColor(colorResId: Int) {
        val command = SetBallColorCommand(colorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBallColor(colorResId) }

        viewCommands.afterApply(command)
    }

    inner class SetBallColorCommand(
        val colorResId: Int
    ) : ViewCommand<StatisticView>("setBallColor", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setBallColor(colorResId)
        }
    }

    // Like setBallNumber, the count passes through without validation.
    override fun setInCount(count: Int) {
        val command = SetInCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setInCount(count) }

        viewCommands.afterApply(command)
    }

    inner class SetInCountCommand(
        val count: Int
    ) : ViewCommand<StatisticView>("setInCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setInCount(count)
        }
    }

    // Navigation is one-shot: if issued while detached, it fires on the next attach and is then
    // dropped, so coming back to the screen does not navigate again.
    override fun navigateToLotteryPackage(lottery: Lottery) {
        val command = NavigateToLotteryPackageCommand(lottery)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateToLotteryPackage(lottery) }

        viewCommands.afterApply(command)
    }

    // Keeps the Lottery reference until delivery, so the view receives the same object the
    // presenter passed.
    inner class NavigateToLotteryPackageCommand(
        val lottery: Lottery
    ) : ViewCommand<StatisticView>(
        "navigateToLotteryPackage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StatisticView) {
            mvpView.navigateToLotteryPackage(lottery)
        }
    }

    // Each call while detached adds its own entry to the queue, so two calls before an attach show
    // the dialog twice once a view appears.
    override fun showNotAuthorizedDialog() {
        val command = ShowNotAuthorizedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotAuthorizedDialog() }

        viewCommands.afterApply(command)
    }

    inner class ShowNotAuthorizedDialogCommand() :
        ViewCommand<StatisticView>("showNotAuthorizedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showNotAuthorizedDialog()
        }
    }

    // lotoNameResId is forwarded as an Int resource id; resolving it to text is left to the view.
    override fun setTitle(lotoNameResId: Int) {
        val command = SetTitleCommand(lotoNameResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTitle(lotoNameResId) }

        viewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val lotoNameResId: Int
    ) : ViewCommand<StatisticView>("setTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.setTitle(lotoNameResId)
        }
    }

    // The methods from here on come from BaseView; StatisticView inherits them, so this state must
    // queue and forward them as well.
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<StatisticView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showToast(message)
        }
    }

    // ShowToast1Command shares the "showToast" tag with ShowToastCommand; this overload carries a
    // resource id instead of ready text.
    override fun showToast(messageResId: Int) {
        val command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(
        val messageResId: Int
    ) : ViewCommand<StatisticView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showToast(messageResId)
        }
    }

    // A back request made while detached is replayed on the next attach, so the view can still
    // navigate back after it has been recreated.
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.back() }

        viewCommands.afterApply(command)
    }

    inner class BackCommand() :
        ViewCommand<StatisticView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.back()
        }
    }

    // The balance string is stored as given, empty or not, and passed to each view untouched.
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveBalanceToViewModel(balance) }

        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) : ViewCommand<StatisticView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    // Follows the same flow as saveBalanceToViewModel, carrying the card mask string.
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveCardMaskToViewModel(cardMask) }

        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ) : ViewCommand<StatisticView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    // Null message, iconResId or buttonText values are stored and forwarded unchanged; what null
    // means is decided by the view.
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconResId: Int?,
        buttonText: String?
    ) {
        val command = ShowAlertDialogCommand(title, message, iconResId, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(title, message, iconResId, buttonText) }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconResId: Int?,
        val buttonText: String?
    ) : ViewCommand<StatisticView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showAlertDialog(title, message, iconResId, buttonText)
        }
    }

    // The text overload takes a non-null messageText, while the button text and icon may be null.
    override fun showTitleAlertDialog(
        titleText: String,
        messageText: String,
        buttonText: String?,
        iconResId: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(titleText, messageText, buttonText, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(titleText, messageText, buttonText, iconResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
        val titleText: String,
        val messageText: String,
        val buttonText: String?,
        val iconResId: Int?
    ) : ViewCommand<StatisticView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showTitleAlertDialog(titleText, messageText, buttonText, iconResId)
        }
    }

    // The resource-id overload puts the title before the message, and only the button and icon ids
    // may be null; its command keeps the same argument order.
    override fun showTitleAlertDialog(
        titleResId: Int,
        messageResId: Int,
        buttonResId: Int?,
        iconResId: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleResId, messageResId, buttonResId, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitleAlertDialog(titleResId, messageResId, buttonResId, iconResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(
        val titleResId: Int,
        val messageResId: Int,
        val buttonResId: Int?,
        val iconResId: Int?
    ) : ViewCommand<StatisticView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showTitleAlertDialog(titleResId, messageResId, buttonResId, iconResId)
        }
    }

    // Unlike the resource-id showTitleAlertDialog, this overload puts messageResId first and makes
    // the title nullable; ShowAlertDialog1Command keeps the same order, so arguments pass through
    // in place.
    override fun showAlertDialog(
        messageResId: Int,
        titleResId: Int?,
        buttonResId: Int?,
        iconResId: Int?
    ) {
        val command = ShowAlertDialog1Command(messageResId, titleResId, buttonResId, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(messageResId, titleResId, buttonResId, iconResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val messageResId: Int,
        val titleResId: Int?,
        val buttonResId: Int?,
        val iconResId: Int?
    ) : ViewCommand<StatisticView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.showAlertDialog(messageResId, titleResId, buttonResId, iconResId)
        }
    }

    // params is stored as a lambda, not as its result, so any values it captures are read whenever
    // the view runs it, which may be after a deferred replay.
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logEvent(name, params) }

        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(
        val name: String,
        val params: ParametersBuilder.() -> Unit
    ) : ViewCommand<StatisticView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.logEvent(name, params)
        }
    }

    // The price is forwarded as an Int without checks; two calls while detached queue two separate
    // commands.
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logTicketPrice(price) }

        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<StatisticView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.logTicketPrice(price)
        }
    }

    // count passes through as given; two calls while detached replay as two separate calls on
    // attach, not one combined call.
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.incrementCartItemsCount(count) }

        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<StatisticView>(
        "incrementCartItemsCount",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StatisticView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    // The only method here queued with AddToEndStrategy: beforeApply appends the command and
    // afterApply leaves it in place, so every later attach of a view calls initTexts again.
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTexts() }

        viewCommands.afterApply(command)
    }

    // Because AddToEndStrategy never removes entries, calling initTexts twice leaves two commands,
    // and both are replayed on each attach.
    inner class InitTextsCommand() :
        ViewCommand<StatisticView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.initTexts()
        }
    }

    // One-shot like the other dialogs; the dialog opens on the next attach if the call came while
    // no view was present.
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSessionHasEndedDialog() }

        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand() :
        ViewCommand<StatisticView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    // Home navigation is delivered once; a reattach after delivery does not open home again.
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openHome() }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand() :
        ViewCommand<StatisticView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StatisticView) {
            mvpView.openHome()
        }
    }

    // Takes no arguments, so the command only records that the call happened and replays it once
    // for a view that attaches later.
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.notifyMainActivityAboutAuth() }

        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand() :
        ViewCommand<StatisticView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: StatisticView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
