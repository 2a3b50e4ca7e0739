/*
 * Implements the view a Moxy presenter calls for the personal-data screen. Each
 * SetPersonalDataView call is wrapped in a ViewCommand, handed to the command queue, forwarded to
 * every attached view, and then reported back to the queue. The strategy class each command names
 * decides what the queue keeps, so a call made while no view is attached is not lost but waits
 * until one attaches. Nearly every command uses OneExecutionStateStrategy and runs once per
 * queueing; InitTextsCommand uses AddToEndStrategy and stays queued.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, which holds the attached views and the command queue, and also implements
 * SetPersonalDataView, so a presenter can call view methods on it whether or not a screen exists;
 * every override follows the sequence shown in setName.
 */
class `SetPersonalDataView$$State` : MvpViewState<SetPersonalDataView>(), SetPersonalDataView {
    /**
     * Worked case: setName("Ivan") with no view attached queues one SetNameCommand and returns.
     * When a view attaches, MvpViewState replays that command through apply, and
     * OneExecutionStateStrategy then drops it, so a later reattach does not set the name again.
     */
    override fun setName(name: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetNameCommand(name)
        // Queueing comes before the view check, so the command is kept even when nothing is
        // attached; OneExecutionStateStrategy appends it to the end of the queue.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and the command stays queued; afterApply is
        // skipped because nothing has been delivered yet.
        if (hasNotView()) return

        // Every attached view receives the call directly, not through the command's apply; with
        // two views attached, both get setName(name) in turn.
        for (view in views) {
            view.setName(name)
        }

        // Tells the strategy that the command has been delivered; for OneExecutionStateStrategy
        // this removes it from the queue, so a later attach does not replay it.
        viewCommands.afterApply(command)
    }

    override fun setSurname(surname: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetSurnameCommand(surname)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSurname(surname)
        }

        viewCommands.afterApply(command)
    }

    override fun setPatronymic(patronymic: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetPatronymicCommand(patronymic)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPatronymic(patronymic)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls while detached are not merged: setPhone("a") then setPhone("b") leaves two
     * commands queued, and an attaching view receives both in order, ending with "b".
     */
    override fun setPhone(phone: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPhone(phone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The date is passed through as the given String; nothing here parses or formats it.
     */
    override fun setBirthDate(birthDate: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetBirthDateCommand(birthDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBirthDate(birthDate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments are carried, so the queued OpenDataPickerCommand only records that the picker
     * must open once a view is present.
     */
    override fun openDataPicker() {
        val command: ViewCommand<SetPersonalDataView>
        command = OpenDataPickerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openDataPicker()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress visibility is queued like any other one-shot call: if setProgressVisibility(true)
     * and then setProgressVisibility(false) arrive while detached, the attaching view sees both,
     * in that order.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun notifyUserDataChanged() {
        val command: ViewCommand<SetPersonalDataView>
        command = NotifyUserDataChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyUserDataChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Boolean is captured at call time; a view that attaches later receives this value,
     * followed by any newer calls that were also queued.
     */
    override fun setUseLastCard(useLastCard: Boolean) {
        val command: ViewCommand<SetPersonalDataView>
        command = SetUseLastCardCommand(useLastCard)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUseLastCard(useLastCard)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes a resource id instead of text and is wrapped in the separate ShowToast1Command, so
     * replay calls the matching Int overload.
     */
    override fun showToast(messageRes: Int) {
        val command: ViewCommand<SetPersonalDataView>
        command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun back() {
        val command: ViewCommand<SetPersonalDataView>
        command = BackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.back()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The balance stays a String throughout; no parsing happens at this layer.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command: ViewCommand<SetPersonalDataView>
        command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Nullable arguments are stored in the command exactly as given, so null values reach the view
     * unchanged, both now and on replay.
     */
    override fun showAlertDialog(title: String, message: String?, buttonTextRes: Int?, buttonText: String?) {
        val command: ViewCommand<SetPersonalDataView>
        command = ShowAlertDialogCommand(title, message, buttonTextRes, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(title, message, buttonTextRes, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text-based overload of showTitleAlertDialog; iconRes may be null and is forwarded as is.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconRes: Int?) {
        val command: ViewCommand<SetPersonalDataView>
        command = ShowTitleAlertDialogCommand(title, message, buttonText, iconRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, positiveRes: Int?, negativeRes: Int?) {
        val command: ViewCommand<SetPersonalDataView>
        command = ShowTitleAlertDialog1Command(titleRes, messageRes, positiveRes, negativeRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTitleAlertDialog(titleRes, messageRes, positiveRes, negativeRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(messageRes: Int, positiveRes: Int?, negativeRes: Int?, neutralRes: Int?) {
        val command: ViewCommand<SetPersonalDataView>
        command = ShowAlertDialog1Command(messageRes, positiveRes, negativeRes, neutralRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(messageRes, positiveRes, negativeRes, neutralRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The lambda block is kept inside LogEventCommand until it is delivered, so while no view is
     * attached it stays reachable through the queue, together with whatever it captures.
     */
    override fun logEvent(eventName: String, block: Function1<ParametersBuilder, Unit>) {
        val command: ViewCommand<SetPersonalDataView>
        command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logEvent(eventName, block)
        }

        viewCommands.afterApply(command)
    }

    override fun logTicketPrice(price: Int) {
        val command: ViewCommand<SetPersonalDataView>
        command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The count is forwarded as is; two queued calls with 1 each reach an attaching view as two
     * separate increments, not one call with 2.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command: ViewCommand<SetPersonalDataView>
        command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other calls, this one's command uses AddToEndStrategy, whose afterApply keeps it
     * queued, so initTexts replays on every later attach of a view.
     */
    override fun initTexts() {
        val command: ViewCommand<SetPersonalDataView>
        command = InitTextsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTexts()
        }

        viewCommands.afterApply(command)
    }

    override fun openSessionHasEndedDialog() {
        val command: ViewCommand<SetPersonalDataView>
        command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls like this are one-shot: they are delivered to the currently attached views,
     * or held until the first attach, and then discarded.
     */
    override fun openHome() {
        val command: ViewCommand<SetPersonalDataView>
        command = OpenHomeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHome()
        }

        viewCommands.afterApply(command)
    }

    override fun notifyMainActivityAboutAuth() {
        val command: ViewCommand<SetPersonalDataView>
        command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures one call's arguments and a tag naming the method; apply
     * reproduces that call on the given view when the queue replays it.
     */
    inner class SetNameCommand(
        val name: String
    ) : ViewCommand<SetPersonalDataView>(
        "setName",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setName(name)
        }
    }

    inner class SetSurnameCommand(
        val surname: String
    ) : ViewCommand<SetPersonalDataView>(
        "setSurname",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setSurname(surname)
        }
    }

    inner class SetPatronymicCommand(
        val patronymic: String
    ) : ViewCommand<SetPersonalDataView>(
        "setPatronymic",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setPatronymic(patronymic)
        }
    }

    inner class SetPhoneCommand(
        val phone: String
    ) : ViewCommand<SetPersonalDataView>(
        "setPhone",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setPhone(phone)
        }
    }

    inner class SetBirthDateCommand(
        val birthDate: String
    ) : ViewCommand<SetPersonalDataView>(
        "setBirthDate",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setBirthDate(birthDate)
        }
    }

    /**
     * Commands for argument-free calls carry no fields, so each call still produces a separate
     * queue entry.
     */
    inner class OpenDataPickerCommand : ViewCommand<SetPersonalDataView>(
        "openDataPicker",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.openDataPicker()
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<SetPersonalDataView>(
        "setProgressVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class NotifyUserDataChangedCommand : ViewCommand<SetPersonalDataView>(
        "notifyUserDataChanged",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.notifyUserDataChanged()
        }
    }

    inner class SetUseLastCardCommand(
        val useLastCard: Boolean
    ) : ViewCommand<SetPersonalDataView>(
        "setUseLastCard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.setUseLastCard(useLastCard)
        }
    }

    /**
     * Shares the tag "showToast" with ShowToast1Command. The strategies in this class add and
     * remove commands by instance, not by tag, so the two overloads never displace each other.
     */
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<SetPersonalDataView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<SetPersonalDataView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class BackCommand : ViewCommand<SetPersonalDataView>(
        "back",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ) : ViewCommand<SetPersonalDataView>(
        "saveBalanceToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ) : ViewCommand<SetPersonalDataView>(
        "saveCardMaskToViewModel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val buttonTextRes: Int?,
        val buttonText: String?
    ) : ViewCommand<SetPersonalDataView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.showAlertDialog(title, message, buttonTextRes, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconRes: Int?
    ) : ViewCommand<SetPersonalDataView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconRes)
        }
    }

    /**
     * Same tag reuse as the toast pair: "showTitleAlertDialog" covers both overloads, and the
     * distinct class decides which overload apply calls.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleRes: Int,
        val messageRes: Int,
        val positiveRes: Int?,
        val negativeRes: Int?
    ) : ViewCommand<SetPersonalDataView>(
        "showTitleAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.showTitleAlertDialog(titleRes, messageRes, positiveRes, negativeRes)
        }
    }

    inner class ShowAlertDialog1Command(
        val messageRes: Int,
        val positiveRes: Int?,
        val negativeRes: Int?,
        val neutralRes: Int?
    ) : ViewCommand<SetPersonalDataView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.showAlertDialog(messageRes, positiveRes, negativeRes, neutralRes)
        }
    }

    /**
     * Holds eventName and the ParametersBuilder lambda; apply passes the same lambda instance to
     * the view.
     */
    inner class LogEventCommand(
        val eventName: String,
        val block: Function1<ParametersBuilder, Unit>
    ) : ViewCommand<SetPersonalDataView>(
        "logEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.logEvent(eventName, block)
        }
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ) : ViewCommand<SetPersonalDataView>(
        "logTicketPrice",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int
    ) : ViewCommand<SetPersonalDataView>(
        "incrementCartItemsCount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * AddToEndStrategy's afterApply does nothing, so this command is never removed. Each attach
     * replays initTexts, and each further call adds an entry: three calls mean three replays on
     * every attach.
     */
    inner class InitTextsCommand : ViewCommand<SetPersonalDataView>(
        "initTexts",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<SetPersonalDataView>(
        "openSessionHasEndedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand : ViewCommand<SetPersonalDataView>(
        "openHome",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.openHome()
        }
    }

    /**
     * Like the other one-shot commands, this one is removed from the queue after its first
     * delivery.
     */
    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<SetPersonalDataView>(
        "notifyMainActivityAboutAuth",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SetPersonalDataView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
