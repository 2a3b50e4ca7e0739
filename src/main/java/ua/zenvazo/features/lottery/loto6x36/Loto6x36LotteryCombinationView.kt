/*
 * Buffers the calls a presenter makes on the Loto6x36 combination screen, so UI commands can be
 * issued whether or not a screen is attached, using Moxy's view-state mechanism. Each interface
 * method wraps its arguments in a matching inner command object and hands it to the shared
 * viewCommands queue. It then calls the same method on every attached view and reports completion
 * to the queue. The strategy attached to each command decides what survives for views that attach
 * later: one-execution commands wait until a view receives them and are then dropped, while the
 * add-to-end text initialisation stays queued and is replayed. Call order matters, because queued
 * commands reach a newly attached view in the order they were added.
 */
package ua.zenvazo.features.lottery.loto6x36

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.view.lottery_combination.LotteryCombinationBaseView

/**
 * Declares no members of its own, so every method overridden below comes from
 * LotteryCombinationBaseView; a new abstract method there needs a matching override and command
 * class here.
 */
interface Loto6x36LotteryCombinationView : LotteryCombinationBaseView

/**
 * Stands between the presenter and any attached screens; views and viewCommands are inherited from
 * MvpViewState and shared by every override, so all calls pass through one ordered queue.
 */
class `Loto6x36LotteryCombinationView$$State` : MvpViewState<Loto6x36LotteryCombinationView>(), Loto6x36LotteryCombinationView {
    override fun saveLotteryConfigToModel(config: LotteryConfig) {
        val command = SaveLotteryConfigToModelCommand(config)
        // beforeApply runs before the attachment check, so the command enters the queue even when
        // no screen is attached; under OneExecutionStateStrategy it then waits there for the next
        // view to attach.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, and that is what keeps the command queued; a
        // config saved while no view is attached is delivered once, when a view attaches and the
        // queue replays it through the command's apply.
        if (hasNotView()) return

        // Attached views get the call directly with the original argument, not through the command
        // object; with two views attached, each receives the config once, so the call happens
        // twice in total.
        for (view in views) {
            view.saveLotteryConfigToModel(config)
        }

        // afterApply lets the strategy settle the command after the views have it; for a
        // one-execution command this removes it from the queue, so a view attaching later does not
        // receive it again.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, check, deliver and settle sequence as saveLotteryConfigToModel; the
     * header text is forwarded without any check or change.
     */
    override fun showCheckMyselfHeader(text: String) {
        val command = ShowCheckMyselfHeaderCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCheckMyselfHeader(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The number reaches the views exactly as given; no range check happens here, so any Int
     * value, negative included, is passed on.
     */
    override fun initCombinationNumber(number: Int) {
        val command = InitCombinationNumberCommand(number)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initCombinationNumber(number)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference the caller passed, and no copy is made here;
     * changes the caller makes to that list before a waiting command is replayed are visible to
     * the view that receives it.
     */
    override fun showCombinationNumbers(items: List<LotteryCombinationListItem>) {
        val command = ShowCombinationNumbersCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCombinationNumbers(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calls with positions 2 and then 5 made while detached queue two separate commands, and both
     * are applied in that order when a view attaches; no bounds check is made here.
     */
    override fun notifyCombinationListItemChanged(position: Int) {
        val command = NotifyCombinationListItemChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyCombinationListItemChanged(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so the command carries only its tag; repeated calls while detached queue
     * one entry per call rather than merging into one.
     */
    override fun notifyCombinationItemsChanged() {
        val command = NotifyCombinationItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyCombinationItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Starts the first of five option-list groups (count of draws, rate increasing, count of
     * numbers, system game, bonus ball), each with a show, setGone and notify method following
     * identical delivery rules.
     */
    override fun showCountOfDrawsList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfDrawsListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCountOfDrawsList(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Boolean is passed straight through; calling with true and then false while detached
     * queues both, and they are replayed in that order, true first.
     */
    override fun countOfDrawsListSetGone(isGone: Boolean) {
        val command = CountOfDrawsListSetGoneCommand(isGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.countOfDrawsListSetGone(isGone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because each notify call is its own command, a notify queued before its show call is
     * replayed before it, so calling order on the presenter side is preserved exactly.
     */
    override fun notifyCountOfDrawsItemsChanged() {
        val command = NotifyCountOfDrawsItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyCountOfDrawsItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same list handling as showCountOfDrawsList: the reference is stored in the command and
     * forwarded unchanged.
     */
    override fun showRateIncreasingList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowRateIncreasingListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRateIncreasingList(items)
        }

        viewCommands.afterApply(command)
    }

    override fun rateIncreasingListSetGone(isGone: Boolean) {
        val command = RateIncreasingListSetGoneCommand(isGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.rateIncreasingListSetGone(isGone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other notify methods, this reaches only the views attached at the moment of the
     * call, plus one view attaching later if none is attached now.
     */
    override fun notifyRateIncreasingItemsChanged() {
        val command = NotifyRateIncreasingItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyRateIncreasingItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showCountOfNumbersList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfNumbersListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCountOfNumbersList(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each setGone call gets a separate command instance, so toggling this list does not cancel a
     * queued toggle of any other list.
     */
    override fun countOfNumbersListSetGone(isGone: Boolean) {
        val command = CountOfNumbersListSetGoneCommand(isGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.countOfNumbersListSetGone(isGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyCountOfNumbersItemsChanged() {
        val command = NotifyCountOfNumbersItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyCountOfNumbersItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeats the show, setGone and notify pattern for the system game list; nothing here relates
     * it to the other lists.
     */
    override fun showSystemGameList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowSystemGameListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSystemGameList(items)
        }

        viewCommands.afterApply(command)
    }

    override fun systemGameListSetGone(isGone: Boolean) {
        val command = SystemGameListSetGoneCommand(isGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.systemGameListSetGone(isGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifySystemGameItemsChanged() {
        val command = NotifySystemGameItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifySystemGameItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The bonus ball group is the last of the five option lists and is handled exactly like the
     * others.
     */
    override fun showBonusBallList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowBonusBallListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBonusBallList(items)
        }

        viewCommands.afterApply(command)
    }

    override fun bonusBallListSetGone(isGone: Boolean) {
        val command = BonusBallListSetGoneCommand(isGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.bonusBallListSetGone(isGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyBonusBallItemsChanged() {
        val command = NotifyBonusBallItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyBonusBallItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is forwarded unchanged; a call queued while detached is applied only when a
     * view attaches, so the index is interpreted against the list that view holds at that moment.
     */
    override fun callRemoveCombinationCallback(position: Int) {
        val command = CallRemoveCombinationCallbackCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.callRemoveCombinationCallback(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One of two showToast overloads; Kotlin picks this one for a String argument and
     * ShowToast1Command's path for an Int, and both commands carry the same tag, showToast.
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
     * The Int overload stores the resource id in ShowToast1Command; two toasts requested while
     * detached are both shown, in order, once a view attaches.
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

    /**
     * back carries no data; a back issued while detached stays queued and is executed on the next
     * attached view.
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

    /**
     * The balance string is forwarded as is, with no parsing or formatting in this class.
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

    /**
     * The card mask is handled the same way as the balance: stored in the command and forwarded
     * unchanged.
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
     * The String overload of showAlertDialog; nullable message and button fields are stored and
     * forwarded as null without any defaulting here.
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

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, buttonTextRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload takes literal strings; it is chosen over the resource-id version whenever the
     * first argument is a String.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        positiveText: String?,
        iconRes: Int?
    ) {
        val command = ShowTitleAlertDialogCommand(
            title,
            message,
            positiveText,
            iconRes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, positiveText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload; its command class carries a 1 suffix so it can coexist with
     * ShowTitleAlertDialogCommand, while both share the tag showTitleAlertDialog.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        positiveRes: Int?,
        negativeRes: Int?
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, positiveRes, negativeRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, positiveRes, negativeRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Chosen when the first argument is an Int; any of the three button resources may be null and
     * is forwarded as null.
     */
    override fun showAlertDialog(
        messageRes: Int,
        positiveRes: Int?,
        negativeRes: Int?,
        neutralRes: Int?
    ) {
        val command = ShowAlertDialog1Command(messageRes, positiveRes, negativeRes, neutralRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(messageRes, positiveRes, negativeRes, neutralRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The params lambda, with a ParametersBuilder receiver, is stored in the command and never
     * invoked by this class; it is only passed along, so anything it captures stays referenced
     * until the command leaves the queue.
     */
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(name, params)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The price is forwarded unchanged as an Int, with no conversion or validation here.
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

    /**
     * Because this command is one-execution, an increment of 2 that has already reached one view
     * is not delivered again to a view attaching afterwards.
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
     * The only method whose command uses AddToEndStrategy; see InitTextsCommand for how that
     * changes replay.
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
     * Queued like the others, so a dialog requested while detached opens when the next view
     * attaches.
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

    /**
     * Carries no arguments; it is applied once by whichever view receives it first.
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

    /**
     * Ends the list of forwarded calls and follows the same sequence as every other override.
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
     * Each command class captures the call's arguments as vals, and its apply replays the call on
     * a single view; the tag string and strategy class passed to ViewCommand govern queue
     * behaviour, and being inner, each instance keeps a reference to this state object.
     */
    inner class SaveLotteryConfigToModelCommand(
        val config: LotteryConfig
    ) : ViewCommand<Loto6x36LotteryCombinationView>("saveLotteryConfigToModel", OneExecutionStateStrategy::class.java) {
        /**
         * Invoked by the queue when it replays the command to a view that attaches after the
         * original call.
         */
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.saveLotteryConfigToModel(config)
        }
    }

    inner class ShowCheckMyselfHeaderCommand(
        val text: String
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showCheckMyselfHeader", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showCheckMyselfHeader(text)
        }
    }

    /**
     * The tag matches the method name, as it does for every command class here except the suffixed
     * overload commands.
     */
    inner class InitCombinationNumberCommand(
        val number: Int
    ) : ViewCommand<Loto6x36LotteryCombinationView>("initCombinationNumber", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.initCombinationNumber(number)
        }
    }

    inner class ShowCombinationNumbersCommand(
        val items: List<LotteryCombinationListItem>
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showCombinationNumbers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showCombinationNumbers(items)
        }
    }

    inner class NotifyCombinationListItemChangedCommand(
        val position: Int
    ) : ViewCommand<Loto6x36LotteryCombinationView>("notifyCombinationListItemChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyCombinationListItemChanged(position)
        }
    }

    /**
     * Commands without arguments take no constructor parameters, so instances differ only by
     * identity in the queue.
     */
    inner class NotifyCombinationItemsChangedCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifyCombinationItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyCombinationItemsChanged()
        }
    }

    inner class ShowCountOfDrawsListCommand(
        val items: List<LotteryOptionOfCombinationListItem>
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showCountOfDrawsList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showCountOfDrawsList(items)
        }
    }

    /**
     * Stores the flag as a val, so replay uses the value from the time of the call, not a later
     * one.
     */
    inner class CountOfDrawsListSetGoneCommand(
        val isGone: Boolean
    ) : ViewCommand<Loto6x36LotteryCombinationView>("countOfDrawsListSetGone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.countOfDrawsListSetGone(isGone)
        }
    }

    inner class NotifyCountOfDrawsItemsChangedCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifyCountOfDrawsItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyCountOfDrawsItemsChanged()
        }
    }

    inner class ShowRateIncreasingListCommand(
        val items: List<LotteryOptionOfCombinationListItem>
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showRateIncreasingList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showRateIncreasingList(items)
        }
    }

    inner class RateIncreasingListSetGoneCommand(
        val isGone: Boolean
    ) : ViewCommand<Loto6x36LotteryCombinationView>("rateIncreasingListSetGone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.rateIncreasingListSetGone(isGone)
        }
    }

    inner class NotifyRateIncreasingItemsChangedCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifyRateIncreasingItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyRateIncreasingItemsChanged()
        }
    }

    /**
     * Holds the list reference given to showCountOfNumbersList; apply passes that same reference
     * to the view.
     */
    inner class ShowCountOfNumbersListCommand(
        val items: List<LotteryOptionOfCombinationListItem>
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showCountOfNumbersList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showCountOfNumbersList(items)
        }
    }

    inner class CountOfNumbersListSetGoneCommand(
        val isGone: Boolean
    ) : ViewCommand<Loto6x36LotteryCombinationView>("countOfNumbersListSetGone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.countOfNumbersListSetGone(isGone)
        }
    }

    inner class NotifyCountOfNumbersItemsChangedCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifyCountOfNumbersItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyCountOfNumbersItemsChanged()
        }
    }

    inner class ShowSystemGameListCommand(
        val items: List<LotteryOptionOfCombinationListItem>
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showSystemGameList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showSystemGameList(items)
        }
    }

    inner class SystemGameListSetGoneCommand(
        val isGone: Boolean
    ) : ViewCommand<Loto6x36LotteryCombinationView>("systemGameListSetGone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.systemGameListSetGone(isGone)
        }
    }

    inner class NotifySystemGameItemsChangedCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifySystemGameItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifySystemGameItemsChanged()
        }
    }

    /**
     * Identical in shape to the other show-list commands; only the target method differs.
     */
    inner class ShowBonusBallListCommand(
        val items: List<LotteryOptionOfCombinationListItem>
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showBonusBallList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showBonusBallList(items)
        }
    }

    inner class BonusBallListSetGoneCommand(
        val isGone: Boolean
    ) : ViewCommand<Loto6x36LotteryCombinationView>("bonusBallListSetGone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.bonusBallListSetGone(isGone)
        }
    }

    inner class NotifyBonusBallItemsChangedCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifyBonusBallItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyBonusBallItemsChanged()
        }
    }

    /**
     * Stores the position captured at call time; apply passes it unchanged to the receiving view.
     */
    inner class CallRemoveCombinationCallbackCommand(
        val position: Int
    ) : ViewCommand<Loto6x36LotteryCombinationView>("callRemoveCombinationCallback", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.callRemoveCombinationCallback(position)
        }
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Differs from ShowToastCommand only in carrying an Int rather than a String; both use the tag
     * showToast.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) : ViewCommand<Loto6x36LotteryCombinationView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ) : ViewCommand<Loto6x36LotteryCombinationView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * All four fields are stored even when null, and apply forwards them in the same order the
     * method received them.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val buttonTextRes: Int?,
        val buttonText: String?
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showAlertDialog(title, message, buttonTextRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val positiveText: String?,
        val iconRes: Int?
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showTitleAlertDialog(title, message, positiveText, iconRes)
        }
    }

    /**
     * Shares the showTitleAlertDialog tag with ShowTitleAlertDialogCommand while holding resource
     * ids instead of strings.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val positiveRes: Int?,
        val negativeRes: Int?
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, positiveRes, negativeRes)
        }
    }

    /**
     * Shares the showAlertDialog tag with ShowAlertDialogCommand; its fields are all resource ids,
     * three of them nullable.
     */
    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val positiveRes: Int?,
        val negativeRes: Int?,
        val neutralRes: Int?
    ) : ViewCommand<Loto6x36LotteryCombinationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.showAlertDialog(messageRes, positiveRes, negativeRes, neutralRes)
        }
    }

    /**
     * Holds the lambda as a val; apply hands that same function object to the view, unchanged.
     */
    inner class LogEventCommand(
        val name: String,
        val params: ParametersBuilder.() -> Unit
    ) : ViewCommand<Loto6x36LotteryCombinationView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.logEvent(name, params)
        }
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<Loto6x36LotteryCombinationView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Stores the count given to incrementCartItemsCount; apply forwards it once before the
     * strategy drops the command.
     */
    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<Loto6x36LotteryCombinationView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Under AddToEndStrategy, beforeApply appends the command and afterApply leaves it in place,
     * so it is replayed to every view that attaches later; calling initTexts three times keeps
     * three entries, which run three times on each new attachment.
     */
    inner class InitTextsCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.initTexts()
        }
    }

    /**
     * One-execution like the rest, so the dialog request is consumed by the first view that
     * receives it.
     */
    inner class OpenSessionHasEndedDialogCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.openHome()
        }
    }

    /**
     * The last command class; like the others, it only replays its method on the view passed to
     * apply.
     */
    inner class NotifyMainActivityAboutAuthCommand
        : ViewCommand<Loto6x36LotteryCombinationView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: Loto6x36LotteryCombinationView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
