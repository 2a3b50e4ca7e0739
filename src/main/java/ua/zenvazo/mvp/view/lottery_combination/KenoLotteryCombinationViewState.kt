/*
 * Records and forwards every presenter-to-view call for the Keno combination screen through Moxy's
 * view state. Each overridden method wraps its arguments in a matching inner command and passes it
 * to viewCommands.beforeApply so the strategy can queue it. Then, only if at least one view is
 * attached, it calls the same method on each attached view and lets the strategy drop or keep the
 * command via afterApply. Commands still queued are replayed through their apply method when a
 * view attaches, so a call made while detached still reaches the screen later. Every command uses
 * OneExecutionStateStrategy and runs once, except initTexts, which uses AddToEndStrategy and is
 * kept for later attaches.
 */
package ua.zenvazo.mvp.view.lottery_combination

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

/**
 * Implements the view interface itself, so a presenter can hold it as its view. The views
 * collection inherited from MvpViewState holds the attached real views, and viewCommands is the
 * one shared queue that all methods below write to, in call order.
 */
class `KenoLotteryCombinationView$$State` :
    MvpViewState<KenoLotteryCombinationView>(), KenoLotteryCombinationView {
    /**
     * Every method here repeats this shape: build the command, queue it, deliver it live to the
     * attached views, then release it. With OneExecutionStateStrategy, a call made while a view is
     * attached runs once per attached view and has left the queue before any later attach.
     */
    override fun saveLotteryConfigToModel(config: LotteryConfig) {
        val command = SaveLotteryConfigToModelCommand(config)
        // Queuing has to happen before the hasNotView check. If it were moved after the check, a
        // call made while no view is attached would be lost instead of replayed on the next
        // attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what leaves a OneExecution command in the
        // queue. For example, a config sent while detached waits there until a view attaches, runs
        // once through apply, and only then is removed.
        if (hasNotView()) {
            return
        }

        // Delivers directly to every attached view without going through the command's apply. Any
        // change to how a call is delivered therefore has to be made both here and in the matching
        // command class.
        for (view: KenoLotteryCombinationView in views) {
            view.saveLotteryConfigToModel(config)
        }

        // For OneExecutionStateStrategy this removes the command just queued, so a later attach
        // does not repeat it. The strategy decides what happens here, which is why the same step
        // keeps initTexts queued.
        viewCommands.afterApply(command)
    }

    override fun showCheckMyselfHeader(header: String) {
        val command = ShowCheckMyselfHeaderCommand(header)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showCheckMyselfHeader(header)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The number is forwarded as given, with no range check at this layer. If the view is
     * detached, the value replayed later is the one passed now, even if the presenter's own number
     * has changed since.
     */
    override fun initCombinationNumber(number: Int) {
        val command = InitCombinationNumberCommand(number)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.initCombinationNumber(number)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to items rather than a copy. If the caller mutates the
     * underlying list before a detached call is replayed, the view receives the mutated contents.
     */
    override fun showCombinationNumbers(items: List<LotteryCombinationListItem>) {
        val command = ShowCombinationNumbersCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showCombinationNumbers(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position indexes whatever list the view holds when the command runs. On a delayed replay
     * it runs after any showCombinationNumbers queued before it, because the queue keeps call
     * order.
     */
    override fun notifyCombinationListItemChanged(position: Int) {
        val command = NotifyCombinationListItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyCombinationListItemChanged(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call still creates a fresh command. Three calls made while
     * detached replay as three notifications in a row, not one.
     */
    override fun notifyCombinationItemsChanged() {
        val command = NotifyCombinationItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyCombinationItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The count-of-draws options follow the same show, hide, notify trio as the rate-increasing,
     * count-of-numbers, system-game and bonus-ball lists below. The trios share no state with each
     * other, only the single command queue.
     */
    override fun showCountOfDrawsList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfDrawsListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showCountOfDrawsList(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each gone value is queued separately. If true and then false are sent while detached, both
     * replay in that order on attach, so the view ends having last received false.
     */
    override fun countOfDrawsListSetGone(gone: Boolean) {
        val command = CountOfDrawsListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.countOfDrawsListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no items. When both this and a show call are queued while detached, the show runs
     * first only if it was made first, since commands replay in call order.
     */
    override fun notifyCountOfDrawsItemsChanged() {
        val command = NotifyCountOfDrawsItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyCountOfDrawsItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showRateIncreasingList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowRateIncreasingListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showRateIncreasingList(items)
        }

        viewCommands.afterApply(command)
    }

    override fun rateIncreasingListSetGone(gone: Boolean) {
        val command = RateIncreasingListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.rateIncreasingListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyRateIncreasingItemsChanged() {
        val command = NotifyRateIncreasingItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyRateIncreasingItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showCountOfNumbersList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfNumbersListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showCountOfNumbersList(items)
        }

        viewCommands.afterApply(command)
    }

    override fun countOfNumbersListSetGone(gone: Boolean) {
        val command = CountOfNumbersListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.countOfNumbersListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyCountOfNumbersItemsChanged() {
        val command = NotifyCountOfNumbersItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyCountOfNumbersItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showSystemGameList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowSystemGameListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showSystemGameList(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding and showing are independent commands: queuing one neither removes nor replaces the
     * other. A hide sent after a show while detached therefore replays as show, then hide.
     */
    override fun systemGameListSetGone(gone: Boolean) {
        val command = SystemGameListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.systemGameListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifySystemGameItemsChanged() {
        val command = NotifySystemGameItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifySystemGameItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showBonusBallList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowBonusBallListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showBonusBallList(items)
        }

        viewCommands.afterApply(command)
    }

    override fun bonusBallListSetGone(gone: Boolean) {
        val command = BonusBallListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.bonusBallListSetGone(gone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyBonusBallItemsChanged() {
        val command = NotifyBonusBallItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyBonusBallItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The removal position is fixed at call time. When replayed later, it still refers to the
     * index the presenter had then, and nothing here checks it against the size of the view's
     * current list.
     */
    override fun callRemoveCombinationCallback(position: Int) {
        val command = CallRemoveCombinationCallbackCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.callRemoveCombinationCallback(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload and the Int one below need separate command classes because both carry one
     * argument under the same method name. ShowToast1Command carries the Int variant.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back call made while no view is attached is not dropped. It stays queued and navigates
     * back once, as soon as a view attaches.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.back()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The balance string is forwarded untouched; no formatting or parsing happens at this layer.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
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

        for (view: KenoLotteryCombinationView in views) {
            view.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Null message, icon and button text stay null through the command and its replay; nothing
     * here substitutes a value for null.
     */
    override fun showAlertDialog(title: String, message: String?, iconId: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconId, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showAlertDialog(title, message, iconId, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload puts buttonText before iconId, unlike the Int overload below. Each
     * command stores and forwards its arguments in its own overload's order, so both must stay in
     * step with the interface when either changes.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconId: Int?,
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int values are queued and forwarded as given; no lookup of ids happens at this layer.
     */
    override fun showTitleAlertDialog(titleId: Int, messageId: Int, iconId: Int?,
                                      buttonTextId: Int?) {
        val command = ShowTitleAlertDialog1Command(titleId, messageId, iconId, buttonTextId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showTitleAlertDialog(titleId, messageId, iconId, buttonTextId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * In this Int overload messageId comes first and titleId is nullable. That is the reverse of
     * the String showAlertDialog, where the title is required.
     */
    override fun showAlertDialog(messageId: Int, titleId: Int?, iconId: Int?, buttonTextId: Int?) {
        val command = ShowAlertDialog1Command(messageId, titleId, iconId, buttonTextId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.showAlertDialog(messageId, titleId, iconId, buttonTextId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The params lambda is stored, not run. Whatever it captures is read only when a view invokes
     * it, which for a detached call happens after the next attach.
     */
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.logEvent(name, params)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A ticket price logged while detached is still delivered after attach, since it is queued
     * like any other call. Once delivered, it is not sent again on later attaches.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call is its own command. Two calls with 1 made while detached reach the view as two
     * calls with 1, not as one call with 2.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the only call whose command is kept after delivery, so the view reruns initTexts on
     * each attach. Three calls queue three copies, and every later attach replays all three.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like back and openHome, a dialog requested while detached appears on the next attach rather
     * than being lost.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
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

        for (view: KenoLotteryCombinationView in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. Each call gives one notification per attached view, or one replay if no
     * view is attached.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: KenoLotteryCombinationView in views) {
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps the call's arguments as vals so that apply can repeat the call later. The
     * first constructor argument is a tag, and the second is the strategy class, which decides
     * whether the command stays queued after it runs.
     */
    inner class SaveLotteryConfigToModelCommand(val config: LotteryConfig) :
        ViewCommand<KenoLotteryCombinationView>(
            "saveLotteryConfigToModel",
            OneExecutionStateStrategy::class.java,
        ) {
        /**
         * Run by the view state only when replaying queued commands to a newly attached view; live
         * delivery above calls the view directly.
         */
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.saveLotteryConfigToModel(config)
        }
    }

    inner class ShowCheckMyselfHeaderCommand(val header: String) :
        ViewCommand<KenoLotteryCombinationView>(
            "showCheckMyselfHeader",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showCheckMyselfHeader(header)
        }
    }

    inner class InitCombinationNumberCommand(val number: Int) :
        ViewCommand<KenoLotteryCombinationView>(
            "initCombinationNumber",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.initCombinationNumber(number)
        }
    }

    /**
     * Holds the same list reference passed to showCombinationNumbers, which is why later mutation
     * of that list is visible on replay.
     */
    inner class ShowCombinationNumbersCommand(val items: List<LotteryCombinationListItem>) :
        ViewCommand<KenoLotteryCombinationView>(
            "showCombinationNumbers",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showCombinationNumbers(items)
        }
    }

    inner class NotifyCombinationListItemChangedCommand(val position: Int) :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyCombinationListItemChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyCombinationListItemChanged(position)
        }
    }

    /**
     * Has no fields, so instances cannot be told apart by their data, yet the queue still keeps
     * each instance as a separate entry.
     */
    inner class NotifyCombinationItemsChangedCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyCombinationItemsChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyCombinationItemsChanged()
        }
    }

    inner class ShowCountOfDrawsListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<KenoLotteryCombinationView>(
            "showCountOfDrawsList",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showCountOfDrawsList(items)
        }
    }

    /**
     * The gone flag is stored per command. The five set-gone commands share this exact shape and
     * differ only in the view method they call.
     */
    inner class CountOfDrawsListSetGoneCommand(val gone: Boolean) :
        ViewCommand<KenoLotteryCombinationView>(
            "countOfDrawsListSetGone",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.countOfDrawsListSetGone(gone)
        }
    }

    inner class NotifyCountOfDrawsItemsChangedCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyCountOfDrawsItemsChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyCountOfDrawsItemsChanged()
        }
    }

    inner class ShowRateIncreasingListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<KenoLotteryCombinationView>(
            "showRateIncreasingList",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showRateIncreasingList(items)
        }
    }

    inner class RateIncreasingListSetGoneCommand(val gone: Boolean) :
        ViewCommand<KenoLotteryCombinationView>(
            "rateIncreasingListSetGone",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.rateIncreasingListSetGone(gone)
        }
    }

    inner class NotifyRateIncreasingItemsChangedCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyRateIncreasingItemsChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyRateIncreasingItemsChanged()
        }
    }

    inner class ShowCountOfNumbersListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<KenoLotteryCombinationView>(
            "showCountOfNumbersList",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showCountOfNumbersList(items)
        }
    }

    inner class CountOfNumbersListSetGoneCommand(val gone: Boolean) :
        ViewCommand<KenoLotteryCombinationView>(
            "countOfNumbersListSetGone",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.countOfNumbersListSetGone(gone)
        }
    }

    inner class NotifyCountOfNumbersItemsChangedCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyCountOfNumbersItemsChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyCountOfNumbersItemsChanged()
        }
    }

    inner class ShowSystemGameListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<KenoLotteryCombinationView>(
            "showSystemGameList",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showSystemGameList(items)
        }
    }

    inner class SystemGameListSetGoneCommand(val gone: Boolean) :
        ViewCommand<KenoLotteryCombinationView>(
            "systemGameListSetGone",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.systemGameListSetGone(gone)
        }
    }

    inner class NotifySystemGameItemsChangedCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifySystemGameItemsChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifySystemGameItemsChanged()
        }
    }

    inner class ShowBonusBallListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<KenoLotteryCombinationView>(
            "showBonusBallList",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showBonusBallList(items)
        }
    }

    /**
     * Like its set-gone siblings, this class differs only in its tag and the view method it calls.
     * The tag plays no part in how OneExecutionStateStrategy queues it.
     */
    inner class BonusBallListSetGoneCommand(val gone: Boolean) :
        ViewCommand<KenoLotteryCombinationView>(
            "bonusBallListSetGone",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.bonusBallListSetGone(gone)
        }
    }

    inner class NotifyBonusBallItemsChangedCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyBonusBallItemsChanged",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyBonusBallItemsChanged()
        }
    }

    inner class CallRemoveCombinationCallbackCommand(val position: Int) :
        ViewCommand<KenoLotteryCombinationView>(
            "callRemoveCombinationCallback",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.callRemoveCombinationCallback(position)
        }
    }

    /**
     * Shares the tag showToast with ShowToast1Command. OneExecutionStateStrategy does not match
     * commands by tag, so the two never replace each other in the queue.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<KenoLotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Carries the Int overload of showToast; the 1 suffix only separates its class name from the
     * String variant's.
     */
    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<KenoLotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Holds nothing. Replay calls back on the first view to attach after it was queued, and then
     * it is removed.
     */
    inner class BackCommand :
        ViewCommand<KenoLotteryCombinationView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<KenoLotteryCombinationView>(
            "saveBalanceToViewModel",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<KenoLotteryCombinationView>(
            "saveCardMaskToViewModel",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The field order matches the String showAlertDialog signature: title, message, iconId,
     * buttonText.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconId: Int?,
        val buttonText: String?,
    ) :
        ViewCommand<KenoLotteryCombinationView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showAlertDialog(title, message, iconId, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconId: Int?,
    ) :
        ViewCommand<KenoLotteryCombinationView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconId)
        }
    }

    /**
     * Shares the showTitleAlertDialog tag with the String variant. Its fields follow the Int
     * overload's order, with iconId before buttonTextId.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleId: Int,
        val messageId: Int,
        val iconId: Int?,
        val buttonTextId: Int?,
    ) :
        ViewCommand<KenoLotteryCombinationView>(
            "showTitleAlertDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showTitleAlertDialog(titleId, messageId, iconId, buttonTextId)
        }
    }

    inner class ShowAlertDialog1Command(
        val messageId: Int,
        val titleId: Int?,
        val iconId: Int?,
        val buttonTextId: Int?,
    ) :
        ViewCommand<KenoLotteryCombinationView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.showAlertDialog(messageId, titleId, iconId, buttonTextId)
        }
    }

    /**
     * params is kept as an unevaluated receiver lambda on ParametersBuilder. apply hands that same
     * lambda to the view, so it may run long after logEvent was called.
     */
    inner class LogEventCommand(val name: String, val params: ParametersBuilder.() -> Unit) :
        ViewCommand<KenoLotteryCombinationView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.logEvent(name, params)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<KenoLotteryCombinationView>(
            "logTicketPrice",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<KenoLotteryCombinationView>(
            "incrementCartItemsCount",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy appends on each call and does nothing on afterApply, so this is the one
     * command replayed on every attach. Switching it to OneExecutionStateStrategy would stop those
     * reruns on later attaches.
     */
    inner class InitTextsCommand :
        ViewCommand<KenoLotteryCombinationView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "openSessionHasEndedDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * Navigation home is queued like back, so if it is requested while no view is attached it
     * still happens once.
     */
    inner class OpenHomeCommand :
        ViewCommand<KenoLotteryCombinationView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.openHome()
        }
    }

    /**
     * Runs the auth notification once per queued call, so repeated calls made while detached all
     * replay.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<KenoLotteryCombinationView>(
            "notifyMainActivityAboutAuth",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: KenoLotteryCombinationView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
