/*
 * Shows the cart's order tickets and runs checkout as the passive view of a Moxy CartPresenter.
 * User actions (pay, delete a ticket, go home, alert buttons) and each onResume are forwarded to
 * the presenter. The presenter answers through the CartView callbacks, which fill the list, total
 * and count, toggle visibility and navigate. Payment state lives in the shared mainViewModel: an
 * observer passes a chosen pay type and the balance to the presenter, and
 * clearSelectedPaymentMethod resets that choice. Browser-based payment reports back through
 * doOnHistoryChange, which pops the browser and hands the new URL to the presenter.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentCartBinding
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.api.response.OrderTicket
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.CartPresenter
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.mvp.view.CartView
import ua.zenvazo.mvp.view.PayMethodSelectionContract
import ua.zenvazo.ui.adapter.OrderTicketsAdapter
import ua.zenvazo.ui.dialog.SelectPayTypeFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class CartFragment : BaseFragment<FragmentCartBinding>(),
    CartView,
    PayMethodSelectionContract,
    AlertDialogCallbackContract {

    private val presenter by moxyPresenter { CartPresenter() }

    /**
     * Assigned in initRecycler, which initView calls first, so showTickets must not run before
     * initView.
     */
    private lateinit var ticketAdapter: OrderTicketsAdapter

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCartBinding {
        return FragmentCartBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        initRecycler()

        binding.btnCartPay.setOnClickListener {
            presenter.onPayClick()
        }

        binding.btnToHome.setOnClickListener {
            view?.let {
                HomeFragment.start(it)
            }
        }

        // LiveData also redelivers its latest value when the view is recreated, so a selection
        // that was never cleared would reach the presenter again. Null is skipped, which is the
        // value clearSelectedPaymentMethod posts. The balance goes as null if it has no value yet.
        mainViewModel.selectedPayTypeId.observe(viewLifecycleOwner) { payTypeId ->
            if (payTypeId != null) {
                presenter.onPayMethodSelected(payTypeId, mainViewModel.balance.value?.toDouble())
            }
        }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = true
        toolbar.isIconEnabled = false
        // Falls back to the bundled string resource when the localized lookup returns null.
        toolbar.title = LocalePackage.getLocaleText("global__cart") ?: getString(R.string.cart)

        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun initTexts() {
        super.initTexts()
        binding.btnCartPay.text = LocalePackage.getLocaleText("modal__buy__method")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart reloads after returning from the browser, profile or
        // pay-type dialog.
        presenter.onResume()
    }

    override fun setTicketCount(count: Int) {
        // For example, a count of 3 shows the localized label, a space, then 3.
        binding.tvCartTicketCount.text =
            LocalePackage.getLocaleText("cart__tickets_quantity") + " " + count
    }

    override fun showTickets(data: ArrayList<OrderTicket>) {
        ticketAdapter.setNewData(data)
    }

    override fun setAmount(amount: String) {
        binding.tvCartAmount.text = getString(R.string.label_grn_sign, amount)
    }

    override fun openBrowser(url: String) {
        view?.let {
            BrowserFragment.start(
                it,
                urlToOpen = url,
                closeOnRedirectToUnl = true,
                doOnHistoryChange = { url ->
                    findNavController().popBackStack()
                    presenter.onHistoryChange(url)
                }
            )
        }
    }

    /**
     * Same flow as the URL variant, except the browser submits the form and is given no URL.
     */
    override fun openBrowser(form: Form) {
        view?.let {
            BrowserFragment.start(
                it,
                urlToOpen = null,
                form = form,
                closeOnRedirectToUnl = true,
                doOnHistoryChange = { url ->
                    findNavController().popBackStack()
                    presenter.onHistoryChange(url)
                }
            )
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarCart.setGone(isVisible)
    }

    /**
     * The pay group uses !isEmpty and the empty-state group uses isEmpty, so the two groups always
     * take opposite states.
     */
    override fun setEmptyItemsVisibility(isEmpty: Boolean) {
        binding.btnCartPay.setGone(!isEmpty)
        binding.tvCartAmount.setGone(!isEmpty)
        binding.tvCartToPayTitle.setGone(!isEmpty)

        binding.tvCartIsEmpty.setGone(isEmpty)
        binding.btnToHome.setGone(isEmpty)
    }

    override fun openSelectPayTypeDialog(amountToPay: Float) {
        SelectPayTypeFragment.show(
            navController = findNavController(),
            amountToPay = amountToPay
        )
    }

    /**
     * Stored in the shared view model so the count can be read outside this fragment.
     */
    override fun saveCartItemsCount(count: Int) {
        mainViewModel.cartItemsCount.value = count
    }

    override fun navigateToTicketsFragment() {
        view?.let {
            val action = CartFragmentDirections.actionCartFragmentToTicketsFragment()
            it.findNavController().navigate(action)
        }
    }

    override fun setSelectedPaymentMethod(paymentMethod: Int?) {
        mainViewModel.selectedPaymentMethod = paymentMethod
    }

    override fun clearSelectedPaymentMethod() {
        // Posted asynchronously. The null values are ignored by the observer in initView, so
        // clearing does not start another payment.
        mainViewModel.selectedPayTypeId.postValue(null)
        mainViewModel.selectedPayType.postValue(null)
    }

    override fun onContinueClick(requestCode: Int?) {
        presenter.onAlertButtonClick(requestCode)
    }

    override fun openProfile(amountToRecharge: Int) {
        view?.let {
            ProfileFragment.start(it, amountToRecharge = amountToRecharge)
        }
    }

    override fun openHomePage() {
        view?.let {
            HomeFragment.start(it)
        }
    }

    /**
     * The OK button needs no action on this screen.
     */
    override fun onOkClick(requestCode: Int?) {}

    private fun initRecycler() {
        ticketAdapter = OrderTicketsAdapter()

        ticketAdapter.run {
            closeLoadAnimation()
            setPreLoadNumber(5)
            // Only taps on the delete icon act. The ticket id is read from the adapter's current
            // data and removal is left to the presenter, so the list changes only when showTickets
            // delivers new data.
            setOnItemChildClickListener { _, view, position ->

                if (view.id == R.id.iv_order_ticket_delete) {
                    presenter.onRemoveTicketClick(data[position].id)
                }
            }
        }

        binding.recyclerViewCartTickets.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ticketAdapter
        }
    }
}
