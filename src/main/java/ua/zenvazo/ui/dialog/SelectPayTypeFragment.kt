/*
 * Screen for choosing a payment method, reached through navigation with a recharge flag and an
 * optional amount passed as a string argument. On setup it hands the saved card mask, the flag and
 * the current balance to the presenter, which fills the list through showPaySystems and redraws
 * rows through notifyItemChanged. Row clicks go to the presenter by position, and the chosen
 * method is written back to the shared main view model.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import moxy.ktx.moxyPresenter

import ua.zenvazo.databinding.ElDialogSelectPayTypeBinding
import ua.zenvazo.mvp.model.entity.screen.PaySystem
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.SelectPayTypePresenter
import ua.zenvazo.mvp.view.SelectPayTypeView
import ua.zenvazo.ui.adapter.diff_util.PaySystemDiffUtilItemCallback
import ua.zenvazo.ui.adapter.list.PaySystemAdapter
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage

class SelectPayTypeFragment : BaseFragment<ElDialogSelectPayTypeBinding>(), SelectPayTypeView {

    companion object {
        fun show(
            navController: NavController,
            isRechargeAccount: Boolean = false,
            amountToPay: Float? = null
        ) {
            // A null amount stays null, so no amount row is shown later; 12.5f becomes "12.50", or
            // "12,50" under a locale with a decimal comma.
            val amountToPayStr: String? = amountToPay?.let {
                // Two decimal places, formatted with the default locale
                String.format("%.2f", it)
            }
            navController.navigate(
                SelectPayTypeFragmentDirections.actionToSelectPayType(
                    isRechargeAccount,
                    amountToPayStr
                )
            )
        }
    }

    private val presenter by moxyPresenter {
        SelectPayTypePresenter()
    }

    private val paySystemAdapter by lazy {
        PaySystemAdapter()
    }

    private val args: SelectPayTypeFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ElDialogSelectPayTypeBinding {
        return ElDialogSelectPayTypeBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        presenter.onCreate(
            mainViewModel.cardMask,
            args.isRechargeAccount,
            mainViewModel.balance.value ?: "0.0"
        )
        with(binding) {
            setupPaySystemAdapter()
            btnSelectPayTypePay.setOnClickListener {
                presenter.onPayClick()
            }
            // The amount row is only made visible here; with no amount it keeps the visibility set
            // in the layout.
            if(args.amountToPay != null) {
                llAmountToPay.visibility = View.VISIBLE
                tvAmountToPay.text = "${args.amountToPay} грн"
            }
        }
    }

    override fun openSessionHasEndedDialog() {
        // do nothing
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            isBackButtonEnabled = true
            isIconEnabled = false
            title = LocalePackage.getLocaleText("modal__buy__method") ?: ""
        }
        // Assigning value is synchronous and must run on the main thread, unlike the postValue
        // calls below.
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun notifyPayMethodSelected(payMethod: PaySystem) {
        // postValue delivers later on the main thread, so observers may see the id and the object
        // arrive in separate updates.
        mainViewModel.selectedPayTypeId.postValue(payMethod.id)
        mainViewModel.selectedPayType.postValue(payMethod)
    }

    override fun showPaySystems(data: List<PaySystem>) {
        return paySystemAdapter.setNewDiffData(PaySystemDiffUtilItemCallback(data))
    }

    override fun notifyItemChanged(position: Int) {
        return paySystemAdapter.notifyItemChanged(position)
    }

    private fun setupPaySystemAdapter() {
        with(binding) {
            rvPaySystems.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = paySystemAdapter
            }
            // Only the position is passed on; the view and item arguments are ignored.
            paySystemAdapter.setOnItemClickListener { _, _, position ->
                presenter.onPaySystemClick(position)
            }
        }
    }
}
