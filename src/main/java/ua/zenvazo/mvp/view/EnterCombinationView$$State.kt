/*
 * Wraps every call a presenter makes on EnterCombinationView in a Moxy command object and passes
 * it to whichever views are attached, so calls made while no view exists are kept rather than
 * lost. Each interface method builds its matching inner ViewCommand and hands it to
 * viewCommands.beforeApply, which lets that command's strategy place it in the shared queue. It
 * then calls the same method on every view in views and finishes with afterApply. The strategy
 * class named in each command's constructor decides whether the command leaves the queue after
 * delivery or stays there to be replayed for views that attach later.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.EnterCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

/**
 * Presenters talk to this object instead of the real view, so the view can detach and reattach
 * between calls. Moxy supplies views, the set of attached views, and viewCommands, the queue that
 * is replayed onto a view when it attaches.
 */
class `EnterCombinationView$$State` : MvpViewState<EnterCombinationView>(), EnterCombinationView {

    /**
     * Every method below follows the same order of steps. beforeApply runs first, so the command
     * is queued even when no view is attached. hasNotView then returns early and afterApply is
     * skipped, which leaves a OneExecution command waiting in the queue until a view attaches and
     * Moxy replays it.
     */
    override fun initCombinationsList(lotteryConfig: LotteryCommonConfig) {
        val command = InitCombinationsListCommand(lotteryConfig)
        viewCommands.beforeApply(command)

        // If no view is attached, for example while the screen is being recreated, the call ends
        // here, and the queued command is what later reaches the new view.
        if (hasNotView()) return

        // Each attached view gets the call with the same lotteryConfig object, so two attached
        // views would each run initCombinationsList once.
        for (view in views) {
            view.initCombinationsList(lotteryConfig)
        }

        // For OneExecutionStateStrategy this step removes the command from the queue, so a view
        // that attaches afterwards does not run it again.
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call still queues its own command. Two calls made while
     * detached are therefore replayed as two notifications, not merged into one.
     */
    override fun notifyLastCombinationChanged() {
        val command = NotifyLastCombinationChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyLastCombinationChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun notifyCombinationsChanged() {
        val command = NotifyCombinationsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyCombinationsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued calls are replayed in the order they were made. Three addEmptyTicket calls made
     * before a view attaches add three tickets when the queue is replayed.
     */
    override fun addEmptyTicket() {
        val command = AddEmptyTicketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addEmptyTicket()
        }

        viewCommands.afterApply(command)
    }

    override fun scrollToLastCombination() {
        val command = ScrollToLastCombinationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToLastCombination()
        }

        viewCommands.afterApply(command)
    }

    /**
     * position is fixed in the command at call time, so a replayed command uses that value even if
     * the pages have changed since the call.
     */
    override fun setCombinationPage(position: Int) {
        val command = SetCombinationPageCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCombinationPage(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replay keeps queue order. A queued removeCombinationPage(2) followed by
     * setCombinationPage(1) reaches a newly attached view in exactly that order.
     */
    override fun removeCombinationPage(position: Int) {
        val command = RemoveCombinationPageCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.removeCombinationPage(position)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddButtonInLastCombinationPage() {
        val command = ShowAddButtonInLastCombinationPageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddButtonInLastCombinationPage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate one-shot commands. If both are queued while
     * detached, a new view runs both in order and ends with loading hidden.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds a reference to items, not a copy. Any change made to the list before a
     * queued command is replayed is what the view receives.
     */
    override fun addDraftTickets(items: ArrayList<EnterCombinationListItem>) {
        val command = AddDraftTicketsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addDraftTickets(items)
        }

        viewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like addDraftTickets, this passes the caller's list by reference, both to attached views and
     * into the queued command.
     */
    override fun storeTicketToViewModel(ticketList: ArrayList<AddTicketsForm.Ticket>) {
        val command = StoreTicketToViewModelCommand(ticketList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.storeTicketToViewModel(ticketList)
        }

        viewCommands.afterApply(command)
    }

    override fun openBuyWithoutCartFragment(lottery: String) {
        val command = OpenBuyWithoutCartFragmentCommand(lottery)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBuyWithoutCartFragment(lottery)
        }

        viewCommands.afterApply(command)
    }

    /**
     * price and count travel in one command, so a replay never applies one of them without the
     * other.
     */
    override fun setCombinationPriceAndCount(price: Int, count: Int) {
        val command = SetCombinationPriceAndCountCommand(price, count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCombinationPriceAndCount(price, count)
        }

        viewCommands.afterApply(command)
    }

    override fun saveLotteryConfigToModel(lotteryConfig: ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig) {
        val command = SaveLotteryConfigToModelCommand(lotteryConfig)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveLotteryConfigToModel(lotteryConfig)
        }

        viewCommands.afterApply(command)
    }

    override fun setFavouriteStatus(position: Int, isFavourite: Boolean) {
        val command = SetFavouriteStatusCommand(position, isFavourite)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setFavouriteStatus(position, isFavourite)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertSelectTypeOfCombination(combinationNumber: Int) {
        val command = ShowAlertSelectTypeOfCombinationCommand(combinationNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertSelectTypeOfCombination(combinationNumber)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showToast is overloaded. This String version queues ShowToastCommand and the Int version
     * queues ShowToast1Command, so the command class decides which overload apply calls.
     */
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
     * A messageId queued while detached is resolved only when the view runs the command on replay.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * back is one-shot. A view that attaches after the command has been delivered does not
     * navigate back again.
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

    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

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
     * The String and Int overloads of showAlertDialog take their parameters in the same order:
     * title, message, icon, button. The title is required and the rest may be null.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconId: Int?,
        buttonText: String?,
    ) {
        val command = ShowAlertDialogCommand(title, message, iconId, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, iconId, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * In both showTitleAlertDialog overloads the button comes before the icon, the reverse of
     * showAlertDialog. The argument order must be kept when the commands are built and replayed.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconId: Int?,
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconId)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(
        titleId: Int,
        messageId: Int,
        buttonId: Int?,
        iconId: Int?,
    ) {
        val command = ShowTitleAlertDialog1Command(titleId, messageId, buttonId, iconId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleId, messageId, buttonId, iconId)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        titleId: Int,
        messageId: Int?,
        iconId: Int?,
        buttonId: Int?,
    ) {
        val command = ShowAlertDialog1Command(titleId, messageId, iconId, buttonId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(titleId, messageId, iconId, buttonId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * params is stored in the command without being run. If the call is queued while detached, the
     * function is handed to the view only on replay.
     */
    override fun logEvent(name: String, params: (ParametersBuilder.() -> Unit)) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, params)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * count is an increment, so every queued command adds again on replay. Two queued calls with 1
     * raise the cart count by 2 when a view attaches.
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
     * Unlike every other method in this class, its command uses AddToEndStrategy. afterApply
     * leaves it in the queue, so every later attach, such as after recreation, runs initTexts
     * again.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A session-ended dialog requested while detached is shown once, by the first view to attach.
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

    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as the other no-argument methods: queued first, delivered to attached views, then
     * dropped from the queue.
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

    /**
     * Each inner command keeps the call's arguments as vals and replays them in apply. The first
     * constructor argument is the command's tag and the second is the strategy class Moxy uses to
     * manage it in the queue.
     */
    inner class InitCombinationsListCommand(val lotteryConfig: LotteryCommonConfig) :
        ViewCommand<EnterCombinationView>(
            "initCombinationsList",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Moxy calls apply when it replays a queued command onto a view that has just attached.
         */
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.initCombinationsList(lotteryConfig)
        }
    }

    inner class NotifyLastCombinationChangedCommand :
        ViewCommand<EnterCombinationView>(
            "notifyLastCombinationChanged",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.notifyLastCombinationChanged()
        }
    }

    inner class NotifyCombinationsChangedCommand :
        ViewCommand<EnterCombinationView>(
            "notifyCombinationsChanged",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.notifyCombinationsChanged()
        }
    }

    inner class AddEmptyTicketCommand :
        ViewCommand<EnterCombinationView>(
            "addEmptyTicket",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.addEmptyTicket()
        }
    }

    inner class ScrollToLastCombinationCommand :
        ViewCommand<EnterCombinationView>(
            "scrollToLastCombination",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.scrollToLastCombination()
        }
    }

    /**
     * position is captured at construction and never changes, so the replayed page index is the
     * one the presenter passed.
     */
    inner class SetCombinationPageCommand(val position: Int) :
        ViewCommand<EnterCombinationView>("setCombinationPage", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: EnterCombinationView) {
                mvpView.setCombinationPage(position)
            }

        }

    inner class RemoveCombinationPageCommand(val position: Int) :
        ViewCommand<EnterCombinationView>("removeCombinationPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.removeCombinationPage(position)
        }

    }

    inner class ShowAddButtonInLastCombinationPageCommand :
        ViewCommand<EnterCombinationView>(
            "showAddButtonInLastCombinationPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showAddButtonInLastCombinationPage()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<EnterCombinationView>(
            "showLoading",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<EnterCombinationView>(
            "hideLoading",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterCombinationView) {
            mvpView.hideLoading()
        }
    }

    /**
     * items refers to the same list object the presenter passed in.
     */
    inner class AddDraftTicketsCommand(val items: ArrayList<EnterCombinationListItem>) :
        ViewCommand<EnterCombinationView>(
            "addDraftTickets",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.addDraftTickets(items)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnterCombinationView>(
            "setProgressVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * ticketList is the presenter's list, held by reference until the command is applied or
     * dropped.
     */
    inner class StoreTicketToViewModelCommand(val ticketList: ArrayList<AddTicketsForm.Ticket>) :
        ViewCommand<EnterCombinationView>(
            "storeTicketToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.storeTicketToViewModel(ticketList)
        }
    }

    inner class OpenBuyWithoutCartFragmentCommand(val lottery: String) :
        ViewCommand<EnterCombinationView>(
            "openBuyWithoutCartFragment",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.openBuyWithoutCartFragment(lottery)
        }
    }

    /**
     * Both values are kept together so a replay calls setCombinationPriceAndCount with the
     * matching pair.
     */
    inner class SetCombinationPriceAndCountCommand(val price: Int, val count: Int) :
        ViewCommand<EnterCombinationView>(
            "setCombinationPriceAndCount",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.setCombinationPriceAndCount(price, count)
        }
    }

    inner class SaveLotteryConfigToModelCommand(val lotteryConfig: LotteryConfig) :
        ViewCommand<EnterCombinationView>(
            "saveLotteryConfigToModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.saveLotteryConfigToModel(lotteryConfig)
        }
    }

    inner class SetFavouriteStatusCommand(val position: Int, val isFavourite: Boolean) :
        ViewCommand<EnterCombinationView>(
            "setFavouriteStatus",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.setFavouriteStatus(position, isFavourite)
        }
    }

    inner class ShowAlertSelectTypeOfCombinationCommand(val combinationNumber: Int) :
        ViewCommand<EnterCombinationView>(
            "showAlertSelectTypeOfCombination",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showAlertSelectTypeOfCombination(combinationNumber)
        }
    }

    /**
     * Tag showToast is shared with ShowToast1Command. OneExecutionStateStrategy does not use the
     * tag, so both commands can be queued at the same time.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<EnterCombinationView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The 1 in the name keeps this class apart from ShowToastCommand. Its Int field makes apply
     * pick the Int overload of showToast.
     */
    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<EnterCombinationView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showToast(messageId)
        }
    }

    inner class BackCommand :
        ViewCommand<EnterCombinationView>(
            "back",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<EnterCombinationView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<EnterCombinationView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * message, iconId and buttonText may be null. They are passed on unchanged, so the view's
     * showAlertDialog receives the nulls.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconId: Int?,
        val buttonText: String?,
    ) :
        ViewCommand<EnterCombinationView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showAlertDialog(title, message, iconId, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconId: Int?,
    ) :
        ViewCommand<EnterCombinationView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconId)
        }
    }

    /**
     * All fields are Int resource ids, so apply resolves to the Int overload of
     * showTitleAlertDialog. It shares its tag with ShowTitleAlertDialogCommand.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleId: Int,
        val messageId: Int,
        val buttonId: Int?,
        val iconId: Int?,
    ) :
        ViewCommand<EnterCombinationView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showTitleAlertDialog(titleId, messageId, buttonId, iconId)
        }
    }

    /**
     * Only titleId is non-null. messageId, iconId and buttonId pass through as nullable Ints to
     * the Int overload of showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val titleId: Int,
        val messageId: Int?,
        val iconId: Int?,
        val buttonId: Int?,
    ) :
        ViewCommand<EnterCombinationView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.showAlertDialog(titleId, messageId, iconId, buttonId)
        }
    }

    /**
     * params is a function with ParametersBuilder as receiver. This class passes it on untouched
     * and never invokes it.
     */
    inner class LogEventCommand(val name: String, val params: (ParametersBuilder.() -> Unit)) :
        ViewCommand<EnterCombinationView>(
            "logEvent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.logEvent(name, params)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<EnterCombinationView>(
            "logTicketPrice",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Each instance carries its own increment, so queued instances add up when they are replayed.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<EnterCombinationView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy adds the command on each call and removes nothing afterwards. After three
     * initTexts calls, a view that attaches later runs initTexts three times.
     */
    inner class InitTextsCommand :
        ViewCommand<EnterCombinationView>(
            "initTexts",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<EnterCombinationView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<EnterCombinationView>(
            "openHome",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.openHome()
        }
    }

    /**
     * One-shot like the rest of this class except InitTextsCommand. It is dropped once an attached
     * view has run it.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<EnterCombinationView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCombinationView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
