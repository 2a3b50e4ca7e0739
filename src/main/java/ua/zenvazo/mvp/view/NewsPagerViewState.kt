/*
 * Implements NewsPagerView as a Moxy view state that records presenter calls and forwards them to
 * attached views. Each method wraps its arguments in an inner command and passes it to
 * viewCommands.beforeApply, so the command's strategy can queue it. If no view is attached, the
 * method stops there. Otherwise it calls the same method on every attached view and then passes
 * the command to afterApply. Queued commands are replayed through their apply methods when a view
 * attaches, so the strategy named in each command class decides what a new or recreated view sees.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ua.zenvazo.ui.fragment.NewsFragment

// Moxy locates the view state by the "$$State" naming convention.
class `NewsPagerView$$State` : MvpViewState<NewsPagerView>(), NewsPagerView {
    override fun addNewsFragment(newsFragment: NewsFragment) {
        // The command is built even when no view is attached, because the queue must hold it for a
        // later replay.
        val command = AddNewsFragmentCommand(newsFragment)
        // beforeApply has to run before the hasNotView check: AddToEndStrategy appends the command
        // here, so a call made while the view is detached still reaches the view when it attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is applied on the next attach
        // instead of now.
        if (hasNotView()) {
            return
        }

        // views can hold more than one attached view, and each one receives the same call in turn.
        for (view in views) {
            view.addNewsFragment(newsFragment)
        }

        // afterApply runs only after a direct delivery. AddToEndStrategy leaves the command in the
        // queue, so fragments added as A and then B are both added again, in that order, to a
        // recreated view.
        viewCommands.afterApply(command)
    }

    /**
     * This is also queued with AddToEndStrategy, so every scroll is replayed: scrolling to 2 and
     * then to 0 replays both calls, and the pager ends at 0 after a recreate.
     */
    override fun scrollViewPagerTo(position: Int) {
        val command = ScrollViewPagerToCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollViewPagerTo(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * beforeApply drops the earlier setToolbar command before it queues this one, so the queue
     * holds at most one toolbar state.
     */
    override fun setToolbar(title: String, iconResId: Int, date: String) {
        val command = SetToolbarCommand(title, iconResId, date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbar(title, iconResId, date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling with true and then false leaves only the false command queued, so a reattached view
     * ends with progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and most of the following commands use OneExecutionStateStrategy: afterApply removes
     * the command once it has been delivered, so a later attach does not repeat it.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        // A toast requested while no view is attached stays queued, is shown once on the next
        // attach, and is then removed.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This Int overload of showToast has its own command class with a 1 suffix, but it uses the
     * same showToast tag as the String overload.
     */
    override fun showToast(messageResId: Int) {
        val command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back request made while no view is attached is kept and performed once, when a view next
     * attaches.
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
     * The balance is delivered once. A view recreated after delivery does not get it again from
     * this state.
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
     * This uses the same one-shot delivery as the balance: the mask string waits in the queue only
     * while no view is attached.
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
     * Both showAlertDialog overloads share the showAlertDialog tag but have separate command
     * classes. The nullable arguments are stored as given and passed on unchanged.
     */
    override fun showAlertDialog(title: String, message: String?, iconResId: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconResId, buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(title, message, iconResId, buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This variant requires a non-null message, unlike the first showAlertDialog overload.
     */
    override fun showTitleAlertDialog(title: String, message: String, buttonText: String?, iconResId: Int?) {
        val command = ShowTitleAlertDialogCommand(title, message, buttonText, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(title, message, buttonText, iconResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If several dialogs are requested while no view is attached, each one stays queued, and they
     * are applied in call order on attach.
     */
    override fun showTitleAlertDialog(titleResId: Int, messageResId: Int, buttonResId: Int?, iconResId: Int?) {
        val command = ShowTitleAlertDialog1Command(titleResId, messageResId, buttonResId, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitleAlertDialog(titleResId, messageResId, buttonResId, iconResId)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(messageResId: Int, positiveResId: Int?, negativeResId: Int?, iconResId: Int?) {
        val command = ShowAlertDialog1Command(messageResId, positiveResId, negativeResId, iconResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(messageResId, positiveResId, negativeResId, iconResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The lambda is stored in the command, so for an event logged while no view is attached, the
     * parameter block runs later, on attach, with whatever values it captured.
     */
    override fun logEvent(name: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(name, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logEvent(name, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The price is delivered once. A replay after delivery does not log it again.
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
     * The count is passed through as given. Because the command is applied only once, a reattach
     * does not increment the cart again.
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
     * Unlike the commands around it, initTexts is queued with AddToEndStrategy, so every call is
     * kept: after two calls, a recreated view runs initTexts twice.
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
     * Like the other one-shot commands, this is queued while no view is attached and shown once on
     * attach.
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
     * Opening home is one-shot: a view that reattaches after it has run does not navigate again
     * from this state.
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
     * This is delivered at most once per call; a view that attaches after delivery is not notified
     * again.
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
     * This holds the fragment for replay. Because AddToEndStrategy keeps the command, the fragment
     * reference stays in the queue after delivery.
     */
    inner class AddNewsFragmentCommand(val newsFragment: NewsFragment) :
        ViewCommand<NewsPagerView>("addNewsFragment", AddToEndStrategy::class.java) {

        /**
         * Replay calls apply for each queued command and hands it the newly attached view.
         */
        override fun apply(mvpView: NewsPagerView) {
            mvpView.addNewsFragment(newsFragment)
        }
    }

    /**
     * Only the position is stored, so replay scrolls to the same index even if the pager's
     * contents have changed since.
     */
    inner class ScrollViewPagerToCommand(val position: Int) :
        ViewCommand<NewsPagerView>("scrollViewPagerTo", AddToEndStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.scrollViewPagerTo(position)
        }
    }

    /**
     * Only the latest call is kept and replayed, so a recreated view gets the toolbar back.
     */
    inner class SetToolbarCommand(val title: String, val iconResId: Int, val date: String) :
        ViewCommand<NewsPagerView>("setToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.setToolbar(title, iconResId, date)
        }
    }

    /**
     * Only the latest call is kept and replayed, so a view recreated while loading gets the
     * progress state back.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NewsPagerView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<NewsPagerView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.showToast(message)
        }
    }

    /**
     * This is the command for the Int overload; it shares the showToast tag with ShowToastCommand.
     */
    inner class ShowToast1Command(val messageResId: Int) :
        ViewCommand<NewsPagerView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.showToast(messageResId)
        }
    }

    inner class BackCommand :
        ViewCommand<NewsPagerView>("back", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.back()
        }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) :
        ViewCommand<NewsPagerView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.saveBalanceToViewModel(balance)
        }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) :
        ViewCommand<NewsPagerView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.saveCardMaskToViewModel(cardMask)
        }
    }

    inner class ShowAlertDialogCommand(
        val title: String,
        val message: String?,
        val iconResId: Int?,
        val buttonText: String?
    ) :
        ViewCommand<NewsPagerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.showAlertDialog(title, message, iconResId, buttonText)
        }
    }

    inner class ShowTitleAlertDialogCommand(
        val title: String,
        val message: String,
        val buttonText: String?,
        val iconResId: Int?
    ) :
        ViewCommand<NewsPagerView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.showTitleAlertDialog(title, message, buttonText, iconResId)
        }
    }

    /**
     * This class is separate from ShowTitleAlertDialogCommand because the resource-id overload has
     * different argument types.
     */
    inner class ShowTitleAlertDialog1Command(
        val titleResId: Int,
        val messageResId: Int,
        val buttonResId: Int?,
        val iconResId: Int?
    ) :
        ViewCommand<NewsPagerView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.showTitleAlertDialog(titleResId, messageResId, buttonResId, iconResId)
        }
    }

    inner class ShowAlertDialog1Command(
        val messageResId: Int,
        val positiveResId: Int?,
        val negativeResId: Int?,
        val iconResId: Int?
    ) :
        ViewCommand<NewsPagerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.showAlertDialog(messageResId, positiveResId, negativeResId, iconResId)
        }
    }

    /**
     * The builder block is stored without being run; it runs only when apply passes it to the
     * view's logEvent.
     */
    inner class LogEventCommand(val name: String, val block: (ParametersBuilder) -> Unit) :
        ViewCommand<NewsPagerView>("logEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.logEvent(name, block)
        }
    }

    inner class LogTicketPriceCommand(val price: Int) :
        ViewCommand<NewsPagerView>("logTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.logTicketPrice(price)
        }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) :
        ViewCommand<NewsPagerView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.incrementCartItemsCount(count)
        }
    }

    /**
     * This is the only command without arguments that is kept after delivery; the other commands
     * without arguments here are one-shot.
     */
    inner class InitTextsCommand :
        ViewCommand<NewsPagerView>("initTexts", AddToEndStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.initTexts()
        }
    }

    inner class OpenSessionHasEndedDialogCommand :
        ViewCommand<NewsPagerView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.openSessionHasEndedDialog()
        }
    }

    inner class OpenHomeCommand :
        ViewCommand<NewsPagerView>("openHome", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.openHome()
        }
    }

    /**
     * With OneExecutionStateStrategy, this notification is removed from the queue once it has been
     * applied.
     */
    inner class NotifyMainActivityAboutAuthCommand :
        ViewCommand<NewsPagerView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsPagerView) {
            mvpView.notifyMainActivityAboutAuth()
        }
    }
}
