/*
 * Implements MyTicketsView as a Moxy view state that stands between the presenter and any attached
 * views. Each method wraps its arguments in a command object and passes it to
 * viewCommands.beforeApply, where the command's strategy decides whether it is stored. If views
 * are attached, the method calls each of them directly. It then calls afterApply so the strategy
 * can drop commands meant to run once. When a view attaches later, the stored commands are
 * replayed to it in queue order. This lets the presenter call methods at any time, with or without
 * a live view.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.TicketEntity

/**
 * Covers both the BaseView methods (toast, dialogs, logging, navigation) and the ticket-list
 * methods, each with a matching inner command class. The presenter only ever sees the
 * MyTicketsView interface.
 */
class `MyTicketsView$$State` : MvpViewState<MyTicketsView>(),
    MyTicketsView {
    /**
     * Every method follows the same order. beforeApply runs first, so the command is queued even
     * when no view is attached. The early return then skips afterApply, which leaves a
     * OneExecution command in the queue. That command runs once on the next attach and is removed
     * afterwards. When views are present, each one receives the call, and afterApply lets
     * OneExecutionStateStrategy remove the command so it is not replayed.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(
            message
        )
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
     * This is the resource-id overload. It uses its own command class, ShowToast1Command, so the
     * two overloads replay with the right argument types, though both carry the tag "showToast".
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(
            messageRes
        )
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
     * With no view attached, the back command waits in the queue. The screen then navigates back
     * as soon as a view attaches, rather than losing the request.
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

    /**
     * The balance string is handed to the view unchanged. Any parsing or formatting is left to the
     * view's implementation.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(
            balance
        )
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
        val command = SaveCardMaskToViewModelCommand(
            cardMask
        )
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
     * There are two showAlertDialog overloads, one taking strings and one taking resource ids.
     * Note that the argument order differs: here iconRes comes before buttonText, while the
     * resource overload puts buttonTextRes before iconRes.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(
            title,
            message,
            iconRes,
            buttonText
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                title,
                message,
                iconRes,
                buttonText
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is non-null here, unlike showAlertDialog, where it is optional.
     */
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
            view.showTitleAlertDialog(
                title,
                message,
                buttonText,
                iconRes
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, iconRes: Int?) {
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
            view.showTitleAlertDialog(
                titleRes,
                messageRes,
                buttonTextRes,
                iconRes
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource overload keeps messageRes nullable, matching the string overload's optional
     * message. It is mapped to ShowAlertDialog1Command, which shares the "showAlertDialog" tag
     * with the string version.
     */
    override fun showAlertDialog(titleRes: Int, messageRes: Int?, buttonTextRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(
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
            view.showAlertDialog(
                titleRes,
                messageRes,
                buttonTextRes,
                iconRes
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the builder lambda itself, not the parameters it would produce. The block
     * is only evaluated when a view runs logEvent, so any values it captures are read at that
     * moment.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(
            name,
            block
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(
                name,
                block
            )
        }
        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(
            price
        )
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
     * Each call is queued as its own command. For example, two calls with count 1 made while
     * detached give two increments when a view attaches, not one.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(
            count
        )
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
     * InitTextsCommand uses AddToEndStrategy, so unlike the other BaseView commands it stays
     * queued. Every newly attached view gets its texts set up again.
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

    /**
     * The no-view, delayed-delivery rule from showToast applies here too: the session-ended dialog
     * appears on the next attach if no view is present now.
     */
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
     * ShowTicketsCommand is AddToEnd and is never removed. For example, showTickets(a) followed by
     * showTickets(b) means a recreated view receives a and then b. The view must accept repeated
     * full lists.
     */
    override fun showTickets(data: List<TicketEntity>) {
        val command = ShowTicketsCommand(
            data
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTickets(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command also accumulates. For example, positions 2 and 5 both replay to a new view
     * after the ticket lists queued before them, so each position must still be valid against the
     * list replayed ahead of it.
     */
    override fun notifyTicketChanged(position: Int) {
        val command = NotifyTicketChangedCommand(
            position
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyTicketChanged(position)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadMoreEndData() {
        val command = ShowLoadMoreEndDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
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
        for (view in views) {
            view.showLoadMoreFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoseTicketDialog() {
        val command = ShowLoseTicketDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoseTicketDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three values are copied into the command so a delayed delivery shows the same prize,
     * number and balance flag that were passed here.
     */
    override fun showWinTicketDialog(prize: Float, ticketNumber: String, isBalanceMethodEnabled: Boolean) {
        val command = ShowWinTicketDialogCommand(
            prize,
            ticketNumber,
            isBalanceMethodEnabled
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWinTicketDialog(
                prize,
                ticketNumber,
                isBalanceMethodEnabled
            )
        }
        viewCommands.afterApply(command)
    }

    override fun openTicketWinDialog(prize: Float, ticketNumber: String) {
        val command = OpenTicketWinDialogCommand(
            prize,
            ticketNumber
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openTicketWinDialog(
                prize,
                ticketNumber
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility is a OneExecution command, so only calls not yet delivered are replayed. For
     * example, true then false while detached replays both in that order and ends hidden.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(
            isVisible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setProgressBarVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The position is not checked here. It is applied as given to the list state the view holds at
     * delivery time.
     */
    override fun scrollTo(position: Int) {
        val command = ScrollToCommand(
            position
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.scrollTo(position)
        }
        viewCommands.afterApply(command)
    }

    override fun openSendTicketDialog(email: String, ticketId: String) {
        val command = OpenSendTicketDialogCommand(
            email,
            ticketId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSendTicketDialog(
                email,
                ticketId
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Removal and the AddToEnd list replay are independent. A view attaching after this call was
     * delivered gets the queued showTickets lists again but not this removal.
     */
    override fun removeTicketFromList(position: Int) {
        val command = RemoveTicketFromListCommand(
            position
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.removeTicketFromList(position)
        }
        viewCommands.afterApply(command)
    }

    override fun updateTicket(position: Int) {
        val command = UpdateTicketCommand(
            position
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTicket(position)
        }
        viewCommands.afterApply(command)
    }

    override fun saveTextToClipboard(text: String) {
        val command = SaveTextToClipboardCommand(
            text
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.saveTextToClipboard(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An override cannot restate a default value, so minProgress comes from the interface default
     * of 0f when a caller omits it. The value is stored as given, together with a nullable anim.
     */
    override fun setAnimatedTicketLoaderVisibility(isVisible: Boolean, anim: Int?, minProgress: Float) {
        val command = SetAnimatedTicketLoaderVisibilityCommand(
            isVisible,
            anim,
            minProgress
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAnimatedTicketLoaderVisibility(
                isVisible,
                anim,
                minProgress
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference passed to showTickets. apply hands that same object to the view, so
     * later changes to the list by its owner are visible on replay.
     */
    inner class ShowTicketsCommand(
        val data: List<TicketEntity>
    ) : ViewCommand<MyTicketsView>(
        "showTickets",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showTickets(data)
        }
    }

    /**
     * The tag and AddToEndStrategy here make position changes accumulate along with the ticket
     * lists.
     */
    inner class NotifyTicketChangedCommand(
        val position: Int
    ) : ViewCommand<MyTicketsView>(
        "notifyTicketChanged",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.notifyTicketChanged(position)
        }
    }

    /**
     * Has no arguments. Each instance is a separate queue entry, so repeated calls while detached
     * are each delivered once.
     */
    inner class ShowLoadMoreEndDataCommand : ViewCommand<MyTicketsView>(
        "showLoadMoreEndData",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showLoadMoreEndData()
        }
    }

    inner class ShowLoadMoreFailCommand : ViewCommand<MyTicketsView>(
        "showLoadMoreFail",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showLoadMoreFail()
        }
    }

    inner class ShowLoseTicketDialogCommand :
        ViewCommand<MyTicketsView>(
            "showLoseTicketDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showLoseTicketDialog()
        }
    }

    /**
     * Carries the win dialog's inputs unchanged. OneExecutionStateStrategy removes it after the
     * first delivery, so the dialog is not shown again on reattach.
     */
    inner class ShowWinTicketDialogCommand(
        val prize: Float,
        val ticketNumber: String,
        val isBalanceMethodEnabled: Boolean
    ) :
        ViewCommand<MyTicketsView>(
            "showWinTicketDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showWinTicketDialog(
                prize,
                ticketNumber,
                isBalanceMethodEnabled
            )
        }
    }

    /**
     * Differs from ShowWinTicketDialogCommand only in having no balance flag. Both are one-shot.
     */
    inner class OpenTicketWinDialogCommand(
        val prize: Float,
        val ticketNumber: String
    ) :
        ViewCommand<MyTicketsView>(
            "openTicketWinDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.openTicketWinDialog(
                prize,
                ticketNumber
            )
        }
    }

    inner class SetProgressBarVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<MyTicketsView>(
            "setProgressBarVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * Stores the target index for a single delivery. It is not replayed after a configuration
     * change has already consumed it.
     */
    inner class ScrollToCommand(
        val position: Int
    ) :
        ViewCommand<MyTicketsView>(
            "scrollTo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.scrollTo(position)
        }
    }

    inner class OpenSendTicketDialogCommand(
        val email: String,
        val ticketId: String
    ) :
        ViewCommand<MyTicketsView>(
            "openSendTicketDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.openSendTicketDialog(
                email,
                ticketId
            )
        }
    }

    inner class RemoveTicketFromListCommand(
        val position: Int
    ) :
        ViewCommand<MyTicketsView>(
            "removeTicketFromList",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.removeTicketFromList(position)
        }
    }

    inner class UpdateTicketCommand(
        val position: Int
    ) :
        ViewCommand<MyTicketsView>(
            "updateTicket",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.updateTicket(position)
        }
    }

    inner class SaveTextToClipboardCommand(
        val text: String
    ) :
        ViewCommand<MyTicketsView>(
            "saveTextToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.saveTextToClipboard(text)
        }
    }

    /**
     * Keeps all three loader arguments, including a null anim, exactly as received, and passes
     * them back in the same order.
     */
    inner class SetAnimatedTicketLoaderVisibilityCommand(
        val isVisible: Boolean,
        val anim: Int?,
        val minProgress: Float
    ) :
        ViewCommand<MyTicketsView>(
            "setAnimatedTicketLoaderVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.setAnimatedTicketLoaderVisibility(
                isVisible,
                anim,
                minProgress
            )
        }
    }

    /**
     * Shares the "showToast" tag with ShowToast1Command. The strategies used here queue and remove
     * each instance separately rather than matching by tag.
     */
    inner class ShowToastCommand(
        val message: String
    ) :
        ViewCommand<MyTicketsView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Replays the Int overload of showToast, so the resource id is not confused with a string
     * message.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) :
        ViewCommand<MyTicketsView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<MyTicketsView>(
            "back",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) :
        ViewCommand<MyTicketsView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ) :
        ViewCommand<MyTicketsView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Field order mirrors the string showAlertDialog overload (title, message, iconRes,
     * buttonText), which is what apply passes on.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?
    ) :
        ViewCommand<MyTicketsView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showAlertDialog(
                title,
                message,
                iconRes,
                buttonText
            )
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) :
        ViewCommand<MyTicketsView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showTitleAlertDialog(
                title,
                message,
                buttonText,
                iconRes
            )
        }
    }

    /**
     * Field order mirrors the resource overload of showTitleAlertDialog, with buttonTextRes before
     * iconRes.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) :
        ViewCommand<MyTicketsView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showTitleAlertDialog(
                titleRes,
                messageRes,
                buttonTextRes,
                iconRes
            )
        }
    }

    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val buttonTextRes: Int?,
        val iconRes: Int?
    ) :
        ViewCommand<MyTicketsView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.showAlertDialog(
                titleRes,
                messageRes,
                buttonTextRes,
                iconRes
            )
        }
    }

    /**
     * The stored lambda is invoked on each delivery. As a one-shot command it runs at most once
     * per queued call.
     */
    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit
    ) :
        ViewCommand<MyTicketsView>(
            "logEvent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.logEvent(
                name,
                block
            )
        }
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ) :
        ViewCommand<MyTicketsView>(
            "logTicketPrice",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Carries the increment amount, not a total, so the view adds to whatever count it currently
     * shows.
     */
    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) :
        ViewCommand<MyTicketsView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * This is the only BaseView command here with AddToEndStrategy. It remains in the queue for
     * the life of the view state and is replayed to each attaching view.
     */
    inner class InitTextsCommand :
        ViewCommand<MyTicketsView>(
            "initTexts",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<MyTicketsView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<MyTicketsView>(
            "openHome",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.openHome()
        }
    }

    /**
     * A one-shot notice. It is delivered to the first view that receives it and then removed from
     * the queue.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<MyTicketsView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyTicketsView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
