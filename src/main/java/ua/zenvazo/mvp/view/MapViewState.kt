/*
 * Forwards each MapView call to the views attached to a presenter while recording it as a
 * ViewCommand in Moxy's command queue, so a view that attaches later still receives it. Each
 * override keeps the same order: build the command, pass it to viewCommands.beforeApply, stop if
 * no view is attached, call every attached view, then pass it to viewCommands.afterApply. The
 * inner command classes keep the call's arguments so the queue can replay the call through apply.
 * Their strategy class decides how long they stay queued: InitTextsCommand uses AddToEndStrategy
 * and every other command here uses OneExecutionStateStrategy.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse

// Moxy locates the view state by this name
class `MapView$$State` : MvpViewState<MapView>(), MapView {
    /**
     * With AddToEndStrategy this command is appended in beforeApply and left in the queue, so each
     * view that attaches later gets initTexts replayed again.
     */
    override fun initTexts() {
        val command: ViewCommand<MapView> = InitTextsCommand()
        // The command must reach the queue before the view check, otherwise a call made while no
        // view is attached would be lost instead of waiting for a view.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-execution command stays queued until a
        // view attaches and the queue replays it.
        if (hasNotView()) {
            return
        }
        // Several views can be attached to one state at once, and each of them gets the call with
        // the same arguments.
        for (view: MapView in views) {
            view.initTexts()
        }
        // Runs once, after all attached views were called; for OneExecutionStateStrategy this
        // takes the command back out of the queue so a view that attaches later does not see it
        // again.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the same list object rather than a copy, so items added to
     * or removed from salesPoints before a queued replay show up when the markers are drawn.
     */
    override fun addMarkers(salesPoints: ArrayList<SalesPointsResponse>) {
        val command: ViewCommand<MapView> = AddMarkersCommand(salesPoints)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.addMarkers(salesPoints)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command: ViewCommand<MapView> = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload of showToast taking a resource id; its command class gets a "1" suffix to tell it
     * apart, but both share the tag "showToast".
     */
    override fun showToast(messageRes: Int) {
        val command: ViewCommand<MapView> = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun back() {
        val command: ViewCommand<MapView> = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.back()
        }
        viewCommands.afterApply(command)
    }

    override fun saveBalanceToViewModel(balance: String) {
        val command: ViewCommand<MapView> = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.saveBalanceToViewModel(balance)
        }
        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command: ViewCommand<MapView> = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.saveCardMaskToViewModel(cardMask)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string and resource forms of showAlertDialog and showTitleAlertDialog put buttonRes and
     * the button text in different positions, so arguments must be passed on in exactly the
     * declared order.
     */
    override fun showAlertDialog(title: String, message: String?, buttonRes: Int?, buttonText: String?) {
        val command: ViewCommand<MapView> = ShowAlertDialogCommand(
                                  title,  message,  buttonRes,  buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.showAlertDialog(title, message, buttonRes, buttonText)
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, buttonRes: Int?) {
        val command: ViewCommand<MapView> = ShowTitleAlertDialogCommand(
                                  title,  message,  buttonText,  buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.showTitleAlertDialog(title, message, buttonText, buttonRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, buttonTextRes: Int?, buttonRes: Int?) {
        val command: ViewCommand<MapView> = ShowTitleAlertDialog1Command(
                                  titleRes,  messageRes,  buttonTextRes,  buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, buttonRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(titleRes: Int, messageRes: Int?, buttonTextRes: Int?, buttonRes: Int?) {
        val command: ViewCommand<MapView> = ShowAlertDialog1Command(
                                  titleRes,  messageRes,  buttonTextRes,  buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.showAlertDialog(titleRes, messageRes, buttonTextRes, buttonRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The block is stored uncalled, so on a delayed replay it runs only then, against whatever
     * state it captured at that time.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command: ViewCommand<MapView> = LogEventCommand(name, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.logEvent(name, block)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like every one-execution call here, the price is delivered once, either at once or to the
     * first view attach after it was queued.
     */
    override fun logTicketPrice(price: Int) {
        val command: ViewCommand<MapView> = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.logTicketPrice(price)
        }
        viewCommands.afterApply(command)
    }

    override fun incrementCartItemsCount(count: Int) {
        val command: ViewCommand<MapView> = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.incrementCartItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation-style calls such as this one and openHome are one-execution, so a view that is
     * recreated after receiving them is not sent them a second time.
     */
    override fun openSessionHasEndedDialog() {
        val command: ViewCommand<MapView> = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.openSessionHasEndedDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun openHome() {
        val command: ViewCommand<MapView> = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.openHome()
        }
        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command: ViewCommand<MapView> = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: MapView in views) {
            view.notifyMainActivityAboutAuth()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; apply just repeats the call on whichever view the queue hands it.
     */
    inner class InitTextsCommand internal constructor() : ViewCommand<MapView>(
            "initTexts", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.initTexts()
        }
    }

    /**
     * The command name and strategy class passed to ViewCommand are what the queue uses to decide
     * when this command is added and removed.
     */
    inner class AddMarkersCommand internal constructor(
        salesPoints: ArrayList<SalesPointsResponse>) : ViewCommand<MapView>(
            "addMarkers", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Assigned once in init from the constructor argument and read only by apply, so the
         * replayed call sees the same reference that was passed in.
         */
        val salesPoints: ArrayList<SalesPointsResponse>

        override fun apply(mvpView: MapView) {
            mvpView.addMarkers(salesPoints)
        }

        init {
            this.salesPoints = salesPoints
        }
    }

    /**
     * Wraps the text form of showToast; the replay calls the String overload because message is
     * typed String.
     */
    inner class ShowToastCommand internal constructor(message: String) : ViewCommand<MapView>(
            "showToast", OneExecutionStateStrategy::class.java
    ) {
        val message: String

        override fun apply(mvpView: MapView) {
            mvpView.showToast(message)
        }

        init {
            this.message = message
        }
    }

    /**
     * Stores an Int, so apply resolves to the resource-id overload of showToast.
     */
    inner class ShowToast1Command internal constructor(messageRes: Int) : ViewCommand<MapView>(
            "showToast", OneExecutionStateStrategy::class.java
    ) {
        val messageRes: Int

        override fun apply(mvpView: MapView) {
            mvpView.showToast(messageRes)
        }

        init {
            this.messageRes = messageRes
        }
    }

    /**
     * Without arguments, each instance is a separate queue entry; two back calls made with no view
     * attached are both replayed.
     */
    inner class BackCommand internal constructor() : ViewCommand<MapView>(
            "back", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.back()
        }
    }

    /**
     * The balance string is stored as given and handed unchanged to the view on replay.
     */
    inner class SaveBalanceToViewModelCommand internal constructor(
        balance: String) : ViewCommand<MapView>(
            "saveBalanceToViewModel", OneExecutionStateStrategy::class.java
    ) {
        val balance: String

        override fun apply(mvpView: MapView) {
            mvpView.saveBalanceToViewModel(balance)
        }

        init {
            this.balance = balance
        }
    }

    inner class SaveCardMaskToViewModelCommand internal constructor(
        cardMask: String) : ViewCommand<MapView>(
            "saveCardMaskToViewModel", OneExecutionStateStrategy::class.java
    ) {
        val cardMask: String

        override fun apply(mvpView: MapView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }

        init {
            this.cardMask = cardMask
        }
    }

    /**
     * message and buttonText are nullable and kept as null when passed as null, so the view
     * receives exactly what the presenter passed.
     */
    inner class ShowAlertDialogCommand internal constructor(
            title: String, message: String?, buttonRes: Int?, buttonText: String?) : ViewCommand<MapView>(
            "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        val title: String
        val message: String?
        val buttonRes: Int?
        val buttonText: String?

        override fun apply(mvpView: MapView) {
            mvpView.showAlertDialog(title, message, buttonRes, buttonText)
        }

        init {
            this.title = title
            this.message = message
            this.buttonRes = buttonRes
            this.buttonText = buttonText
        }
    }

    /**
     * Here message is non-null while buttonText and buttonRes are optional, matching the String
     * form of showTitleAlertDialog.
     */
    inner class ShowTitleAlertDialogCommand internal constructor(
            title: String, message: String, buttonText: String?, buttonRes: Int?
    ) : ViewCommand<MapView>(
            "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        val title: String
        val message: String
        val buttonText: String?
        val buttonRes: Int?

        override fun apply(mvpView: MapView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, buttonRes)
        }

        init {
            this.title = title
            this.message = message
            this.buttonText = buttonText
            this.buttonRes = buttonRes
        }
    }

    /**
     * All four values are resource ids, so apply picks the Int overload of showTitleAlertDialog.
     */
    inner class ShowTitleAlertDialog1Command internal constructor(
            titleRes: Int, messageRes: Int, buttonTextRes: Int?, buttonRes: Int?) : ViewCommand<MapView>(
            "showTitleAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        val titleRes: Int
        val messageRes: Int
        val buttonTextRes: Int?
        val buttonRes: Int?

        override fun apply(mvpView: MapView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, buttonTextRes, buttonRes)
        }

        init {
            this.titleRes = titleRes
            this.messageRes = messageRes
            this.buttonTextRes = buttonTextRes
            this.buttonRes = buttonRes
        }
    }

    /**
     * Same tag as ShowAlertDialogCommand; the Int title is what selects the resource-id overload
     * on replay.
     */
    inner class ShowAlertDialog1Command internal constructor(
            titleRes: Int, messageRes: Int?, buttonTextRes: Int?, buttonRes: Int?) : ViewCommand<MapView>(
            "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        val titleRes: Int
        val messageRes: Int?
        val buttonTextRes: Int?
        val buttonRes: Int?

        override fun apply(mvpView: MapView) {
            mvpView.showAlertDialog(titleRes, messageRes, buttonTextRes, buttonRes)
        }

        init {
            this.titleRes = titleRes
            this.messageRes = messageRes
            this.buttonTextRes = buttonTextRes
            this.buttonRes = buttonRes
        }
    }

    /**
     * Holds the event name together with the parameter block, so a logged event waits in the queue
     * like any other command when no view is attached.
     */
    inner class LogEventCommand internal constructor(
        name: String,
        block: (ParametersBuilder) -> Unit
    ) : ViewCommand<MapView>(
            "logEvent", OneExecutionStateStrategy::class.java
    ) {
        val name: String
        /**
         * Kept as a function value; apply passes it on without calling it, leaving the view to
         * invoke it.
         */
        val block: (ParametersBuilder) -> Unit

        override fun apply(mvpView: MapView) {
            mvpView.logEvent(name, block)
        }

        init {
            this.name = name
            this.block = block
        }
    }

    inner class LogTicketPriceCommand internal constructor(price: Int) : ViewCommand<MapView>(
            "logTicketPrice", OneExecutionStateStrategy::class.java
    ) {
        val price: Int

        override fun apply(mvpView: MapView) {
            mvpView.logTicketPrice(price)
        }

        init {
            this.price = price
        }
    }

    /**
     * count is passed through as given; whether it is added to or replaces the view's value
     * depends on the view's implementation.
     */
    inner class IncrementCartItemsCountCommand internal constructor(
        count: Int
    ) : ViewCommand<MapView>(
            "incrementCartItemsCount", OneExecutionStateStrategy::class.java
    ) {
        val count: Int

        override fun apply(mvpView: MapView) {
            mvpView.incrementCartItemsCount(count)
        }

        init {
            this.count = count
        }
    }

    /**
     * Queued once and removed after delivery, so the dialog is not opened again when a view
     * reattaches.
     */
    inner class OpenSessionHasEndedDialogCommand internal constructor() : ViewCommand<MapView>(
            "openSessionHasEndedDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand internal constructor() : ViewCommand<MapView>(
            "openHome", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other argument-free commands, apply just repeats the call on the view it is handed.
     */
    inner class NotifyMainActivityAboutAuthCommand internal constructor() : ViewCommand<MapView>(
            "notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
