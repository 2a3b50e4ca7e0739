/*
 * Implements HomeView as a Moxy view state that sits between the presenter and the attached views,
 * and records each call so that views attaching later can catch up. Each method wraps its
 * arguments in an inner ViewCommand subclass and hands it to viewCommands.beforeApply so the
 * strategy can queue it. It returns early when no view is attached; otherwise it calls the same
 * method directly on every view in views, then calls afterApply so the strategy can drop the
 * command if needed. The viewCommands queue is the state all methods share, and the strategy class
 * given to each command decides what stays in it.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import kotlin.Unit
import kotlin.jvm.functions.Function1

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.HomeSection
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BannerResponse
import ua.zenvazo.mvp.model.entity.api.response.home.JackpotResponse
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo

/**
 * MvpViewState supplies views, viewCommands and hasNotView, and it replays the queue through each
 * command's apply when a view attaches. This class therefore only describes, per call, what to
 * store and how to forward it.
 */
class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {
    /**
     * Holds the banner list by reference for replay. The apply method runs only when the queue is
     * replayed to an attaching view, while live calls below go straight to the views.
     */
    inner class AddBannerCommand(
        val banners: List<BannerResponse>,
    ) : ViewCommand<HomeView>("addBanner", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addBanner(banners)
        }
    }

    /**
     * beforeApply runs before the view check so the call is recorded even when nothing is
     * attached. With AddToEndStrategy the command is never removed, so every addBanner call made
     * so far reaches the next view that attaches.
     */
    override fun addBanner(banners: List<BannerResponse>) {
        val command = AddBannerCommand(banners)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // The loop calls the view method directly instead of command.apply, but both paths end in
        // the same HomeView method with the same arguments.
        views.forEach { view ->
            view.addBanner(banners)
        }
        // For AddToEndStrategy afterApply leaves the queue unchanged, while for
        // OneExecutionStateStrategy it removes the command so it is not delivered a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Each lottery's jackpot text has its own command class, so the queue keeps the five jackpot
     * kinds apart and replays them in the order they were called.
     */
    inner class AddSuperlotoJackpotViewCommand(
        val jackpot: String,
    ) : ViewCommand<HomeView>("addSuperlotoJackpotView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addSuperlotoJackpotView(jackpot)
        }
    }

    /**
     * Example: one call while detached and another call after a view attaches leave two commands
     * queued. A view that attaches later receives both, in call order.
     */
    override fun addSuperlotoJackpotView(jackpot: String) {
        val command = AddSuperlotoJackpotViewCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addSuperlotoJackpotView(jackpot)
        }
        viewCommands.afterApply(command)
    }

    inner class AddKenoJackpotViewCommand(
        val jackpot: String,
    ) : ViewCommand<HomeView>("addKenoJackpotView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addKenoJackpotView(jackpot)
        }
    }

    /**
     * Like the other jackpot setters, a call here never replaces an earlier keno value in the
     * queue; it adds one more entry.
     */
    override fun addKenoJackpotView(jackpot: String) {
        val command = AddKenoJackpotViewCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addKenoJackpotView(jackpot)
        }
        viewCommands.afterApply(command)
    }

    inner class AddMaximaJackpotViewCommand(
        val jackpot: String,
    ) : ViewCommand<HomeView>("addMaximaJackpotView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addMaximaJackpotView(jackpot)
        }
    }

    /**
     * The jackpot string is neither parsed nor formatted here, so the queued command and the live
     * call carry exactly the text the presenter passed.
     */
    override fun addMaximaJackpotView(jackpot: String) {
        val command = AddMaximaJackpotViewCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addMaximaJackpotView(jackpot)
        }
        viewCommands.afterApply(command)
    }

    inner class AddLoto3JackpotViewCommand(
        val jackpot: String,
    ) : ViewCommand<HomeView>("addLoto3JackpotView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addLoto3JackpotView(jackpot)
        }
    }

    /**
     * Empty strings are stored and forwarded the same as any other value, because no check is made
     * on the argument.
     */
    override fun addLoto3JackpotView(jackpot: String) {
        val command = AddLoto3JackpotViewCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addLoto3JackpotView(jackpot)
        }
        viewCommands.afterApply(command)
    }

    inner class Add6x36JackpotViewCommand(
        val jackpot: String,
    ) : ViewCommand<HomeView>("add6x36JackpotView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.add6x36JackpotView(jackpot)
        }
    }

    /**
     * Uses the same AddToEndStrategy as the other four jackpot methods, so all five stay in the
     * queue for the lifetime of this state.
     */
    override fun add6x36JackpotView(jackpot: String) {
        val command = Add6x36JackpotViewCommand(jackpot)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.add6x36JackpotView(jackpot)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so every instance is alike, yet each call still adds a separate entry
     * under AddToEndStrategy.
     */
    inner class AddQuickBetCommand :
        ViewCommand<HomeView>("addQuickBet", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addQuickBet()
        }
    }

    /**
     * Repeated calls leave repeated entries, so a view that attaches after three calls runs
     * addQuickBet three times.
     */
    override fun addQuickBet() {
        val command = AddQuickBetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addQuickBet()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The count is stored as given, so a later replay reproduces exactly the value the presenter
     * set at that point.
     */
    inner class SetSuperlotoQuickBetTicketCountCommand(
        val count: Int,
    ) : ViewCommand<HomeView>(
        "setSuperlotoQuickBetTicketCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.setSuperlotoQuickBetTicketCount(count)
        }
    }

    /**
     * No range check happens here, so zero or negative counts reach the view unchanged.
     */
    override fun setSuperlotoQuickBetTicketCount(count: Int) {
        val command = SetSuperlotoQuickBetTicketCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setSuperlotoQuickBetTicketCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class SetKenoQuickBetTicketCountCommand(
        val count: Int,
    ) : ViewCommand<HomeView>(
        "setKenoQuickBetTicketCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.setKenoQuickBetTicketCount(count)
        }
    }

    /**
     * Replay keeps call order across commands. A count set before addQuickBet is therefore also
     * replayed before it, and a view must cope with that order.
     */
    override fun setKenoQuickBetTicketCount(count: Int) {
        val command = SetKenoQuickBetTicketCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setKenoQuickBetTicketCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMaximaQuickBetTicketCountCommand(
        val count: Int,
    ) : ViewCommand<HomeView>(
        "setMaximaQuickBetTicketCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.setMaximaQuickBetTicketCount(count)
        }
    }

    /**
     * Each of the four ticket count setters queues separately, so changing the maxima count never
     * removes the superloto, keno or 6x36 entries.
     */
    override fun setMaximaQuickBetTicketCount(count: Int) {
        val command = SetMaximaQuickBetTicketCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setMaximaQuickBetTicketCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLoto6x36QuickBetTicketCountCommand(
        val count: Int,
    ) : ViewCommand<HomeView>(
        "setLoto6x36QuickBetTicketCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.setLoto6x36QuickBetTicketCount(count)
        }
    }

    /**
     * The method name uses Loto6x36 while the jackpot method uses add6x36, and the tag string must
     * match the HomeView method that apply calls.
     */
    override fun setLoto6x36QuickBetTicketCount(count: Int) {
        val command = SetLoto6x36QuickBetTicketCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setLoto6x36QuickBetTicketCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class SetQuickBetPriceCommand(
        val price: String,
    ) : ViewCommand<HomeView>(
        "setQuickBetPrice",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.setQuickBetPrice(price)
        }
    }

    /**
     * The price travels as a String. Each call is queued, so a reattaching view applies every
     * price ever set, ending with the latest one.
     */
    override fun setQuickBetPrice(price: String) {
        val command = SetQuickBetPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setQuickBetPrice(price)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the Float amount so a deferred delivery opens the payment choice with the same value
     * the presenter computed.
     */
    inner class OpenSelectPayMethodCommand(
        val amountToPay: Float,
    ) : ViewCommand<HomeView>(
        "openSelectPayMethod",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.openSelectPayMethod(amountToPay)
        }
    }

    /**
     * With OneExecutionStateStrategy, a call made while detached waits in the queue, is applied
     * once when a view attaches, and is then removed.
     */
    override fun openSelectPayMethod(amountToPay: Float) {
        val command = OpenSelectPayMethodCommand(amountToPay)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openSelectPayMethod(amountToPay)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the whole section list by reference for replay.
     */
    inner class ShowHomeDataCommand(
        val data: List<HomeSection>,
    ) : ViewCommand<HomeView>("showHomeData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showHomeData(data)
        }
    }

    /**
     * Example: two home data refreshes while attached mean a reattaching view runs showHomeData
     * twice, first with the older list and then with the newer one.
     */
    override fun showHomeData(data: List<HomeSection>) {
        val command = ShowHomeDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showHomeData(data)
        }
        viewCommands.afterApply(command)
    }

    inner class AddCheckTicketCommand :
        ViewCommand<HomeView>("addCheckTicket", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addCheckTicket()
        }
    }

    /**
     * Adds an argument-free entry to the queue on every call, just as addQuickBet does.
     */
    override fun addCheckTicket() {
        val command = AddCheckTicketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addCheckTicket()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command carries no data, so the dialog content must come from the view itself.
     */
    inner class ShowLoseTicketDialogCommand :
        ViewCommand<HomeView>("showLoseTicketDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showLoseTicketDialog()
        }
    }

    /**
     * If two lose results arrive while detached, both commands are queued, and an attaching view
     * shows the dialog twice.
     */
    override fun showLoseTicketDialog() {
        val command = ShowLoseTicketDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showLoseTicketDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Captures all five values, so a delivery deferred until attach shows the same prize, ticket
     * number and flags that were passed.
     */
    inner class ShowWinTicketDialogCommand(
        val prize: Float,
        val ticketNumber: String,
        val isBalanceMethodEnabled: Boolean,
        val lotteryName: String,
        val isInfinityLottery: Boolean,
    ) : ViewCommand<HomeView>("showWinTicketDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showWinTicketDialog(
                prize,
                ticketNumber,
                isBalanceMethodEnabled,
                lotteryName,
                isInfinityLottery
            )
        }
    }

    /**
     * The argument order in the constructor, in apply and in the loop must stay identical, since
     * several parameters share a type and a swap would still compile.
     */
    override fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean,
    ) {
        val command = ShowWinTicketDialogCommand(
            prize,
            ticketNumber,
            isBalanceMethodEnabled,
            lotteryName,
            isInfinityLottery
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showWinTicketDialog(
                prize,
                ticketNumber,
                isBalanceMethodEnabled,
                lotteryName,
                isInfinityLottery
            )
        }
        viewCommands.afterApply(command)
    }

    inner class AddSupportFooterCommand(
        val isResponsibleGameEnabled: Boolean,
    ) : ViewCommand<HomeView>("addSupportFooter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.addSupportFooter(isResponsibleGameEnabled)
        }
    }

    /**
     * The flag is queued with each footer command, so a reattaching view rebuilds the footer once
     * per call with the flag from that call.
     */
    override fun addSupportFooter(isResponsibleGameEnabled: Boolean) {
        val command = AddSupportFooterCommand(isResponsibleGameEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.addSupportFooter(isResponsibleGameEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class StartCallIntentCommand(
        val phone: String,
    ) : ViewCommand<HomeView>("startCallIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.startCallIntent(phone)
        }
    }

    /**
     * The phone string is forwarded unchanged. Queued while detached, the intent starts once a
     * view attaches.
     */
    override fun startCallIntent(phone: String) {
        val command = StartCallIntentCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.startCallIntent(phone)
        }
        viewCommands.afterApply(command)
    }

    inner class StartEmailIntentCommand(
        val email: String,
    ) : ViewCommand<HomeView>("startEmailIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.startEmailIntent(email)
        }
    }

    /**
     * The email string is forwarded unchanged and delivered at most once after it reaches a view.
     */
    override fun startEmailIntent(email: String) {
        val command = StartEmailIntentCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.startEmailIntent(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes earlier commands of the same class in beforeApply. Example:
     * calls with true and then false leave a single queued command holding false.
     */
    inner class SetProgressBarVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<HomeView>("setProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * AddToEndSingle keeps only the latest call, which is replayed to every view that attaches.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setProgressBarVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showHomeData, this command leaves the queue after delivery, so reattaching views do
     * not save the same data again.
     */
    inner class SaveHomeDataToViewModelCommand(
        val data: List<HomeSection>,
    ) : ViewCommand<HomeView>("saveHomeDataToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveHomeDataToViewModel(data)
        }
    }

    /**
     * A call while detached is held, then saved into the attaching view once.
     */
    override fun saveHomeDataToViewModel(data: List<HomeSection>) {
        val command = SaveHomeDataToViewModelCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveHomeDataToViewModel(data)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveBannerListToViewModelCommand(
        val data: List<BannerResponse>,
    ) : ViewCommand<HomeView>("saveBannerListToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveBannerListToViewModel(data)
        }
    }

    /**
     * Pairs with addBanner: that call rebuilds the banner row on every attach, while this one
     * stores the list only once.
     */
    override fun saveBannerListToViewModel(data: List<BannerResponse>) {
        val command = SaveBannerListToViewModelCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveBannerListToViewModel(data)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveJackpotInfoToViewModelCommand(
        val data: JackpotResponse,
    ) : ViewCommand<HomeView>(
        "saveJackpotInfoToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveJackpotInfoToViewModel(data)
        }
    }

    /**
     * The JackpotResponse object is passed by reference, and the queued command holds that same
     * object until delivery.
     */
    override fun saveJackpotInfoToViewModel(data: JackpotResponse) {
        val command = SaveJackpotInfoToViewModelCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveJackpotInfoToViewModel(data)
        }
        viewCommands.afterApply(command)
    }

    inner class ClearTicketCheckInputCommand :
        ViewCommand<HomeView>("clearTicketCheckInput", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.clearTicketCheckInput()
        }
    }

    /**
     * Queued while detached, the input is cleared on the next attach, even if the user typed into
     * a newer view meanwhile.
     */
    override fun clearTicketCheckInput() {
        val command = ClearTicketCheckInputCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.clearTicketCheckInput()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenBrowserPageCommand(
        val url: String,
    ) : ViewCommand<HomeView>("openBrowserPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openBrowserPage(url)
        }
    }

    /**
     * The URL goes through unchanged, with no format check in this class.
     */
    override fun openBrowserPage(url: String) {
        val command = OpenBrowserPageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openBrowserPage(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The class name suffix separates this Form overload from the URL one. Both use the tag
     * openBrowserPage, which OneExecutionStateStrategy does not consult.
     */
    inner class OpenBrowserPage1Command(
        val form: Form,
    ) : ViewCommand<HomeView>("openBrowserPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openBrowserPage(form)
        }
    }

    override fun openBrowserPage(form: Form) {
        val command = OpenBrowserPage1Command(form)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openBrowserPage(form)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the five lottery infos in the fixed order superloto, keno, maxima, loto3, loto6x36,
     * and apply passes them in that same order.
     */
    inner class SaveJackpotsCommand(
        val superloto: LotteryPackagesLotteryInfo,
        val keno: LotteryPackagesLotteryInfo,
        val maxima: LotteryPackagesLotteryInfo,
        val loto3: LotteryPackagesLotteryInfo,
        val loto6x36: LotteryPackagesLotteryInfo,
    ) : ViewCommand<HomeView>("saveJackpots", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveJackpots(superloto, keno, maxima, loto3, loto6x36)
        }

    }

    /**
     * All five parameters share one type, so the positional order here, in the command and in the
     * loop must stay aligned when lotteries are added.
     */
    override fun saveJackpots(
        superloto: LotteryPackagesLotteryInfo,
        keno: LotteryPackagesLotteryInfo,
        maxima: LotteryPackagesLotteryInfo,
        loto3: LotteryPackagesLotteryInfo,
        loto6x36: LotteryPackagesLotteryInfo,
    ) {
        val command = SaveJackpotsCommand(superloto, keno, maxima, loto3, loto6x36)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveJackpots(superloto, keno, maxima, loto3, loto6x36)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLotteryPackagesCommand(
        val lottery: Lottery,
    ) : ViewCommand<HomeView>(
        "openLotteryPackages",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.openLotteryPackages(lottery)
        }
    }

    /**
     * The fully qualified parameter type names the same Lottery already imported at the top.
     */
    override fun openLotteryPackages(lottery: ua.zenvazo.mvp.model.entity.screen.Lottery) {
        val command = OpenLotteryPackagesCommand(lottery)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openLotteryPackages(lottery)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveHomeAuthStateCommand(
        val isAuthorized: Boolean,
    ) : ViewCommand<HomeView>("saveHomeAuthState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveHomeAuthState(isAuthorized)
        }
    }

    /**
     * Several calls made while detached all queue and are applied in call order when a view
     * attaches, so the view sees the final value last.
     */
    override fun saveHomeAuthState(isAuthorized: Boolean) {
        val command = SaveHomeAuthStateCommand(isAuthorized)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveHomeAuthState(isAuthorized)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenNotAuthorizedDialogCommand :
        ViewCommand<HomeView>("openNotAuthorizedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openNotAuthorizedDialog()
        }
    }

    /**
     * Carries no data; each call made while detached opens the dialog once on attach.
     */
    override fun openNotAuthorizedDialog() {
        val command = OpenNotAuthorizedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openNotAuthorizedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenNewsPagerCommand(
        val psevd: String,
    ) : ViewCommand<HomeView>("openNewsPager", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openNewsPager(psevd)
        }
    }

    /**
     * The psevd string is forwarded as passed.
     */
    override fun openNewsPager(psevd: String) {
        val command = OpenNewsPagerCommand(psevd)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openNewsPager(psevd)
        }
        viewCommands.afterApply(command)
    }

    inner class RemoveUserTicketFromListCommand(
        val position: Int,
    ) : ViewCommand<HomeView>(
        "removeUserTicketFromList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.removeUserTicketFromList(position)
        }
    }

    /**
     * The Int position is forwarded with no bounds check. Removals queued while detached are
     * applied in call order on attach.
     */
    override fun removeUserTicketFromList(position: Int) {
        val command = RemoveUserTicketFromListCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.removeUserTicketFromList(position)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenResponsibleGameCommand :
        ViewCommand<HomeView>("openResponsibleGame", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openResponsibleGame()
        }
    }

    override fun openResponsibleGame() {
        val command = OpenResponsibleGameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openResponsibleGame()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenProfileCommand :
        ViewCommand<HomeView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openProfile()
        }
    }

    /**
     * Opening the profile is deferred, not dropped, when no view is attached.
     */
    override fun openProfile() {
        val command = OpenProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyBlitzPopularItemChangedCommand(
        val position: Int,
    ) : ViewCommand<HomeView>(
        "notifyBlitzPopularItemChanged",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.notifyBlitzPopularItemChanged(position)
        }
    }

    /**
     * The position is passed through untouched; the three blitz notifiers differ only in which
     * view method they reach.
     */
    override fun notifyBlitzPopularItemChanged(position: Int) {
        val command = NotifyBlitzPopularItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.notifyBlitzPopularItemChanged(position)
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyBlitzNewItemChangedCommand(
        val position: Int,
    ) : ViewCommand<HomeView>(
        "notifyBlitzNewItemChanged",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.notifyBlitzNewItemChanged(position)
        }
    }

    /**
     * Same delivery rule as the popular-item notifier: at most one delivery per call, held until a
     * view attaches.
     */
    override fun notifyBlitzNewItemChanged(position: Int) {
        val command = NotifyBlitzNewItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.notifyBlitzNewItemChanged(position)
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyBlitzDrawItemChangedCommand(
        val position: Int,
    ) : ViewCommand<HomeView>(
        "notifyBlitzDrawItemChanged",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.notifyBlitzDrawItemChanged(position)
        }
    }

    /**
     * The single-item draw notification is queued independently of the list variant below, so both
     * can be pending at once.
     */
    override fun notifyBlitzDrawItemChanged(position: Int) {
        val command = NotifyBlitzDrawItemChangedCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.notifyBlitzDrawItemChanged(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the BlitzGameResponse list by reference until the command is applied and removed.
     */
    inner class NotifyBlitzDrawItemsChangedCommand(
        val data: List<BlitzGameResponse>,
    ) : ViewCommand<HomeView>(
        "notifyBlitzDrawItemsChanged",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HomeView) {
            mvpView.notifyBlitzDrawItemsChanged(data)
        }
    }

    override fun notifyBlitzDrawItemsChanged(data: List<BlitzGameResponse>) {
        val command = NotifyBlitzDrawItemsChangedCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.notifyBlitzDrawItemsChanged(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * initType is nullable, so a null is stored and forwarded as null rather than replaced.
     */
    inner class OpenBlitzGameCommand(
        val gameId: String,
        val initType: String?,
        val isDemo: Boolean,
        val name: String,
    ) : ViewCommand<HomeView>("openBlitzGame", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openBlitzGame(gameId, initType, isDemo, name)
        }
    }

    /**
     * The four arguments are captured in the order gameId, initType, isDemo, name, and the same
     * order is used for the live call.
     */
    override fun openBlitzGame(gameId: String, initType: String?, isDemo: Boolean, name: String) {
        val command = OpenBlitzGameCommand(gameId, initType, isDemo, name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openBlitzGame(gameId, initType, isDemo, name)
        }
        viewCommands.afterApply(command)
    }

    inner class LoadTimersFromJSCommand :
        ViewCommand<HomeView>("loadTimersFromJS", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.loadTimersFromJS()
        }
    }

    /**
     * Takes no arguments; each call triggers one view call, immediately or on the next attach.
     */
    override fun loadTimersFromJS() {
        val command = LoadTimersFromJSCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.loadTimersFromJS()
        }
        viewCommands.afterApply(command)
    }

    inner class ClearSelectedPaymentTypeCommand :
        ViewCommand<HomeView>("clearSelectedPaymentType", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.clearSelectedPaymentType()
        }
    }

    /**
     * Delivered once per call, so clearing twice while detached clears twice on attach.
     */
    override fun clearSelectedPaymentType() {
        val command = ClearSelectedPaymentTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.clearSelectedPaymentType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here on the methods implement members HomeView inherits rather than declares, using the
     * same record and forward pattern.
     */
    inner class ShowToastCommand(
        val message: String,
    ) : ViewCommand<HomeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This Int resource overload shares the showToast tag with the String overload but has its own
     * command class.
     */
    inner class ShowToast1Command(
        val messageRes: Int,
    ) : ViewCommand<HomeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class BackCommand :
        ViewCommand<HomeView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.back()
        }
    }

    /**
     * A back request made while no view is attached is kept and runs as soon as a view attaches.
     */
    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.back()
        }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String,
    ) : ViewCommand<HomeView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    /**
     * The balance travels as a String and is stored once per delivery.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String,
    ) : ViewCommand<HomeView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    /**
     * The card mask string is forwarded as is and removed from the queue after it is applied.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconRes: Int?,
        val buttonText: String?,
    ) : ViewCommand<HomeView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    /**
     * message, iconRes and buttonText are nullable and are forwarded as null when absent; title is
     * required.
     */
    override fun showAlertDialog(
        title: String,
        message: String?,
        iconRes: Int?,
        buttonText: String?,
    ) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showAlertDialog(title, message, iconRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?,
    ) : ViewCommand<HomeView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * Note the parameter order: buttonText comes before iconRes here, unlike showAlertDialog, so
     * callers must not swap the last two.
     */
    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonText: String?,
        iconRes: Int?,
    ) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val buttonTextRes: Int?,
        val iconRes: Int?,
    ) : ViewCommand<HomeView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
    }

    /**
     * The resource overload keeps the same order as the String overload: title, message, button,
     * icon.
     */
    override fun showTitleAlertDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int?,
        iconRes: Int?,
    ) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, buttonTextRes, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, iconRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val titleRes: Int?,
        val iconRes: Int?,
        val buttonTextRes: Int?,
    ) : ViewCommand<HomeView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
    }

    /**
     * In this overload messageRes is required and comes first, titleRes is nullable, and iconRes
     * comes before buttonTextRes.
     */
    override fun showAlertDialog(
        messageRes: Int,
        titleRes: Int?,
        iconRes: Int?,
        buttonTextRes: Int?,
    ) {
        val command = ShowAlertDialog1Command(messageRes, titleRes, iconRes, buttonTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showAlertDialog(messageRes, titleRes, iconRes, buttonTextRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the block itself, not its result, so anything the block captures stays
     * referenced until delivery.
     */
    inner class LogEventCommand(
        val name: String,
        val block: ParametersBuilder.() -> Unit,
    ) : ViewCommand<HomeView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.logEvent(name, block)
        }
    }

    /**
     * A logEvent call made while detached is queued and reaches the view once on attach instead of
     * being lost.
     */
    override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.logEvent(name, block)
        }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(
        val price: Int,
    ) : ViewCommand<HomeView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.logTicketPrice(price)
        }
    }

    /**
     * Takes an Int price, unlike setQuickBetPrice, which takes a String.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int,
    ) : ViewCommand<HomeView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * Example: calls with 1 and then 2 while detached queue two commands, and an attaching view
     * receives increments of 1 and then 2.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Among the inherited methods, only this one uses AddToEndStrategy.
     */
    inner class InitTextsCommand :
        ViewCommand<HomeView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.initTexts()
        }
    }

    /**
     * Because the command stays queued, every view that attaches runs initTexts once for each call
     * made so far.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.initTexts()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<HomeView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    /**
     * The session-ended dialog is delivered once per call and is not reopened on a later attach.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand :
        ViewCommand<HomeView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openHome()
        }
    }

    /**
     * Delivered once; if no view is attached, it waits and then opens home on the next attach.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openHome()
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<HomeView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }

    /**
     * Carries no data and is removed from the queue after the first view applies it.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }
}
