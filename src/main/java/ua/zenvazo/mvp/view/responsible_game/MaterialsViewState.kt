/*
 * Caches and forwards the BaseView calls of the materials screen so a presenter can make them
 * whether or not a view is attached. Each override wraps its arguments in a matching inner
 * ViewCommand and passes it to the Moxy command queue through beforeApply. It then calls the same
 * method on every attached view and finishes with afterApply. OneExecutionStateStrategy commands
 * wait in the queue while no view is attached and leave it once delivered; the AddToEndStrategy
 * command for initTexts stays queued and is replayed to each view that attaches later. Overloads
 * get command classes with a numeric suffix but share one tag.
 */
package ua.zenvazo.mvp.view.responsible_game

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Кэш для интерфейса работы с экраном информационных материалов для совершения
 * ответственной игры.
 */
class `MaterialsView$$State`: MvpViewState<MaterialsView>(), MaterialsView {

    //BaseView

    override fun showToast(text: String) {
        // The command captures the text so the call can be replayed later to a view that attaches
        // after this moment.
        val command = ShowToastCommand(text)
        // The strategy must see the command before any view is touched, because for
        // OneExecutionStateStrategy this puts it into the queue, which is what keeps it when the
        // next line returns early.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and leaves the command queued; afterApply is
        // then not called, so the toast reaches the next view that attaches, exactly once.
        if (hasNotView()) return
        // Every attached view gets the call, so with two attached views the toast is shown twice,
        // once per view.
        views.forEach { it.showToast(text) }
        // For OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later does not show the same toast a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Replay unit for showToast(String): apply repeats the call with the stored text on whichever
     * view the queue hands it to.
     */
    inner class ShowToastCommand(
        val text: String
    ): ViewCommand<MaterialsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.showToast(text)
        }
    }

    /**
     * Same flow as the String overload, but the Int is passed through untouched, and this class
     * does no lookup of the resource id.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix only separates the class name from ShowToastCommand, and both classes
     * report the tag showToast.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ): ViewCommand<MaterialsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.showToast(messageRes)
        }
    }

    override fun back() {
        val command = BackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.back() }
        viewCommands.afterApply(command)
    }

    inner class BackCommand: ViewCommand<MaterialsView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.back()
        }
    }

    /**
     * Even this state-saving call uses OneExecutionStateStrategy, so a balance set while detached
     * is delivered once to the next view and is not restored on later reattaches.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.saveBalanceToViewModel(balance) }
        viewCommands.afterApply(command)
    }

    inner class SaveBalanceToViewModelCommand(
        val balance: String
    ): ViewCommand<MaterialsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.saveBalanceToViewModel(balance)
        }
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.saveCardMaskToViewModel(cardMask) }
        viewCommands.afterApply(command)
    }

    inner class SaveCardMaskToViewModelCommand(
        val cardMask: String
    ): ViewCommand<MaterialsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.saveCardMaskToViewModel(cardMask)
        }
    }

    override fun showAlertDialog(
        title: String,
        message: String?,
        @DrawableRes iconRes: Int?,
        buttonText: String?,
    ) {
        // A null message, icon or button text is stored and forwarded as null, and this class
        // substitutes no defaults.
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(title, message, iconRes, buttonText) }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        @DrawableRes val iconRes: Int?,
        val buttonText: String?
    ): ViewCommand<MaterialsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.showAlertDialog(title, message, iconRes, buttonText)
        }
    }

    override fun showTitleAlertDialog(
        titleText: String,
        messageText: String,
        buttonText: String?,
        @DrawableRes iconRes: Int?,
    ) {
        // The argument order here is title, message, button, icon, unlike showAlertDialog where
        // the icon comes before the button, and the command keeps the caller's order.
        val command = ShowTitleAlertDialogCommand(titleText, messageText, buttonText, iconRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitleAlertDialog(titleText, messageText, buttonText, iconRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialogCommand(
        val titleText: String,
        val messageText: String,
        val buttonText: String?,
        @DrawableRes val iconRes: Int?
    ): ViewCommand<MaterialsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.showTitleAlertDialog(titleText, messageText, buttonText, iconRes)
        }
    }

    override fun showTitleAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @DrawableRes iconRes: Int?,
        @StringRes buttonRes: Int?,
    ) {
        // Both showTitleAlertDialog overloads share the tag showTitleAlertDialog and
        // OneExecutionStateStrategy, so they queue and deliver the same way; only the argument
        // types differ.
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleAlertDialog1Command(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @DrawableRes val iconRes: Int?,
        @StringRes val buttonRes: Int?
    ): ViewCommand<MaterialsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    override fun showAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int?,
        @DrawableRes iconRes: Int?,
        @StringRes buttonRes: Int?,
    ) {
        // messageRes is nullable in this overload but not in the resource-id showTitleAlertDialog,
        // so a resource-based dialog without a message id can only be requested here.
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(titleRes, messageRes, iconRes, buttonRes) }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int?,
        @DrawableRes val iconRes: Int?,
        @StringRes val buttonRes: Int?
    ): ViewCommand<MaterialsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)
        }
    }

    /**
     * Firebase analytics.
     */
    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        // The lambda is queued as is and is not invoked here; if no view is attached, it is handed
        // to the next view that attaches, together with the event name.
        val command = LogEventCommand(eventName, block)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logEvent(eventName, block) }
        viewCommands.afterApply(command)
    }

    inner class LogEventCommand(
        val eventName: String,
        val block: ParametersBuilder.() -> Unit
    ): ViewCommand<MaterialsView>("logEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.logEvent(eventName, block)
        }
    }

    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logTicketPrice(price) }
        viewCommands.afterApply(command)
    }

    inner class LogTicketPriceCommand(
        val price: Int
    ): ViewCommand<MaterialsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.logTicketPrice(price)
        }
    }

    /**
     * Two calls made while detached both sit in the queue and reach the next view in call order,
     * so the increments are not merged.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.incrementCartItemsCount(count) }
        viewCommands.afterApply(command)
    }

    inner class IncrementCartItemsCountCommand(
        val count: Int
    ): ViewCommand<MaterialsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.incrementCartItemsCount(count)
        }
    }

    /**
     * This is the only command here with AddToEndStrategy: it is not dropped after delivery, so
     * after a view is recreated and reattached its texts are set again.
     */
    override fun initTexts() {
        val command = InitTextsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initTexts() }
        viewCommands.afterApply(command)
    }

    /**
     * Because the command never leaves the queue, each further initTexts call adds another copy
     * that is replayed as well.
     */
    inner class InitTextsCommand: ViewCommand<MaterialsView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.initTexts()
        }
    }

    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSessionHasEndedDialog() }
        viewCommands.afterApply(command)
    }

    inner class OpenSessionHasEndedDialogCommand: ViewCommand<MaterialsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.openSessionHasEndedDialog()
        }
    }

    /**
     * Like the other navigation calls, openHome is delivered once, so a view that attaches after
     * delivery is not sent home again.
     */
    override fun openHome() {
        val command = OpenHomeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openHome() }
        viewCommands.afterApply(command)
    }

    inner class OpenHomeCommand: ViewCommand<MaterialsView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.openHome()
        }
    }

    /**
     * A call made while detached is kept and delivered once when a view attaches, so it is neither
     * lost nor repeated.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.notifyMainActivityAboutAuth() }
        viewCommands.afterApply(command)
    }

    inner class NotifyMainActivityAboutAuthCommand: ViewCommand<MaterialsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MaterialsView) {
            view.notifyMainActivityAboutAuth()
        }
    }
}
