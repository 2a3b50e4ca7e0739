/*
 * Shows a ticket purchase for one lottery that goes straight to payment instead of through the
 * cart, acting as the Moxy view that BuyWithoutCartPresenter drives. onCreate reads the lottery
 * key from the navigation arguments and picks the matching info from the activity-scoped
 * LotteryPackagesViewModel. It hands that info, with the tickets held in mainViewModel, to the
 * presenter. Button taps and the pay type chosen in SelectPayTypeFragment go back to the
 * presenter, which calls the view methods here to fill the ticket list, lottery block and totals,
 * open a browser page for payment or open the profile to recharge. Companion functions start the
 * screen from three other screens, each passing the lottery key.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentBuyWithoutCartBinding
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.viewmodel.LotteryPackagesViewModel
import ua.zenvazo.mvp.presenter.BuyWithoutCartPresenter
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.mvp.view.BuyWithoutCartView
import ua.zenvazo.mvp.view.PayMethodSelectionContract
import ua.zenvazo.ui.adapter.BuyWithoutCartTicketsAdapter
import ua.zenvazo.ui.dialog.SelectPayTypeFragment
import ua.zenvazo.utils.getDrawable
import ua.zenvazo.utils.getStringRes
import ua.zenvazo.utils.setGone

class BuyWithoutCartFragment : BaseFragment<FragmentBuyWithoutCartBinding>(),
	BuyWithoutCartView,
	PayMethodSelectionContract,
	AlertDialogCallbackContract {

	private lateinit var ticketAdapter: BuyWithoutCartTicketsAdapter

	private val presenter: BuyWithoutCartPresenter by moxyPresenter {
		BuyWithoutCartPresenter()
	}

	private lateinit var lotteryPackagesModel: LotteryPackagesViewModel

	override fun createViewBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?
	): FragmentBuyWithoutCartBinding {
		return FragmentBuyWithoutCartBinding.inflate(inflater, parent, false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Scoped to the activity, so this instance and the lottery info it already holds are
		// shared with other fragments of that activity.
		lotteryPackagesModel =
			ViewModelProvider(requireActivity()).get(LotteryPackagesViewModel::class.java)
		// Without arguments the presenter's onCreate is never called.
		arguments?.let { bundle ->
			val lottery = BuyWithoutCartFragmentArgs.fromBundle(bundle).lottery
			// Any key other than the four listed falls back to loto3Info, including an unexpected
			// one.
			val lotteryInfo = when (lottery) {
				"maxima" -> lotteryPackagesModel.maximaInfo
				"superloto" -> lotteryPackagesModel.superlotoInfo
				"keno" -> lotteryPackagesModel.kenoInfo
				"loto636" -> lotteryPackagesModel.loto6x36Info
				else -> lotteryPackagesModel.loto3Info
			}
			presenter.onCreate(
				lottery,
				mainViewModel.ticketToBuyWithoutCart,
				lotteryInfo
			)
		}
	}

	override fun initView() {
		initRecycler()

		binding.apply {
			btnBuyWithoutCartAddToCart.setOnClickListener {
				presenter.onAddToCartClick()
			}

			btnBuyWithoutCartPay.setOnClickListener {
				presenter.onPayButtonClick()
			}
		}

		// The id is observed with the view lifecycle, so the observer is removed when the view is
		// destroyed. Nulls are skipped, which clearSelectedPaymentMethod relies on to stop an
		// earlier selection from being delivered again.
		mainViewModel.selectedPayTypeId.observe(viewLifecycleOwner) { payTypeId ->
			payTypeId?.let {
				// The balance is passed as null when mainViewModel has no balance value yet.
				presenter.onPayMethodSelected(it, mainViewModel.balance.value?.toDouble())
			}
		}
	}

	override fun initToolbar(toolbar: ToolbarEntity) {
		toolbar.apply {
			isBackButtonEnabled = true
			isIconEnabled = true
			iconResId = R.drawable.ic_logo
			title = ""
			isNavigationToHomeEnabled = true
		}
		mainViewModel.toolbarEntity.value = toolbar
	}

	/**
	 * Replaces the adapter's contents with the presenter's list. ticketAdapter is only assigned in
	 * initRecycler, so this relies on initView having run first.
	 */
	override fun showTickets(tickets: ArrayList<AddTicketsForm.Ticket>) {
		ticketAdapter.setNewData(tickets)
	}

	override fun openSelectPayMethodDialog(amountToPay: Float) {
		SelectPayTypeFragment.show(
			findNavController(),
			amountToPay = amountToPay
		)
	}

	override fun openBrowserPage(url: String) {
		view?.let {
			// The callback pops the back stack twice when BrowserFragment invokes it. The Form
			// overload below does the same.
			BrowserFragment.start(it, url, null, true, {
				findNavController().popBackStack()
				findNavController().popBackStack()
			})
		}
	}

	override fun openBrowserPage(form: Form) {
		view?.let {
			BrowserFragment.start(it, null, form, true, {
				findNavController().popBackStack()
				findNavController().popBackStack()
			})
		}
	}

	override fun setProgressBarVisibility(isVisible: Boolean) {
		binding.progressBarBuyWithoutCart.setGone(isVisible)
	}

	override fun showDraw(draw: String) {
		binding.includeLotteryBlockBuyWithoutCart.tvLotteryBlockLotteryPackagesCirculation.text =
			R.string.lottery_packages_label_circulation.getStringRes(draw)
	}

	override fun setDrawVisibility(visible: Boolean) {
		binding.includeLotteryBlockBuyWithoutCart.tvLotteryBlockLotteryPackagesCirculation.setGone(
			visible
		)
	}

	override fun showDrawDate(date: String) {
		binding.includeLotteryBlockBuyWithoutCart.tvLotteryBlockLotteryPackagesDate.text = date
	}

	override fun setDrawDateVisibility(visible: Boolean) {
		binding.includeLotteryBlockBuyWithoutCart.tvLotteryBlockLotteryPackagesDate.setGone(visible)
	}

	override fun setJackpotAmount(jackpot: String) {
		binding.includeLotteryBlockBuyWithoutCart.tvLotteryBlockLotteryPackagesSum.text =
			getString(R.string.label_grn, jackpot)
	}

	override fun setLotteryBlockBg(bgRes: Int) {
		binding.includeLotteryBlockBuyWithoutCart.apply {
			root.background = bgRes.getDrawable()
		}
	}

	override fun setLotteryBlockIcon(iconRes: Int) {
		binding.includeLotteryBlockBuyWithoutCart.apply {
			ivLotteryBlockLotteryPackagesLogo.setImageResource(iconRes)
		}
	}

	override fun setAmountAndCount(amount: Int, count: Int) {
		binding.apply {
			// For amount 40 and count 2, this joins the label_grn_sign text built from "40" and
			// the count_of_variants plural chosen for 2, separated by " - ".
			tvBuyWithoutCartAmount.text =
				"${getString(R.string.label_grn_sign, amount.toString())} - ${
					resources.getQuantityString(
						R.plurals.count_of_variants,
						count,
						count
					)
				}"
		}
	}

	override fun onOkClick(requestCode: Int?) {
	}

	override fun openProfile(amountToRecharge: Int) {
		view?.let { ProfileFragment.start(it, amountToRecharge = amountToRecharge) }
	}

	/**
	 * Only the continue button is forwarded; the presenter decides by requestCode what to do.
	 */
	override fun onContinueClick(requestCode: Int?) {
		presenter.onAlertDialogButtonClick(requestCode)
	}

	override fun clearSelectedPaymentMethod() {
		// postValue queues both updates for the main thread, so the values are cleared shortly
		// after this call rather than at once.
		mainViewModel.selectedPayTypeId.postValue(null)
		mainViewModel.selectedPayType.postValue(null)
	}

	override fun navigateBack() {
		findNavController().popBackStack()
	}

	private fun initRecycler() {
		ticketAdapter = BuyWithoutCartTicketsAdapter().apply {
			closeLoadAnimation()
			setPreLoadNumber(5)
		}
		binding.rvBuyWithoutCart.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = ticketAdapter
		}
	}

	/**
	 * Each starter navigates along the action from its own source screen, so it must be called
	 * with a view whose NavController currently shows that screen. The lottery string becomes the
	 * argument read in onCreate.
	 */
	companion object {
		fun startFromLotteryPackageFragment(view: View, lottery: String) {
			val directions =
				LotteryPackagesFragmentDirections.actionLotteryPackagesFragmentToBuyWithoutCartFragment(
					lottery
				)
			view.findNavController().navigate(directions)
		}

		fun startFromFavouriteFragment(view: View, lottery: String) {
			val directions =
				FavouritesFragmentDirections.actionFavouritesFragmentToBuyWithoutCartFragment(
					lottery
				)
			view.findNavController().navigate(directions)
		}

		fun startFromEnterCombinationFragment(view: View, lottery: String) {
			val directions =
				EnterCombinationFragmentDirections.actionEnterCombinationFragmentToBuyWithoutCartFragment(
					lottery
				)
			view.findNavController().navigate(directions)
		}
	}
}
