/*
 * Records and forwards each call made on the Superloto combination screen's view, so the screen
 * gets those calls even while no view is attached. Each override wraps its arguments in an inner
 * command object and hands it to the inherited viewCommands queue through beforeApply. It then
 * runs the same method on every attached view and calls afterApply, so the command's strategy can
 * drop or keep the entry. When a view attaches later, Moxy replays whatever is still queued, in
 * order. Every command except the one for initTexts uses OneExecutionStateStrategy, so it runs
 * once on a view and is then removed; initTexts uses AddToEndStrategy and stays queued.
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
 * Moxy view state for [SuperlotoLotteryCombinationView]; the class name is the one Moxy looks up.
 */

class `SuperlotoLotteryCombinationView$$State` :
    MvpViewState<SuperlotoLotteryCombinationView>(), SuperlotoLotteryCombinationView {

    /**
     * Every override below follows this pattern. The command goes into the queue before the check
     * for a view, so a config sent while the screen is detached is kept and delivered on the next
     * attach. With no view, the method returns before afterApply, so the one-execution strategy
     * keeps the entry for now. With views attached, each view gets the call directly and
     * afterApply then removes the entry, so a later replay does not deliver it a second time.
     */
    override fun saveLotteryConfigToModel(config: LotteryConfig) {
        val command = SaveLotteryConfigToModelCommand(config)
        // beforeApply lets the command's own strategy place it in the queue; for
        // OneExecutionStateStrategy that means appending it, so queued commands keep the order of
        // the calls that created them.
        viewCommands.beforeApply(command)
        // hasNotView is true when the views set is empty, that is, before any view has attached or
        // after all of them have detached; the early return is what leaves the command waiting for
        // replay.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call; with two attached views the config is delivered
        // twice, once to each, under a single queue entry.
        for (view in views) {
            view.saveLotteryConfigToModel(config)
        }
        // afterApply runs once after the loop, not once per view, and under the one-execution
        // strategy it removes this command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * A header sent while detached waits in the queue and reaches the view once on attach; two
     * headers sent while detached are both replayed in order, the later one last.
     */
    override fun showCheckMyselfHeader(header: String) {
        val command = ShowCheckMyselfHeaderCommand(header)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCheckMyselfHeader(header)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The number is stored in the command, so a value such as 3 passed while no view exists is
     * delivered as 3 on attach and is not recomputed then.
     */
    override fun initCombinationNumber(number: Int) {
        val command = InitCombinationNumberCommand(number)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initCombinationNumber(number)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, so if the caller changes that list
     * before a queued command is replayed, the view receives the changed contents.
     */
    override fun showCombinationNumbers(items: List<LotteryCombinationListItem>) {
        val command = ShowCombinationNumbersCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCombinationNumbers(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A position queued while detached is replayed exactly as given; the index is not adjusted for
     * any changes made to the list between the call and the replay.
     */
    override fun notifyCombinationListItemChanged(position: Int) {
        val command = NotifyCombinationListItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyCombinationListItemChanged(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so the command object alone marks that a refresh was requested; two
     * calls made while detached queue two refreshes, not one.
     */
    override fun notifyCombinationItemsChanged() {
        val command = NotifyCombinationItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyCombinationItemsChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The count-of-draws, rate-increasing, count-of-numbers, system-game and bonus-ball lists each
     * have the same three calls here: show with items, set gone with a flag, and notify that items
     * changed, each queued on its own.
     */
    override fun showCountOfDrawsList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfDrawsListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCountOfDrawsList(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flag is replayed as given; calling with true and then with false while detached queues
     * both, and the view ends with whichever value was sent last.
     */
    override fun countOfDrawsListSetGone(gone: Boolean) {
        val command = CountOfDrawsListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.countOfDrawsListSetGone(gone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike every other override here, its command uses AddToEndStrategy, so the afterApply at
     * the end leaves it in the queue and it is replayed to each view that attaches afterwards.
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
     * Notify calls carry no data, so replaying one on attach only repeats the call; the view works
     * with whatever items it holds at that moment.
     */
    override fun notifyCountOfDrawsItemsChanged() {
        val command = NotifyCountOfDrawsItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyCountOfDrawsItemsChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other show calls, the items reach a detached view only through replay, after any
     * commands that were queued before this one.
     */
    override fun showRateIncreasingList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowRateIncreasingListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRateIncreasingList(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A show call followed by a set-gone call reaches the view in that same order, both live and
     * on replay, because both go through the one shared queue.
     */
    override fun rateIncreasingListSetGone(gone: Boolean) {
        val command = RateIncreasingListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.rateIncreasingListSetGone(gone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from the show call, so a notify made before any list was shown still
     * reaches the view before the list, if the calls were made in that order.
     */
    override fun notifyRateIncreasingItemsChanged() {
        val command = NotifyRateIncreasingItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyRateIncreasingItemsChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The items list is stored by reference, as with the other show calls, and is replayed once
     * and then dropped from the queue.
     */
    override fun showCountOfNumbersList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfNumbersListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCountOfNumbersList(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A false flag is stored as false, not omitted, so it is replayed like any other value.
     */
    override fun countOfNumbersListSetGone(gone: Boolean) {
        val command = CountOfNumbersListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.countOfNumbersListSetGone(gone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call creates a fresh command, so repeated notifies are never merged in the queue.
     */
    override fun notifyCountOfNumbersItemsChanged() {
        val command = NotifyCountOfNumbersItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyCountOfNumbersItemsChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * System-game items follow the same route: queued, applied to each attached view, then removed
     * by afterApply when a view was present.
     */
    override fun showSystemGameList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowSystemGameListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSystemGameList(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view, the flag waits in the queue; with views, each one gets it and the entry is
     * removed.
     */
    override fun systemGameListSetGone(gone: Boolean) {
        val command = SystemGameListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.systemGameListSetGone(gone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * No arguments to store; the command class itself decides which view method is called on
     * replay.
     */
    override fun notifySystemGameItemsChanged() {
        val command = NotifySystemGameItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifySystemGameItemsChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Bonus-ball items are delivered to each attached view right away, or kept for the next attach
     * when none is present.
     */
    override fun showBonusBallList(items: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowBonusBallListCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBonusBallList(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same rule as the other set-gone calls: the last flag sent is the last one the view receives.
     */
    override fun bonusBallListSetGone(gone: Boolean) {
        val command = BonusBallListSetGoneCommand(gone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.bonusBallListSetGone(gone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queue holds one entry per call until it has been applied to a view.
     */
    override fun notifyBonusBallItemsChanged() {
        val command = NotifyBonusBallItemsChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyBonusBallItemsChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each position is the one computed at call time; removing at 2 and then at 2 again while
     * detached replays both calls as 2.
     */
    override fun callRemoveCombinationCallback(position: Int) {
        val command = CallRemoveCombinationCallbackCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.callRemoveCombinationCallback(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload and the Int overload below share the tag showToast but use separate command
     * classes, ShowToastCommand and ShowToast1Command, so replay calls the right overload.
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
     * The resource id is passed through unchanged; nothing in this class resolves it to text.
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
     * A back request made with no view attached is carried out when a view next attaches, after
     * the commands queued before it.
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
     * The balance is kept as the String given and handed to the view once.
     */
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

    /**
     * Same one-time delivery as the balance: stored, applied once, then removed.
     */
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
     * Nullable arguments are stored as they are, so null values reach the view unchanged on
     * replay.
     */
    override fun showAlertDialog(title: String, message: String?, buttonRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, buttonRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(title, message, buttonRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads of showTitleAlertDialog share one tag but use different command
     * classes, so each replay calls its own overload.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource ids are stored as plain Ints and passed through; iconRes and buttonRes may be
     * null.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonRes: Int?, iconRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int-based overload of showAlertDialog has its own class, ShowAlertDialog1Command, next
     * to the String-based ShowAlertDialogCommand.
     */
    override fun showAlertDialog(titleRes: Int, messageRes: Int?, buttonRes: Int?, iconRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, buttonRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The params lambda is stored, not run; it runs only inside the view's logEvent, so for a
     * queued event any mutable state it reads is read at that later time.
     */
    override fun logEvent(name: String, params: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, params)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logEvent(name, params)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The price is forwarded unchanged; a price logged while detached is logged once the view
     * attaches.
     */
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
     * Each call queues its own command, so two calls with 1 made while detached reach the view as
     * two separate calls with 1, not as one call with 2.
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
     * Queued like the rest, so the dialog request is not lost if no view is attached when it is
     * made.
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

    /**
     * Opened once on the next view to attach if none is present; afterwards the entry is gone.
     */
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

    /**
     * No arguments; the command is replayed once in queue order.
     */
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
     * Each inner command stores the arguments of one call, and its apply calls the matching method
     * on the view it is given; Moxy calls apply when it replays a queued command to a newly
     * attached view.
     */
    inner class SaveLotteryConfigToModelCommand(val config: LotteryConfig) :
        ViewCommand<SuperlotoLotteryCombinationView>("saveLotteryConfigToModel", OneExecutionStateStrategy::class.java) {

        /**
         * apply passes the stored config back unchanged; it is the only path by which a queued
         * call reaches a view.
         */
        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.saveLotteryConfigToModel(config)
        }
    }

    inner class ShowCheckMyselfHeaderCommand(val header: String) :
        ViewCommand<SuperlotoLotteryCombinationView>("showCheckMyselfHeader", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showCheckMyselfHeader(header)
        }
    }

    /**
     * The tag string is the method name; for the two strategies used here, entries are added and
     * removed as objects, not looked up by tag.
     */
    inner class InitCombinationNumberCommand(val number: Int) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "initCombinationNumber", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.initCombinationNumber(number)
        }
    }

    /**
     * Holds the list reference passed to showCombinationNumbers until replay.
     */
    inner class ShowCombinationNumbersCommand(val items: List<LotteryCombinationListItem>) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showCombinationNumbers", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showCombinationNumbers(items)
        }
    }

    inner class NotifyCombinationListItemChangedCommand(val position: Int) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyCombinationListItemChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyCombinationListItemChanged(position)
        }
    }

    inner class NotifyCombinationItemsChangedCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyCombinationItemsChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyCombinationItemsChanged()
        }
    }

    /**
     * Built fresh on every showCountOfDrawsList call, so two calls make two queue entries.
     */
    inner class ShowCountOfDrawsListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showCountOfDrawsList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showCountOfDrawsList(items)
        }
    }

    inner class CountOfDrawsListSetGoneCommand(val gone: Boolean) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "countOfDrawsListSetGone", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.countOfDrawsListSetGone(gone)
        }
    }

    inner class NotifyCountOfDrawsItemsChangedCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyCountOfDrawsItemsChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyCountOfDrawsItemsChanged()
        }
    }

    inner class ShowRateIncreasingListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showRateIncreasingList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showRateIncreasingList(items)
        }
    }

    inner class RateIncreasingListSetGoneCommand(val gone: Boolean) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "rateIncreasingListSetGone", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.rateIncreasingListSetGone(gone)
        }
    }

    inner class NotifyRateIncreasingItemsChangedCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyRateIncreasingItemsChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyRateIncreasingItemsChanged()
        }
    }

    inner class ShowCountOfNumbersListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showCountOfNumbersList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showCountOfNumbersList(items)
        }
    }

    inner class CountOfNumbersListSetGoneCommand(val gone: Boolean) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "countOfNumbersListSetGone", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.countOfNumbersListSetGone(gone)
        }
    }

    inner class NotifyCountOfNumbersItemsChangedCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyCountOfNumbersItemsChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyCountOfNumbersItemsChanged()
        }
    }

    inner class ShowSystemGameListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showSystemGameList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showSystemGameList(items)
        }
    }

    inner class SystemGameListSetGoneCommand(val gone: Boolean) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "systemGameListSetGone", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.systemGameListSetGone(gone)
        }
    }

    inner class NotifySystemGameItemsChangedCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifySystemGameItemsChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifySystemGameItemsChanged()
        }
    }

    inner class ShowBonusBallListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showBonusBallList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showBonusBallList(items)
        }
    }

    inner class BonusBallListSetGoneCommand(val gone: Boolean) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "bonusBallListSetGone", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.bonusBallListSetGone(gone)
        }
    }

    inner class NotifyBonusBallItemsChangedCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyBonusBallItemsChanged", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyBonusBallItemsChanged()
        }
    }

    inner class CallRemoveCombinationCallbackCommand(val position: Int) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "callRemoveCombinationCallback", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.callRemoveCombinationCallback(position)
        }
    }

    /**
     * The String variant of showToast; its tag matches ShowToast1Command.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The Int variant; the separate class is what lets apply call the Int overload.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "back", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "saveBalanceToViewModel", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "saveCardMaskToViewModel", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * All four fields are kept, nulls included, for the String-based dialog.
     */
    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val buttonRes: Int?,
        val buttonText: String?
    ) : ViewCommand<SuperlotoLotteryCombinationView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showAlertDialog(title, message, buttonRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<SuperlotoLotteryCombinationView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * The Int-based title dialog variant; its fields mirror the parameters of that overload.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SuperlotoLotteryCombinationView>(
        "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    inner class ShowAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int?,
        val buttonRes: Int?,
        val iconRes: Int?
    ) : ViewCommand<SuperlotoLotteryCombinationView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonRes, iconRes)
        }
    }

    /**
     * Holds the lambda itself; apply hands the same lambda object to the view.
     */
    inner class LogEventCommand(
        val name: String,
        val params: ParametersBuilder.() -> Unit
    ) : ViewCommand<SuperlotoLotteryCombinationView>(
        "logEvent", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.logEvent(name, params)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "logTicketPrice", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "incrementCartItemsCount", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * The only command built with AddToEndStrategy: afterApply never removes it, so each call adds
     * another entry that is reapplied on every attach; two calls mean initTexts runs twice on each
     * new view.
     */
    inner class InitTextsCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "initTexts", AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.initTexts()
        }
    }

    /**
     * One-execution like the rest; once applied to a view, it is removed from the queue.
     */
    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "openSessionHasEndedDialog", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "openHome", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.openHome()
        }
    }

    /**
     * The last command class; like the others, it only forwards the call in apply.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<SuperlotoLotteryCombinationView>(
            "notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: SuperlotoLotteryCombinationView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
