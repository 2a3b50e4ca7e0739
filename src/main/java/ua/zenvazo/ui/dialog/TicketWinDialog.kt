/*
 * Shows a ticket-win dialog whose logic lives in a Moxy presenter. In onCreate the dialog hands
 * the prize, ticket number, lottery name and two flags from its arguments to the presenter. The
 * presenter answers through the TicketWinView methods: it fills in the amount, toggles the
 * get-prize button and progress bar, opens TakeMoneyDialog or reports payment to the parent
 * fragment. Alert results come back by request code through AlertDialogCallbackContract.
 */
package ua.zenvazo.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.ElDialogTicketWinBinding
import ua.zenvazo.mvp.presenter.TicketWinPresenter
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.mvp.view.PayWinPrizeCallback
import ua.zenvazo.mvp.view.TicketWinView
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class TicketWinDialog : BaseDialog<ElDialogTicketWinBinding>(), TicketWinView, AlertDialogCallbackContract {

	private val presenter by moxyPresenter { TicketWinPresenter() }

	override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
		ElDialogTicketWinBinding.inflate(inflater, parent, false)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Assigned before presenter.onCreate so the message from the shared view model is already
		// set when the presenter receives the arguments.
		presenter.getPrizeError1641Message = mainViewModel.getPrizeError1641
		// With no arguments bundle each value is null; with a bundle that lacks a key, Bundle
		// returns 0f or false instead.
		presenter.onCreate(
			arguments?.getFloat(KEY_PRIZE),
			arguments?.getString(KEY_TICKET_NUMBER),
			arguments?.getString(KEY_LOTTERY_NAME),
			arguments?.getBoolean(KEY_IS_BALANCE_METHOD_ENABLED),
			arguments?.getBoolean(KEY_IS_INFINITY_LOTTERY)
		)
	}

	override fun initView() {
		with(binding) {
			btnDialogTicketWinOk.setOnClickListener { presenter.onOkClick() }
			btnDialogTicketWinGetPrize.setOnClickListener { presenter.onGetMoneyClick() }
		}
	}

	override fun initTexts() {
		super.initTexts()
		binding.btnDialogTicketWinGetPrize.text = LocalePackage.getLocaleText("global__get_winning")
	}

	override fun setPrizeAmount(prize: String) {
		binding.tvDialogTicketWinPrizeAmount.text = prize
	}

	override fun setGetMoneyButtonEnabled(isEnabled: Boolean) {
		binding.btnDialogTicketWinGetPrize.isEnabled = isEnabled
	}

	override fun openTakeMoneyDialog(prize: String) {
		TakeMoneyDialog.show(childFragmentManager, prize)
	}

	override fun setProgressBarVisibility(isVisible: Boolean) {
		with(binding.progressBarTicketWin) {
			setGone(isVisible)
		}
	}

	override fun notifyWinPaid() {
		// If there is no parent fragment or it does not implement PayWinPrizeCallback, the cast
		// throws and the exception is swallowed, so nobody is notified.
		try {
			(parentFragment as PayWinPrizeCallback).onWinPaid()
		} catch (e: Exception) {
			//NoOp
		}
	}

	override fun onContinueClick(requestCode: Int?) {
		// Codes other than 46 and -1, including null, do nothing and leave the dialog open.
		when (requestCode) {
			46 -> {
				dismiss()
			}
			// Prize error 1641: offer to call the support phone, if one is known
			-1 -> {
				val phone = mainViewModel.getPrizeError1641Phone
				// With no known phone the dialog stays open; otherwise the dialer opens with the
				// number filled in, and the dialog closes.
				if (phone.isNullOrEmpty()) {
					return
				}
				startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
				dismiss()
			}
		}
	}

	override fun onOkClick(requestCode: Int?) {
		dismiss()
	}


	override fun openSessionHasEndedDialog() {
	}


	companion object {
		private const val KEY_PRIZE = "prize"
		private const val KEY_TICKET_NUMBER = "ticketNumber"
		private const val KEY_LOTTERY_NAME = "lotteryName"
		private const val KEY_IS_BALANCE_METHOD_ENABLED = "isBalanceMethodEnabled"
		private const val KEY_IS_INFINITY_LOTTERY = "isInfinityLottery"

		fun show(
			fragmentManager: FragmentManager,
			prize: Float,
			ticketNumber: String,
			lotteryName: String?,
			isBalanceMethodEnabled: Boolean,
			isInfinityLottery: Boolean,
		) {
			// lotteryName may be null and is stored as null; onCreate reads every value back under
			// these same keys.
			val args = bundleOf(
				KEY_PRIZE to prize,
				KEY_TICKET_NUMBER to ticketNumber,
				KEY_LOTTERY_NAME to lotteryName,
				KEY_IS_BALANCE_METHOD_ENABLED to isBalanceMethodEnabled,
				KEY_IS_INFINITY_LOTTERY to isInfinityLottery
			)
			TicketWinDialog().apply {
				arguments = args
			}.show(fragmentManager, "TicketWinDialog")
		}
	}
}
