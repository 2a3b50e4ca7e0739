/*
 * Implements the favourites view as a Moxy view state that sits between its callers and any
 * attached views. Each override wraps its arguments in a command object, registers it with the
 * viewCommands queue through beforeApply, forwards the call straight to every attached view, then
 * lets afterApply run the strategy's cleanup. Commands are queued even when no view is attached,
 * so the library can replay them when a view attaches. Inner command classes hold the arguments, a
 * tag and a strategy class, and their apply method re-issues the same call on a view.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Favourite

/**
 * Calling a method here records the call for replay and also delivers it to the views attached
 * right now; implementing FavouritesView lets it stand wherever that view type is expected.
 */
class `FavouritesView$$State` : MvpViewState<FavouritesView>(), FavouritesView {
    /**
     * Every override in this class follows the same five steps as this one: build the command,
     * beforeApply, stop if no view, deliver to each view, afterApply.
     */
    override fun navigateToCreateFavouriteCombination() {
        val command: ViewCommand<FavouritesView> =
            NavigateToCreateFavouriteCombinationCommand()
        // beforeApply must run first, because for both strategies used in this class it appends
        // the command to the queue, which is what lets the call reach a view that attaches after
        // it was made.
        viewCommands.beforeApply(command)
        // With no view attached the method stops after queuing and skips afterApply, so a
        // one-execution command stays queued until a view attaches and receives it on replay.
        if (hasNotView()) return
        // Each attached view gets the direct method call rather than command.apply; with several
        // views attached, the same arguments reach each one in turn.
        for (view in views) {
            view.navigateToCreateFavouriteCombination()
        }
        // For a one-execution command this removes it from the queue so it is not replayed again;
        // for an AddToEnd command the queue is left as it is.
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEnd and nothing in this class removes such a command, so three calls leave three
     * ShowFavouritesCommand entries and a newly attached view replays all three in order, ending
     * with the latest list.
     */
    override fun showFavourites(data: MutableList<Favourite>) {
        val command: ViewCommand<FavouritesView> =
            ShowFavouritesCommand(
                data
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // The same list instance goes to the view and stays in the command, so changes the
            // caller makes to it later are what a replay shows.
            view.showFavourites(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution commands are not merged: calling with true and then false while detached
     * queues both, and a view attaching later receives true and then false in that order.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<FavouritesView> =
            SetProgressVisibilityCommand(
                isVisible
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the caller's ArrayList itself until a view receives it.
     */
    override fun storeTicketToViewModel(ticketList: ArrayList<AddTicketsForm.Ticket>) {
        val command: ViewCommand<FavouritesView> =
            StoreTicketToViewModelCommand(
                ticketList
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.storeTicketToViewModel(ticketList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A navigation request made while detached waits in the queue and runs once on the next view
     * that attaches, after which afterApply drops it.
     */
    override fun openBuyWithoutCartFragment(lottery: String) {
        val command: ViewCommand<FavouritesView> =
            OpenBuyWithoutCartFragmentCommand(
                lottery
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openBuyWithoutCartFragment(lottery)
        }
        viewCommands.afterApply(command)
    }

    /**
     * No range check happens here; the position reaches each view exactly as given, in call order
     * with the other queued commands.
     */
    override fun notifyItemChanged(position: Int) {
        val command: ViewCommand<FavouritesView> =
            NotifyItemChangedCommand(
                position
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.notifyItemChanged(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text overload of showToast; its command shares the tag "showToast" with the resource-id
     * overload but is a separate class, so both can sit in the queue together.
     */
    override fun showToast(message: String) {
        val command: ViewCommand<FavouritesView> = ShowToastCommand(
            message
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command: ViewCommand<FavouritesView> = ShowToast1Command(
            messageRes
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A back request issued while no view is attached is held and delivered to the next view that
     * attaches.
     */
    override fun back() {
        val command: ViewCommand<FavouritesView> = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.back()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The balance string is forwarded unchanged; parsing or formatting is not done here.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command: ViewCommand<FavouritesView> =
            SaveBalanceToViewModelCommand(
                balance
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(mask: String) {
        val command: ViewCommand<FavouritesView> =
            SaveCardMaskToViewModelCommand(
                mask
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.saveCardMaskToViewModel(mask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each overload of showAlertDialog and showTitleAlertDialog gets its own command class (the
     * 1-suffixed ones take resource ids), while overloads of one method reuse one tag.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        positiveRes: Int?,
        positiveText: String?,
    ) {
        val command: ViewCommand<FavouritesView> =
            ShowAlertDialogCommand(
                title, message, positiveRes, positiveText
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Nullable arguments are passed on as received, nulls included.
        for (view in views) {
            view.showAlertDialog(title, message, positiveRes, positiveText)
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        positiveText: String?,
        negativeRes: Int?,
    ) {
        val command: ViewCommand<FavouritesView> =
            ShowTitleAlertDialogCommand(
                title, message, positiveText, negativeRes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTitleAlertDialog(title, message, positiveText, negativeRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        title: Int,
        message: Int,
        positiveRes: Int?,
        negativeRes: Int?,
    ) {
        val command: ViewCommand<FavouritesView> =
            ShowTitleAlertDialog1Command(
                title, message, positiveRes, negativeRes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTitleAlertDialog(title, message, positiveRes, negativeRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: Int,
        positiveRes: Int?,
        negativeRes: Int?,
        neutralRes: Int?,
    ) {
        val command: ViewCommand<FavouritesView> =
            ShowAlertDialog1Command(
                message, positiveRes, negativeRes, neutralRes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(message, positiveRes, negativeRes, neutralRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The builder lambda is stored as is and not evaluated here; a view attached later receives
     * the same lambda object on replay.
     */
    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        val command: ViewCommand<FavouritesView> =
            LogEventCommand(
                eventName, block
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logEvent(eventName, block)
        }
        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(ticketPrice: Int) {
        val command: ViewCommand<FavouritesView> =
            LogTicketPriceCommand(
                ticketPrice
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logTicketPrice(ticketPrice)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call is its own queued command: two calls with value 1 made while detached are both
     * replayed, delivering 1 twice rather than 2 once.
     */
    override fun incrementCartItemsCount(value: Int) {
        val command: ViewCommand<FavouritesView> =
            IncrementCartItemsCountCommand(
                value
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.incrementCartItemsCount(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showFavourites this uses AddToEnd, so every call stays queued and each view attached
     * later has it replayed once per earlier call.
     */
    override fun initTexts() {
        val command: ViewCommand<FavouritesView> =
            InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initTexts()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Session-end dialog, home navigation and auth notification are one-execution like most calls
     * here; if queued while detached, each is delivered once to the next attached view.
     */
    override fun openSessionHasEndedDialog() {
        val command: ViewCommand<FavouritesView> =
            OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command: ViewCommand<FavouritesView> =
            OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openHome()
        }
        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command: ViewCommand<FavouritesView> =
            NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command stores the call's arguments, passes its tag and strategy class to the
     * superclass, and in apply repeats the original method call; the library calls apply when
     * replaying queued commands to an attached view.
     */
    inner class NavigateToCreateFavouriteCombinationCommand :
        ViewCommand<FavouritesView>(
            "navigateToCreateFavouriteCombination", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.navigateToCreateFavouriteCombination()
        }
    }

    /**
     * One of only two command classes here using AddToEndStrategy (with InitTextsCommand), which
     * is why its instances pile up in the queue.
     */
    inner class ShowFavouritesCommand(val data: MutableList<Favourite>) :
        ViewCommand<FavouritesView>(
            "showFavourites", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showFavourites(data)
        }
    }

    /**
     * The property is named visibility rather than isVisible; apply passes it positionally, so
     * only the value matters.
     */
    inner class SetProgressVisibilityCommand(val visibility: Boolean) :
        ViewCommand<FavouritesView>(
            "setProgressVisibility", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.setProgressVisibility(visibility)
        }
    }

    inner class StoreTicketToViewModelCommand(val tickets: ArrayList<AddTicketsForm.Ticket>) :
        ViewCommand<FavouritesView>(
            "storeTicketToViewModel", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.storeTicketToViewModel(tickets)
        }
    }

    /**
     * Keeps the lottery argument under the property name lotto.
     */
    inner class OpenBuyWithoutCartFragmentCommand(val lotto: String) :
        ViewCommand<FavouritesView>(
            "openBuyWithoutCartFragment", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.openBuyWithoutCartFragment(lotto)
        }
    }

    inner class NotifyItemChangedCommand(val position: Int) :
        ViewCommand<FavouritesView>(
            "notifyItemChanged", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.notifyItemChanged(position)
        }
    }

    /**
     * Both toast commands share the tag "showToast"; the one-execution strategy removes each
     * command object after it runs, so they do not replace one another.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<FavouritesView>(
        "showToast", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<FavouritesView>(
        "showToast", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand : ViewCommand<FavouritesView>(
        "back", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<FavouritesView>(
            "saveBalanceToViewModel", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val mask: String) :
        ViewCommand<FavouritesView>(
            "saveCardMaskToViewModel", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.saveCardMaskToViewModel(mask)
        }
    }

    /**
     * Every field, including the nullable ones, is replayed exactly as captured.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val positiveRes: Int?,
        val positiveText: String?,
    ) :
        ViewCommand<FavouritesView>(
            "showAlertDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showAlertDialog(title, message, positiveRes, positiveText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val positiveText: String?,
        val negativeRes: Int?,
    ) :
        ViewCommand<FavouritesView>(
            "showTitleAlertDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showTitleAlertDialog(title, message, positiveText, negativeRes)
        }
    }

    /**
     * Int title and message keep this overload apart from ShowTitleAlertDialogCommand, whose title
     * and message are strings.
     */
    inner class ShowTitleAlertDialog1Command(
        val title: Int,
        val message: Int,
        val positiveRes: Int?,
        val negativeRes: Int?,
    ) :
        ViewCommand<FavouritesView>(
            "showTitleAlertDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showTitleAlertDialog(title, message, positiveRes, negativeRes)
        }
    }

    /**
     * Int message and three optional button resource ids distinguish this from
     * ShowAlertDialogCommand, which takes string title and text.
     */
    inner class ShowAlertDialog1Command(
        val message: Int,
        val positiveRes: Int?,
        val negativeRes: Int?,
        val neutralRes: Int?,
    ) :
        ViewCommand<FavouritesView>(
            "showAlertDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.showAlertDialog(message, positiveRes, negativeRes, neutralRes)
        }
    }

    /**
     * Keeps the extension lambda typed on ParametersBuilder so it can be handed unchanged to a
     * view on replay.
     */
    inner class LogEventCommand(
        val eventName: String,
        val block: ParametersBuilder.() -> Unit,
    ) :
        ViewCommand<FavouritesView>(
            "logEvent", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.logEvent(eventName, block)
        }
    }

    inner class LogTicketPriceCommand(val ticketPrice: Int) :
        ViewCommand<FavouritesView>(
            "logTicketPrice", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.logTicketPrice(ticketPrice)
        }
    }

    /**
     * Holds the value as given; apply delivers that same number each time the command runs.
     */
    inner class IncrementCartItemsCountCommand(val value: Int) :
        ViewCommand<FavouritesView>(
            "incrementCartItemsCount", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.incrementCartItemsCount(value)
        }
    }

    /**
     * AddToEnd means this command is kept after execution and replayed on every later attach.
     */
    inner class InitTextsCommand : ViewCommand<FavouritesView>(
        "initTexts", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<FavouritesView>(
        "openSessionHasEndedDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand : ViewCommand<FavouritesView>(
        "openHome", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.openHome()
        }
    }

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<FavouritesView>(
            "notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouritesView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
