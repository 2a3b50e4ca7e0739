/*
 * Records each TicketsView call as a Moxy command and forwards it to every attached view. Each
 * override builds a command, passes it to viewCommands.beforeApply so the command's strategy
 * updates the queue, and calls the same method on every entry in views. It then calls afterApply
 * so the strategy can drop or keep the command. The queue is what Moxy replays when a view
 * attaches later, so calls made while no view is present are not lost. Each override follows this
 * sequence, and only the strategy chosen in the command class changes how long a call is
 * remembered.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this class in place of a real view, and Moxy keeps it as the single owner of the
 * command queue for TicketsView.
 */
class `TicketsView$$State` : MvpViewState<TicketsView>(), TicketsView {
    override fun navigateToPage(position: Int) {
        val command = NavigateToPageCommand(position)
		// beforeApply runs before the views check, so the command is queued even when nothing is
		// attached; with the one-execution strategy it waits until a view appears.
		viewCommands.beforeApply(command)

		// With no view attached the method returns here and skips afterApply, so the command stays
		// queued. For example, navigateToPage(2) with no view is replayed as navigateToPage(2)
		// once a view attaches, and is then removed.
		if (hasNotView()) return

		var view: TicketsView
		// Every attached view gets the call in the order held by views, and any call made here is
		// on the same thread as the caller.
		for (i in views) {
			view = i
			view.navigateToPage(position)
		}
		// afterApply lets the strategy remove one-execution commands now that they have run, so a
		// later reattach does not repeat them.
		viewCommands.afterApply(command)
    }

	override fun showToast(message: String) {
		val command = ShowToastCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.showToast(message)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * This overload takes a resource id, so it gets its own command class, but that class shares
	 * the "showToast" tag with the String version.
	 */
	override fun showToast(messageRes: Int) {
		val command = ShowToast1Command(messageRes)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.showToast(messageRes)
		}
		viewCommands.afterApply(command)
	}

	override fun back() {
		val command = BackCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.back()
		}
		viewCommands.afterApply(command)
	}

	override fun saveBalanceToViewModel(balance: String) {
		val command = SaveBalanceToViewModelCommand(balance)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.saveBalanceToViewModel(balance)
		}
		viewCommands.afterApply(command)
	}

	override fun saveCardMaskToViewModel(cardMask: String) {
		val command = SaveCardMaskToViewModelCommand(cardMask)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.saveCardMaskToViewModel(cardMask)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The string and resource-id dialog overloads take their optional arguments in different
	 * orders, and each command class keeps the order of its own overload.
	 */
	override fun showAlertDialog(
		title: String,
		message: String?,
		icon: Int?,
		button: String?
	) {
		val command = ShowAlertDialogCommand(
			title,
			message,
			icon,
			button
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.showAlertDialog(
				title,
				message,
				icon,
				button
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showTitleAlertDialog(
		title: String,
		message: String,
		button: String?,
		icon: Int?
	) {
		val command = ShowTitleAlertDialogCommand(
			title,
			message,
			button,
			icon
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.showTitleAlertDialog(
				title,
				message,
				button,
				icon
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showTitleAlertDialog(
		titleRes: Int,
		messageRes: Int,
		buttonRes: Int?,
		iconRes: Int?
	) {
		val command = ShowTitleAlertDialog1Command(
			titleRes,
			messageRes,
			buttonRes,
			iconRes
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.showTitleAlertDialog(
				titleRes,
				messageRes,
				buttonRes,
				iconRes
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showAlertDialog(
		messageRes: Int,
		titleRes: Int?,
		iconRes: Int?,
		buttonRes: Int?
	) {
		val command = ShowAlertDialog1Command(
			messageRes,
			titleRes,
			iconRes,
			buttonRes
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.showAlertDialog(
				messageRes,
				titleRes,
				iconRes,
				buttonRes
			)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The block is stored unevaluated inside the command, so a queued event builds its parameters
	 * only when a view finally applies it, not when this method is called.
	 */
	override fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
		val command = LogEventCommand(
			name,
			block
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.logEvent(
				name,
				block
			)
		}
		viewCommands.afterApply(command)
	}

	override fun logTicketPrice(price: Int) {
		val command = LogTicketPriceCommand(price)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.logTicketPrice(price)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The count is forwarded as given and is not summed here. Two queued calls with 1 and 3 each
	 * reach the view separately, with 1 and then 3.
	 */
	override fun incrementCartItemsCount(count: Int) {
		val command = IncrementCartItemsCountCommand(count)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.incrementCartItemsCount(count)
		}
		viewCommands.afterApply(command)
	}


	/**
	 * Unlike the other methods, this call uses AddToEndStrategy, so it stays in the queue after
	 * running and is replayed on every view attach.
	 */
	override fun initTexts() {
		val command = InitTextsCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.initTexts()
		}
		viewCommands.afterApply(command)
	}

	override fun openSessionHasEndedDialog() {
		val command = OpenSessionHasEndedDialogCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.openSessionHasEndedDialog()
		}
		viewCommands.afterApply(command)
	}

	override fun openHome() {
		val command = OpenHomeCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.openHome()
		}
		viewCommands.afterApply(command)
	}

	override fun notifyMainActivityAboutAuth() {
		val command = NotifyMainActivityAboutAuthCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		var view: TicketsView
		for (i in views) {
			view = i
			view.notifyMainActivityAboutAuth()
		}
		viewCommands.afterApply(command)
	}

    /**
     * Holds the page index until the command is applied. The tag string names the method, and the
     * strategy class controls when the command leaves the queue.
     */
    inner class NavigateToPageCommand(
            val position: Int) : ViewCommand<TicketsView>("navigateToPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketsView) {
			view.navigateToPage(position)
        }
    }

	inner class ShowToastCommand(
		val message: String
	) : ViewCommand<TicketsView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showToast(message)
		}
	}

	/**
	 * The "1" suffix only separates this resource-id variant from ShowToastCommand; both apply
	 * showToast with their own argument type.
	 */
	inner class ShowToast1Command(
		val messageRes: Int
	) : ViewCommand<TicketsView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showToast(messageRes)
		}
	}

	inner class BackCommand(
	) : ViewCommand<TicketsView>("back", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.back()
		}
	}

	inner class SaveBalanceToViewModelCommand(
		val balance: String
	) : ViewCommand<TicketsView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.saveBalanceToViewModel(balance)
		}
	}

	inner class SaveCardMaskToViewModelCommand(
		val cardMask: String
	) : ViewCommand<TicketsView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.saveCardMaskToViewModel(cardMask)
		}
	}

	inner class ShowAlertDialogCommand(
		val title: String,
		val message: String?,
		val icon: Int?,
		val button: String?
	) : ViewCommand<TicketsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showAlertDialog(
				title,
				message,
				icon,
				button
			)
		}
	}

	inner class ShowTitleAlertDialogCommand(
		val title: String,
		val message: String,
		val button: String?,
		val icon: Int?
	) : ViewCommand<TicketsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showTitleAlertDialog(
				title,
				message,
				button,
				icon
			)
		}
	}

	inner class ShowTitleAlertDialog1Command(
		val titleRes: Int,
		val messageRes: Int,
		val buttonRes: Int?,
		val iconRes: Int?
	) : ViewCommand<TicketsView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showTitleAlertDialog(
				titleRes,
				messageRes,
				buttonRes,
				iconRes
			)
		}
	}

	inner class ShowAlertDialog1Command(
		val messageRes: Int,
		val titleRes: Int?,
		val iconRes: Int?,
		val buttonRes: Int?
	) : ViewCommand<TicketsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showAlertDialog(
				messageRes,
				titleRes,
				iconRes,
				buttonRes
			)
		}
	}

	/**
	 * Keeping the lambda means that anything it captures stays reachable for as long as the
	 * command sits in the queue.
	 */
	inner class LogEventCommand(
		val name: String,
		val block: ParametersBuilder.() -> Unit
	) : ViewCommand<TicketsView>("logEvent", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.logEvent(
				name,
				block
			)
		}
	}

	inner class LogTicketPriceCommand(
		val price: Int
	) : ViewCommand<TicketsView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.logTicketPrice(price)
		}
	}

	inner class IncrementCartItemsCountCommand(
		val count: Int
	) : ViewCommand<TicketsView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.incrementCartItemsCount(count)
		}
	}

	/**
	 * Under AddToEndStrategy this command is appended on each call and never removed by
	 * afterApply, so repeated initTexts calls pile up and all replay on attach.
	 */
	inner class InitTextsCommand(
	) : ViewCommand<TicketsView>("initTexts", AddToEndStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.initTexts()
		}
	}

	inner class OpenSessionHasEndedDialogCommand(
	) : ViewCommand<TicketsView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.openSessionHasEndedDialog()
		}
	}

	inner class OpenHomeCommand(
	) : ViewCommand<TicketsView>("openHome", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.openHome()
		}
	}

	/**
	 * Like the other one-execution commands, this runs once on the first view that receives it. If
	 * no view is attached, it waits in the queue.
	 */
	inner class NotifyMainActivityAboutAuthCommand(
	) : ViewCommand<TicketsView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.notifyMainActivityAboutAuth()
		}
	}

}
