/*
 * Implements Loto3LotteryCombinationView as a Moxy view state that sits between a presenter and
 * whatever views are attached. Each override wraps its arguments in a command and passes it to
 * viewCommands.beforeApply so the strategy queues it. It then forwards the call to every attached
 * view and calls afterApply so the strategy can decide whether to keep it. When no view is
 * attached, the method returns right after queuing, so the command waits and is applied when a
 * view attaches. initTexts alone uses AddToEndStrategy and stays queued for every later view; all
 * other commands use OneExecutionStateStrategy and are dropped once applied.
 */
package ua.zenvazo.mvp.view.lottery_combination

import com.google.firebase.analytics.ktx.ParametersBuilder

import kotlin.Unit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

/**
 * Extends MvpViewState, which owns the viewCommands queue and the views collection used by every
 * method below. It implements the view interface so a presenter can call it in place of a real
 * view.
 */
class `Loto3LotteryCombinationView$$State` : MvpViewState<Loto3LotteryCombinationView>(), Loto3LotteryCombinationView {

    /**
     * Follows the same four steps as every override here: queue, check for views, forward,
     * afterApply. Because InitTextsCommand uses AddToEndStrategy, afterApply leaves it queued, so
     * each view attached later also receives initTexts.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        // Queuing comes before the view check. If the order were swapped, a call made while no
        // view is attached would be lost instead of waiting for the next view.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so even a one-execution command stays in the queue
        // until a view attaches and consumes it.
        if (hasNotView()) return
        // views may hold more than one attached view; each one receives the same call in turn.
        for (view in views) {
            view.initTexts()
        }

        // For AddToEndStrategy this is a no-op, which is what keeps initTexts replayable.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, with no copy. If that list changes
     * before a queued command is applied, the view sees the changed contents.
     */
    override fun showCombination2Numbers(numbers: List<LotteryCombinationListItem>) {
        val command = ShowCombination2NumbersCommand(numbers)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showCombination2Numbers(numbers)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is separate from showCombination2Numbers, so both can be pending at once; they
     * are applied in the order they were called, because the one-execution strategy appends to the
     * queue.
     */
    override fun showCombination3Numbers(numbers: List<LotteryCombinationListItem>) {
        val command = ShowCombination3NumbersCommand(numbers)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showCombination3Numbers(numbers)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. If it is queued while no view is attached, it runs after any earlier queued
     * showCombination2Numbers, since queued commands keep call order.
     */
    override fun notifyCombination2ItemsChanged() {
        val command = NotifyCombination2ItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.notifyCombination2ItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same queue-then-forward path as notifyCombination2ItemsChanged, but for the second number
     * list; the two notifications never replace each other.
     */
    override fun notifyCombination3ItemsChanged() {
        val command = NotifyCombination3ItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.notifyCombination3ItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: if this is called with a drawable id while no view is attached, the command waits
     * in the queue. When a view attaches, it is applied once and then removed, so a second attach
     * does not restore that background.
     */
    override fun setCombinationTypeAccuracyBg(bgResId: Int) {
        val command = SetCombinationTypeAccuracyBgCommand(bgResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setCombinationTypeAccuracyBg(bgResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The colour id is passed through as an Int without checking; an invalid id surfaces only
     * inside the view.
     */
    override fun setCombinationTypeAccuracyTextColor(colorResId: Int) {
        val command = SetCombinationTypeAccuracyTextColorCommand(colorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setCombinationTypeAccuracyTextColor(colorResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A later call does not replace an earlier pending one for the same setter. Two queued calls
     * both run on attach, and the later one is applied last.
     */
    override fun setCombinationTypeArbitraryBg(bgResId: Int) {
        val command = SetCombinationTypeArbitraryBgCommand(bgResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setCombinationTypeArbitraryBg(bgResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other colour setters, this carries just the resource id and goes through the
     * one-execution path.
     */
    override fun setCombinationTypeArbitraryTextColor(colorResId: Int) {
        val command = SetCombinationTypeArbitraryTextColorCommand(colorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setCombinationTypeArbitraryTextColor(colorResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each of the six setters is its own command class, so background and text colour for one type
     * can be queued and applied independently.
     */
    override fun setCombinationTypeSystemBg(bgResId: Int) {
        val command = SetCombinationTypeSystemBgCommand(bgResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setCombinationTypeSystemBg(bgResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Last of the type setters; it behaves exactly like setCombinationTypeSystemBg apart from the
     * view method it reaches.
     */
    override fun setCombinationTypeSystemTextColor(colorResId: Int) {
        val command = SetCombinationTypeSystemTextColorCommand(colorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setCombinationTypeSystemTextColor(colorResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * An inherited base-view method; the config object is held by reference in the queued command
     * until a view applies it.
     */
    override fun saveLotteryConfigToModel(config: LotteryConfig) {
        val command = SaveLotteryConfigToModelCommand(config)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.saveLotteryConfigToModel(config)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The header string is forwarded unchanged; nothing here formats or checks it.
     */
    override fun showCheckMyselfHeader(header: String) {
        val command = ShowCheckMyselfHeaderCommand(header)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showCheckMyselfHeader(header)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The number is stored as given. Queued calls are applied in call order, so the last one
     * queued is the one a newly attached view ends with.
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
     * This is the base list, separate from the two Loto3-specific lists above; each of the three
     * is its own command.
     */
    override fun showCombinationNumbers(numbers: List<LotteryCombinationListItem>) {
        val command = ShowCombinationNumbersCommand(numbers)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showCombinationNumbers(numbers)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is not validated here. If it is queued and the list is replaced before a view
     * attaches, it is still applied with the same index.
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
     * A whole-list notification; it does not cancel a pending single-position notification, so
     * both can run on attach.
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
     * The four option lists each follow a show, set-gone, notify trio of separate commands, and
     * queued ones replay in call order.
     */
    override fun showCountOfDrawsList(options: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfDrawsListCommand(options)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showCountOfDrawsList(options)
        }

        viewCommands.afterApply(command)
    }

    /**
     * True and false are queued as separate commands, and a later false does not cancel a pending
     * true. On attach both run in order, and the last one decides visibility.
     */
    override fun countOfDrawsListSetGone(gone: Boolean) {
        val command = CountOfDrawsListSetGoneCommand(gone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.countOfDrawsListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data and only reaches views that are attached now or, if none are, the first view
     * to attach.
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
     * The options list is held by reference in the command, as with the other show methods.
     */
    override fun showRateIncreasingList(options: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowRateIncreasingListCommand(options)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showRateIncreasingList(options)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same visibility flag handling as countOfDrawsListSetGone, applied to a different list.
     */
    override fun rateIncreasingListSetGone(gone: Boolean) {
        val command = RateIncreasingListSetGoneCommand(gone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.rateIncreasingListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs with showRateIncreasingList, but the two are independent commands with no ordering
     * enforced beyond call order.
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

    /**
     * Forwards the options list for the count-of-numbers selector unchanged.
     */
    override fun showCountOfNumbersList(options: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfNumbersListCommand(options)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showCountOfNumbersList(options)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Boolean is passed straight through; the view decides what gone means for layout.
     */
    override fun countOfNumbersListSetGone(gone: Boolean) {
        val command = CountOfNumbersListSetGoneCommand(gone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.countOfNumbersListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A no-argument notification; several calls queued while detached each run once on attach.
     */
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
     * Same pattern as the other option lists, storing the list reference for a possible replay.
     */
    override fun showSystemGameList(options: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowSystemGameListCommand(options)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showSystemGameList(options)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A visibility flag for the system game list, queued and replayed like the other set-gone
     * methods.
     */
    override fun systemGameListSetGone(gone: Boolean) {
        val command = SystemGameListSetGoneCommand(gone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.systemGameListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Notifies views about the system game list; queued copies are not merged.
     */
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
     * Last of the option-list show methods; the bonus ball options follow the same trio as the
     * lists above.
     */
    override fun showBonusBallList(options: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowBonusBallListCommand(options)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showBonusBallList(options)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The gone flag for the bonus ball list, with the same last-call-wins replay as the other
     * flags.
     */
    override fun bonusBallListSetGone(gone: Boolean) {
        val command = BonusBallListSetGoneCommand(gone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.bonusBallListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Closes the bonus ball trio; it carries no data.
     */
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
     * The index is forwarded without a bounds check; whatever the view does with it happens there.
     */
    override fun callRemoveCombinationCallback(index: Int) {
        val command = CallRemoveCombinationCallbackCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.callRemoveCombinationCallback(index)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload of showToast; it is stored in ShowToastCommand.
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
     * The Int overload needs its own command class, ShowToast1Command, because it stores a
     * different argument type. Both commands carry the tag string showToast.
     */
    override fun showToast(messageResId: Int) {
        val command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A navigation call made while no view is attached stays queued and runs on the next attach,
     * not at the moment it was called.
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
     * The balance is passed as a String exactly as received.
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
     * Like saveBalanceToViewModel, this passes one String through the one-execution path.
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
     * The String overload; null message, icon or button text are stored and forwarded as null.
     */
    override fun showAlertDialog(title: String, message: String?, iconResId: Int?, buttonText: String?) {
        val command =
            ShowAlertDialogCommand(title, message, iconResId, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(title, message, iconResId, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both title and subtitle are required Strings, while message and icon may be null.
     */
    override fun showTitleAlertDialog(title: String, subtitle: String, message: String?, iconResId: Int?) {
        val command =
            ShowTitleAlertDialogCommand(title, subtitle, message, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showTitleAlertDialog(title, subtitle, message, iconResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload gets its own command class, ShowTitleAlertDialog1Command, so both
     * overloads can be queued side by side.
     */
    override fun showTitleAlertDialog(titleResId: Int, messageResId: Int, iconResId: Int?, buttonResId: Int?) {
        val command =
            ShowTitleAlertDialog1Command(titleResId, messageResId, iconResId, buttonResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showTitleAlertDialog(titleResId, messageResId, iconResId, buttonResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The argument order differs from the String overload: the message id comes first and the
     * title id is nullable, and the command keeps that order.
     */
    override fun showAlertDialog(messageResId: Int, titleResId: Int?, iconResId: Int?, buttonResId: Int?) {
        val command =
            ShowAlertDialog1Command(messageResId, titleResId, iconResId, buttonResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(messageResId, titleResId, iconResId, buttonResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The block lambda is stored in the command and handed to the view unchanged; nothing here
     * invokes it. A queued call passes the same lambda when it is applied later.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The price Int is forwarded as given, with no range check.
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
     * Each attached view gets the same count. A call queued while no view is attached is applied
     * to the first view that attaches, and not to later ones.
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
     * Carries no data; if no view is attached, the dialog request waits in the queue until one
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
     * Navigation request queued and forwarded like back.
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
     * No arguments; it is delivered once to current views, or once on the next attach.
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
     * The first constructor argument is the command's tag string and the second the strategy
     * class. AddToEndStrategy here makes this command persist in the queue. apply replays the
     * stored call on the view it is given.
     */
    inner class InitTextsCommand :
        ViewCommand<Loto3LotteryCombinationView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.initTexts()
        }
    }

    /**
     * Being an inner class, each command keeps a reference to this state object. Its val fields
     * hold the original arguments for replay.
     */
    inner class ShowCombination2NumbersCommand(val numbers: List<LotteryCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showCombination2Numbers", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showCombination2Numbers(numbers)
        }
    }

    inner class ShowCombination3NumbersCommand(val numbers: List<LotteryCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showCombination3Numbers", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showCombination3Numbers(numbers)
        }
    }

    /**
     * Commands without arguments are still new instances per call, so the strategy can remove
     * exactly the one it applied.
     */
    inner class NotifyCombination2ItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyCombination2ItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyCombination2ItemsChanged()
        }
    }

    inner class NotifyCombination3ItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyCombination3ItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyCombination3ItemsChanged()
        }
    }

    /**
     * The stored bgResId is the value from the original call, even if later calls queue other
     * values.
     */
    inner class SetCombinationTypeAccuracyBgCommand(val bgResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("setCombinationTypeAccuracyBg", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.setCombinationTypeAccuracyBg(bgResId)
        }
    }

    inner class SetCombinationTypeAccuracyTextColorCommand(val colorResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("setCombinationTypeAccuracyTextColor", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.setCombinationTypeAccuracyTextColor(colorResId)
        }
    }

    inner class SetCombinationTypeArbitraryBgCommand(val bgResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("setCombinationTypeArbitraryBg", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.setCombinationTypeArbitraryBg(bgResId)
        }
    }

    inner class SetCombinationTypeArbitraryTextColorCommand(val colorResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("setCombinationTypeArbitraryTextColor", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.setCombinationTypeArbitraryTextColor(colorResId)
        }
    }

    inner class SetCombinationTypeSystemBgCommand(val bgResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("setCombinationTypeSystemBg", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.setCombinationTypeSystemBg(bgResId)
        }
    }

    inner class SetCombinationTypeSystemTextColorCommand(val colorResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("setCombinationTypeSystemTextColor", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.setCombinationTypeSystemTextColor(colorResId)
        }
    }

    /**
     * Holds the config object from the original call until apply runs.
     */
    inner class SaveLotteryConfigToModelCommand(val config: LotteryConfig) :
        ViewCommand<Loto3LotteryCombinationView>("saveLotteryConfigToModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.saveLotteryConfigToModel(config)
        }
    }

    inner class ShowCheckMyselfHeaderCommand(val header: String) :
        ViewCommand<Loto3LotteryCombinationView>("showCheckMyselfHeader", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showCheckMyselfHeader(header)
        }
    }

    inner class InitCombinationNumberCommand(val number: Int) :
        ViewCommand<Loto3LotteryCombinationView>("initCombinationNumber", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.initCombinationNumber(number)
        }
    }

    inner class ShowCombinationNumbersCommand(val numbers: List<LotteryCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showCombinationNumbers", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showCombinationNumbers(numbers)
        }
    }

    /**
     * The stored position is applied as recorded when the command was created.
     */
    inner class NotifyCombinationListItemChangedCommand(val position: Int) :
        ViewCommand<Loto3LotteryCombinationView>("notifyCombinationListItemChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyCombinationListItemChanged(position)
        }
    }

    inner class NotifyCombinationItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyCombinationItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyCombinationItemsChanged()
        }
    }

    /**
     * The option-list commands store their list reference, so a replayed apply passes the same
     * list object.
     */
    inner class ShowCountOfDrawsListCommand(val options: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showCountOfDrawsList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showCountOfDrawsList(options)
        }
    }

    /**
     * The stored gone value is a snapshot of the call's argument.
     */
    inner class CountOfDrawsListSetGoneCommand(val gone: Boolean) :
        ViewCommand<Loto3LotteryCombinationView>("countOfDrawsListSetGone", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.countOfDrawsListSetGone(gone)
        }
    }

    inner class NotifyCountOfDrawsItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyCountOfDrawsItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyCountOfDrawsItemsChanged()
        }
    }

    inner class ShowRateIncreasingListCommand(val options: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showRateIncreasingList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showRateIncreasingList(options)
        }
    }

    inner class RateIncreasingListSetGoneCommand(val gone: Boolean) :
        ViewCommand<Loto3LotteryCombinationView>("rateIncreasingListSetGone", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.rateIncreasingListSetGone(gone)
        }
    }

    inner class NotifyRateIncreasingItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyRateIncreasingItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyRateIncreasingItemsChanged()
        }
    }

    inner class ShowCountOfNumbersListCommand(val options: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showCountOfNumbersList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showCountOfNumbersList(options)
        }
    }

    inner class CountOfNumbersListSetGoneCommand(val gone: Boolean) :
        ViewCommand<Loto3LotteryCombinationView>("countOfNumbersListSetGone", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.countOfNumbersListSetGone(gone)
        }
    }

    inner class NotifyCountOfNumbersItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyCountOfNumbersItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyCountOfNumbersItemsChanged()
        }
    }

    inner class ShowSystemGameListCommand(val options: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showSystemGameList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showSystemGameList(options)
        }
    }

    inner class SystemGameListSetGoneCommand(val gone: Boolean) :
        ViewCommand<Loto3LotteryCombinationView>("systemGameListSetGone", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.systemGameListSetGone(gone)
        }
    }

    inner class NotifySystemGameItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifySystemGameItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifySystemGameItemsChanged()
        }
    }

    inner class ShowBonusBallListCommand(val options: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<Loto3LotteryCombinationView>("showBonusBallList", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showBonusBallList(options)
        }
    }

    inner class BonusBallListSetGoneCommand(val gone: Boolean) :
        ViewCommand<Loto3LotteryCombinationView>("bonusBallListSetGone", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.bonusBallListSetGone(gone)
        }
    }

    inner class NotifyBonusBallItemsChangedCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyBonusBallItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyBonusBallItemsChanged()
        }
    }


    /**
     * Carries the index to the view unchanged on apply.
     */
    inner class CallRemoveCombinationCallbackCommand(val index: Int) :
        ViewCommand<Loto3LotteryCombinationView>("callRemoveCombinationCallback", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.callRemoveCombinationCallback(index)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<Loto3LotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand and differs only in storing a resource id.
     */
    inner class ShowToast1Command(val messageResId: Int) :
        ViewCommand<Loto3LotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showToast(messageResId)
        }
    }

    inner class BackCommand :
        ViewCommand<Loto3LotteryCombinationView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<Loto3LotteryCombinationView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<Loto3LotteryCombinationView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * Nullable fields are stored as is, so apply passes nulls through to the view.
     */
    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconResId: Int?, val buttonText: String?) :
        ViewCommand<Loto3LotteryCombinationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showAlertDialog(title, message, iconResId, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val subtitle: String, val message: String?, val iconResId: Int?) :
        ViewCommand<Loto3LotteryCombinationView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showTitleAlertDialog(title, subtitle, message, iconResId)
        }
    }

    /**
     * The resource-id counterpart of ShowTitleAlertDialogCommand, using the same tag string.
     */
    inner class ShowTitleAlertDialog1Command(val titleResId: Int, val messageResId: Int, val iconResId: Int?, val buttonResId: Int?) :
        ViewCommand<Loto3LotteryCombinationView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showTitleAlertDialog(titleResId, messageResId, iconResId, buttonResId)
        }
    }

    /**
     * It keeps the message-id-first argument order of its overload.
     */
    inner class ShowAlertDialog1Command(val messageResId: Int, val titleResId: Int?, val iconResId: Int?, val buttonResId: Int?) :
        ViewCommand<Loto3LotteryCombinationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.showAlertDialog(messageResId, titleResId, iconResId, buttonResId)
        }
    }

    /**
     * The lambda field keeps whatever the block captured, so applying it later still uses those
     * captured values.
     */
    inner class LogEventCommand(val name: String, val block: ParametersBuilder.() -> Unit) :
        ViewCommand<Loto3LotteryCombinationView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<Loto3LotteryCombinationView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Stores count for a single application under the one-execution strategy.
     */
    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<Loto3LotteryCombinationView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The no-argument command classes from here on differ only in the view method they call.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<Loto3LotteryCombinationView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<Loto3LotteryCombinationView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.openHome()
        }
    }

    /**
     * The final command; like the others, it is removed from the queue after it is applied.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<Loto3LotteryCombinationView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: Loto3LotteryCombinationView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
