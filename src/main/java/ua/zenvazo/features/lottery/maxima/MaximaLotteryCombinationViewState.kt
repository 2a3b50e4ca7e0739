/*
 * Holds every call made on the Maxima combination view. A call reaches the views attached now, and
 * if none is attached it waits until one attaches. Each interface method wraps its arguments in a
 * matching inner ViewCommand and passes it to the inherited viewCommands queue through
 * beforeApply. It then forwards the call to each attached view and reports it through afterApply.
 * That queue is the only state the methods share, and each command's strategy class decides
 * whether the command is dropped after one delivery or kept for replay. Every command except the
 * one for initTexts uses OneExecutionStateStrategy.
 */
package ua.zenvazo.features.lottery.maxima

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view. The
 * inherited views set holds the attached views, and hasNotView() is true while that set is empty.
 */
class `MaximaLotteryCombinationView$$State` : MvpViewState<MaximaLotteryCombinationView>(),
    MaximaLotteryCombinationView {

    /**
     * Every override below follows the same steps, and their order matters. The command is built
     * and queued before the attachment check, so a call made with no view attached is not lost.
     * afterApply runs only after the call has reached the views, so a one-shot command leaves the
     * queue only once it has been delivered.
     */
    override fun saveLotteryConfigToModel(currentConfig: LotteryConfig) {
        // The command keeps this config reference. A deferred replay passes the same object, not
        // one looked up at replay time.
        val command = SaveLotteryConfigToModelCommand(currentConfig)
        // Under OneExecutionStateStrategy, beforeApply appends the command to the queue, which
        // holds it until afterApply removes it.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued. When a view attaches, the
        // queue is replayed into it and the command is then removed. For example, save with no
        // view, then attach, and the view receives saveLotteryConfigToModel exactly once.
        if (hasNotView()) return

        // Several views can be attached at once. Each gets the same call with the same arguments,
        // in the set's iteration order.
        views.forEach {
            it.saveLotteryConfigToModel(currentConfig)
        }

        // Under OneExecutionStateStrategy this removes the command again, so a view attached
        // afterwards does not receive it a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The header string is forwarded unchanged. A call made while detached reaches only the first
     * view that attaches afterwards, because the command is removed once it has been replayed into
     * that view.
     */
    override fun showCheckMyselfHeader(resultTitle: String) {
        val command = ShowCheckMyselfHeaderCommand(resultTitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCheckMyselfHeader(resultTitle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calls made while no view is attached pile up in order. Calling with 5 and then 6 before
     * attachment makes the new view receive initCombinationNumber(5) and then
     * initCombinationNumber(6).
     */
    override fun initCombinationNumber(numberCount: Int) {
        val command = InitCombinationNumberCommand(numberCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initCombinationNumber(numberCount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the list by reference. If the caller mutates the underlying list before a
     * deferred replay, the view sees the contents as they are at replay time.
     */
    override fun showCombinationNumbers(combinationNumberList: List<LotteryCombinationListItem>) {
        val command = ShowCombinationNumbersCommand(combinationNumberList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCombinationNumbers(combinationNumberList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is fixed when this is called. A delivery deferred until attachment still uses
     * that same index.
     */
    override fun notifyCombinationListItemChanged(position: Int) {
        val command = NotifyCombinationListItemChangedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyCombinationListItemChanged(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command carries no data, and each call creates a fresh command. Two calls made while
     * detached replay as two separate notifications.
     */
    override fun notifyCombinationItemsChanged() {
        val command = NotifyCombinationItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyCombinationItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The count-of-draws, rate-increasing, count-of-numbers, system-game and bonus-ball lists each
     * have the same trio of show, set-gone and notify methods. Each call is queued as its own
     * command, so relative order is kept on replay: a show followed by a notify reaches a newly
     * attached view in that order.
     */
    override fun showCountOfDrawsList(countOfDraws: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfDrawsListCommand(countOfDraws)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCountOfDrawsList(countOfDraws)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The flag is stored as isGone in the command and forwarded unchanged. This class attaches no
     * meaning to true or false.
     */
    override fun countOfDrawsListSetGone(countOfDrawsListGone: Boolean) {
        val command = CountOfDrawsListSetGoneCommand(countOfDrawsListGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.countOfDrawsListSetGone(countOfDrawsListGone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the notify step of the count-of-draws trio. It carries no data, so a deferred call
     * replays as a bare notification after any queued show for that list.
     */
    override fun notifyCountOfDrawsItemsChanged() {
        val command = NotifyCountOfDrawsItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyCountOfDrawsItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This follows the same pattern as the count-of-draws list. The list reference stays in
     * ShowRateIncreasingListCommand.items until the command is delivered.
     */
    override fun showRateIncreasingList(rateIncreasingList: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowRateIncreasingListCommand(rateIncreasingList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRateIncreasingList(rateIncreasingList)
        }

        viewCommands.afterApply(command)
    }

    override fun rateIncreasingListSetGone(rateIncreasingListGone: Boolean) {
        val command = RateIncreasingListSetGoneCommand(rateIncreasingListGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.rateIncreasingListSetGone(rateIncreasingListGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyRateIncreasingItemsChanged() {
        val command = NotifyRateIncreasingItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyRateIncreasingItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The count-of-numbers list goes through the same show, set-gone and notify trio. Only the
     * command class differs.
     */
    override fun showCountOfNumbersList(countOfNumbers: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowCountOfNumbersListCommand(countOfNumbers)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCountOfNumbersList(countOfNumbers)
        }

        viewCommands.afterApply(command)
    }

    override fun countOfNumbersListSetGone(countOfNumbersListGone: Boolean) {
        val command = CountOfNumbersListSetGoneCommand(countOfNumbersListGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.countOfNumbersListSetGone(countOfNumbersListGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyCountOfNumbersItemsChanged() {
        val command = NotifyCountOfNumbersItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyCountOfNumbersItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The system-game options follow the same trio. The list is kept by reference in
     * ShowSystemGameListCommand until delivery.
     */
    override fun showSystemGameList(systemGame: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowSystemGameListCommand(systemGame)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSystemGameList(systemGame)
        }

        viewCommands.afterApply(command)
    }

    override fun systemGameListSetGone(systemGameListGone: Boolean) {
        val command = SystemGameListSetGoneCommand(systemGameListGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.systemGameListSetGone(systemGameListGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifySystemGameItemsChanged() {
        val command = NotifySystemGameItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifySystemGameItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The bonus-ball options are the last of the five option lists. Their commands behave exactly
     * like the count-of-draws ones.
     */
    override fun showBonusBallList(bonusBall: List<LotteryOptionOfCombinationListItem>) {
        val command = ShowBonusBallListCommand(bonusBall)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showBonusBallList(bonusBall)
        }

        viewCommands.afterApply(command)
    }

    override fun bonusBallListSetGone(bonusBallListGone: Boolean) {
        val command = BonusBallListSetGoneCommand(bonusBallListGone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.bonusBallListSetGone(bonusBallListGone)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyBonusBallItemsChanged() {
        val command = NotifyBonusBallItemsChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyBonusBallItemsChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list position is forwarded to the view. As with notifyCombinationListItemChanged, the
     * index is captured at call time, and a deferred delivery does not recompute it.
     */
    override fun callRemoveCombinationCallback(combinationNumberListPosition: Int) {
        val command = CallRemoveCombinationCallbackCommand(combinationNumberListPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.callRemoveCombinationCallback(combinationNumberListPosition)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showToast is overloaded. Each overload has its own command class, so a queued call replays
     * through the overload that was originally called.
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
     * The Int is handed to the view as given. This class does not resolve it to text.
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
     * With a view attached, the back request runs immediately and leaves the queue in afterApply.
     * Without one, it waits and runs once on the next view that attaches.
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
     * The balance string is forwarded unchanged. This class keeps it only inside the queued
     * command until it is delivered.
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

    /**
     * The card mask string is forwarded unchanged and lives only in SaveCardMaskToViewModelCommand
     * until the command is applied.
     */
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
     * The nullable message, icon and button arguments are stored and forwarded as null when
     * absent. No default is filled in here.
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
     * In this dialog the button text comes before the icon, while showAlertDialog puts the icon
     * before the button text. The command constructor and its apply must keep the same order.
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
     * buttonTextRes and iconRes are both Int?, so swapping them would still compile.
     * ShowTitleAlertDialog1Command keeps the order title, message, button text, icon to match this
     * signature.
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
     * This resource overload takes the message first and the title second, unlike the title
     * dialogs. ShowAlertDialog1Command mirrors that order exactly.
     */
    override fun showAlertDialog(
        messageRes: Int,
        titleRes: Int?,
        iconRes: Int?,
        buttonTextRes: Int?
    ) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This class never invokes the params block itself. It hands the block to each view, and for a
     * deferred call only after attachment, so any captured variables the block reads hold the
     * values they have at that later moment.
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

    /**
     * The price is passed through as an Int, with no scaling or rounding in this class.
     */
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
     * The count is forwarded as given. Calls with 1 and then 2 made while detached reach the view
     * as two separate calls in that order.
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
     * This is the only method whose command is not one-shot. See InitTextsCommand for how it is
     * replayed.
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
     * This is a one-shot request. Once delivered, it is not replayed to a view that attaches
     * later.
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
     * Navigation home is queued like back(). If no view is attached it waits for the next
     * attachment, and it is delivered once.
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
     * This command carries no data. It is delivered once to the attached views, or to the next
     * view that attaches.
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
     * Each inner command stores the arguments of one call and, in apply, repeats that call on a
     * single view. The string passed to ViewCommand is the command's tag, and the class passed
     * with it is its strategy.
     */
    inner class SaveLotteryConfigToModelCommand(val config: LotteryConfig) :
        ViewCommand<MaximaLotteryCombinationView>("saveLotteryConfigToModel", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.saveLotteryConfigToModel(config)
        }
    }

    inner class ShowCheckMyselfHeaderCommand(val header: String) :
        ViewCommand<MaximaLotteryCombinationView>("showCheckMyselfHeader", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showCheckMyselfHeader(header)
        }
    }

    inner class InitCombinationNumberCommand(val number: Int) :
        ViewCommand<MaximaLotteryCombinationView>("initCombinationNumber", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.initCombinationNumber(number)
        }
    }

    /**
     * The items field keeps the list reference passed to showCombinationNumbers. It is the same
     * list that apply later hands to the view.
     */
    inner class ShowCombinationNumbersCommand(val items: List<LotteryCombinationListItem>) :
        ViewCommand<MaximaLotteryCombinationView>("showCombinationNumbers", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showCombinationNumbers(items)
        }
    }

    /**
     * apply is invoked once per view during replay. Every attached or reattaching view that
     * receives this command gets the same position.
     */
    inner class NotifyCombinationListItemChangedCommand(val position: Int) :
        ViewCommand<MaximaLotteryCombinationView>("notifyCombinationListItemChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyCombinationListItemChanged(position)
        }
    }

    inner class NotifyCombinationItemsChangedCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifyCombinationItemsChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyCombinationItemsChanged()
        }
    }

    inner class ShowCountOfDrawsListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<MaximaLotteryCombinationView>("showCountOfDrawsList", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showCountOfDrawsList(items)
        }
    }

    inner class CountOfDrawsListSetGoneCommand(val isGone: Boolean) :
        ViewCommand<MaximaLotteryCombinationView>("countOfDrawsListSetGone", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.countOfDrawsListSetGone(isGone)
        }
    }

    inner class NotifyCountOfDrawsItemsChangedCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifyCountOfDrawsItemsChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyCountOfDrawsItemsChanged()
        }
    }

    inner class ShowRateIncreasingListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<MaximaLotteryCombinationView>("showRateIncreasingList", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showRateIncreasingList(items)
        }
    }

    inner class RateIncreasingListSetGoneCommand(val isGone: Boolean) :
        ViewCommand<MaximaLotteryCombinationView>("rateIncreasingListSetGone", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.rateIncreasingListSetGone(isGone)
        }
    }

    inner class NotifyRateIncreasingItemsChangedCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifyRateIncreasingItemsChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyRateIncreasingItemsChanged()
        }
    }

    inner class ShowCountOfNumbersListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<MaximaLotteryCombinationView>("showCountOfNumbersList", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showCountOfNumbersList(items)
        }
    }

    inner class CountOfNumbersListSetGoneCommand(val isGone: Boolean) :
        ViewCommand<MaximaLotteryCombinationView>("countOfNumbersListSetGone", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.countOfNumbersListSetGone(isGone)
        }
    }

    inner class NotifyCountOfNumbersItemsChangedCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifyCountOfNumbersItemsChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyCountOfNumbersItemsChanged()
        }
    }

    inner class ShowSystemGameListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<MaximaLotteryCombinationView>("showSystemGameList", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showSystemGameList(items)
        }
    }

    inner class SystemGameListSetGoneCommand(val isGone: Boolean) :
        ViewCommand<MaximaLotteryCombinationView>("systemGameListSetGone", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.systemGameListSetGone(isGone)
        }
    }

    inner class NotifySystemGameItemsChangedCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifySystemGameItemsChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifySystemGameItemsChanged()
        }
    }

    inner class ShowBonusBallListCommand(val items: List<LotteryOptionOfCombinationListItem>) :
        ViewCommand<MaximaLotteryCombinationView>("showBonusBallList", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showBonusBallList(items)
        }
    }

    inner class BonusBallListSetGoneCommand(val isGone: Boolean) :
        ViewCommand<MaximaLotteryCombinationView>("bonusBallListSetGone", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.bonusBallListSetGone(isGone)
        }
    }

    inner class NotifyBonusBallItemsChangedCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifyBonusBallItemsChanged", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyBonusBallItemsChanged()
        }
    }

    inner class CallRemoveCombinationCallbackCommand(val position: Int) :
        ViewCommand<MaximaLotteryCombinationView>("callRemoveCombinationCallback", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.callRemoveCombinationCallback(position)
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command share the tag showToast. The 1 suffix only tells the
     * overloads apart, and OneExecutionStateStrategy does not match commands by tag.
     */
    inner class ShowToastCommand(val message: String) :
        ViewCommand<MaximaLotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<MaximaLotteryCombinationView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * BackCommand has no fields, so every back() call is a separate queue entry.
     */
    inner class BackCommand : ViewCommand<MaximaLotteryCombinationView>("back", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<MaximaLotteryCombinationView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<MaximaLotteryCombinationView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) :
        ViewCommand<MaximaLotteryCombinationView>("showAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val message: String, val buttonText: String?, val iconRes: Int?) :
        ViewCommand<MaximaLotteryCombinationView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * The fields are declared in the same order as the Int overload of showTitleAlertDialog, and
     * apply passes them in that order.
     */
    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int?, val iconRes: Int?) :
        ViewCommand<MaximaLotteryCombinationView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * The message resource comes first here, matching the interface's resource overload of
     * showAlertDialog rather than the title dialogs.
     */
    inner class ShowAlertDialog1Command(val messageRes: Int, val titleRes: Int?, val iconRes: Int?, val buttonTextRes: Int?) :
        ViewCommand<MaximaLotteryCombinationView>("showAlertDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
    }

    /**
     * Holding the lambda keeps everything it captures reachable until the command leaves the
     * queue.
     */
    inner class LogEventCommand(val eventName: String, val params: ParametersBuilder.() -> Unit) :
        ViewCommand<MaximaLotteryCombinationView>("logEvent", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.logEvent(eventName, params)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<MaximaLotteryCombinationView>("logTicketPrice", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<MaximaLotteryCombinationView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy appends the command in beforeApply and leaves it queued after delivery. As
     * a result, every view that attaches later receives initTexts again, and after two calls a
     * newly attached view receives it twice.
     */
    inner class InitTextsCommand : ViewCommand<MaximaLotteryCombinationView>("initTexts", AddToEndStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<MaximaLotteryCombinationView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand : ViewCommand<MaximaLotteryCombinationView>("openHome", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other commands without fields, this one is queued if no view is attached and is
     * removed after its first delivery.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<MaximaLotteryCombinationView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: MaximaLotteryCombinationView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
