/*
 * Drives the account top-up screen as a Moxy view, with RechargeAccountPresenter holding the logic
 * and this fragment only rendering what it is told and forwarding taps. Amounts come from three
 * preset buttons, a free-text field or the constructor argument. The pay-type choice and the
 * preset list live in the shared mainViewModel, which the pay-type dialog and this screen both
 * read and write. Payment proceeds in a BrowserFragment opened with either a link or a form. On
 * redirect, the browser is popped off the back stack and the presenter is notified.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.databinding.FragmentRechargeAccountBinding
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.RechargeAccountPresenter
import ua.zenvazo.mvp.view.PayMethodSelectionContract
import ua.zenvazo.mvp.view.RechargeAccountView
import ua.zenvazo.ui.dialog.LoadingDialog
import ua.zenvazo.ui.dialog.SelectPayTypeFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

/**
 * A positive amountToRecharge starts a recharge as soon as initView runs, with no tap needed; the
 * default 0 skips this.
 */
class RechargeAccountFragment(
    private var amountToRecharge: Int = 0
) : BaseFragment<FragmentRechargeAccountBinding>(),
    RechargeAccountView, PayMethodSelectionContract {

    private var loadingDialog: LoadingDialog? = null

    private val presenter by moxyPresenter {
        RechargeAccountPresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentRechargeAccountBinding.inflate(inflater, parent, false)

    override fun onResume() {
        super.onResume()
        // The presenter gets the same call here as in the browser redirect callbacks, so it also
        // runs each time this fragment resumes.
        presenter.onBrowserRedirect()
    }

    override fun initView() {
        if (amountToRecharge > 0) {
            presenter.onRechargeClick(amountToRecharge.toString())
            // Resetting to 0 keeps a later initView call from submitting the same amount again.
            amountToRecharge = 0
        }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        presenter.onReplenishAmountListUpdate(mainViewModel.amountToReplenishList.value)
        // The three preset buttons pass indices 0, 1 and 2 to the presenter.
        binding.btnRechAccAmountFirst.setOnClickListener { presenter.onReplenishAmountButtonClick(0) }
        binding.btnRechAccAmountSecond.setOnClickListener { presenter.onReplenishAmountButtonClick(1) }
        binding.btnRechAccAmountThird.setOnClickListener { presenter.onReplenishAmountButtonClick(2) }
        binding.btnRechAccRecharge.setOnClickListener {
            presenter.onRechargeClick(binding.etRechAccAmount.text.toString())
        }
        initKeyboardListener()
        mainViewModel.selectedPayType.observe(viewLifecycleOwner) {
            // Null values are skipped, so the null written by clearSelectedPayType does not reach
            // the presenter.
            it?.let { selectedPayType ->
                presenter.onPayMethodSelected(selectedPayType)
            }
        }
    }

    override fun initTexts() {
        super.initTexts()
        binding.tvRechAccOr.text = LocalePackage.getLocaleText("cabinet__balance__or")
        binding.tvRechAccYourAmount.text = LocalePackage.getLocaleText("cabinet__balance__your_sum")
        binding.btnRechAccRecharge.text = LocalePackage.getLocaleText("cabinet__balance__make_in")
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
    }

    override fun setFirstReplenishAmount(amount: String) {
        binding.btnRechAccAmountFirst.text = amount
    }

    override fun setSecondReplenishAmount(amount: String) {
        binding.btnRechAccAmountSecond.text = amount
    }

    override fun setThirdReplenishAmount(amount: String) {
        binding.btnRechAccAmountThird.text = amount
    }

    override fun setAmountEditText(text: String) {
        binding.etRechAccAmount.setText(text)
    }

    override fun navigateToWebView(link: String) {
        App.testLogs.add("navigateToWebView LINK |$link|")
        // The browser is only started while the fragment has a view; otherwise the call does
        // nothing.
        view?.let {
            BrowserFragment.start(
                view = it,
                urlToOpen = link,
                closeOnRedirectToUnl = true,
                doOnRedirect = {
                    findNavController().popBackStack()
                    presenter.onBrowserRedirect()
                }
            )
        }
    }

    override fun navigateToWebView(form: Form) {
        App.testLogs.add("navigateToWebView FORM |$form|")
        view?.let {
            BrowserFragment.start(
                view = it,
                urlToOpen = null,
                form = form,
                closeOnRedirectToUnl = true,
                doOnRedirect = {
                    findNavController().popBackStack()
                    presenter.onBrowserRedirect()
                }
            )
        }
    }

    override fun clearInput() {
        binding.etRechAccAmount.text?.clear()
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarRechargeAccount.setGone(isVisible)
    }

    override fun setRechargeButtonEnabled(isEnabled: Boolean) {
        binding.btnRechAccRecharge.isEnabled = isEnabled
    }

    override fun openSelectPayTypeDialog(amountToPay: Float) {
        SelectPayTypeFragment.show(findNavController(), true, amountToPay)
    }

    override fun clearSelectedPayType() {
        // Both the id and the pay type are cleared, so the observer in initView gets a null value
        // and ignores it.
        mainViewModel.selectedPayTypeId.value = null
        mainViewModel.selectedPayType.value = null
    }

    override fun setRechargeLoaderVisibility(isVisible: Boolean) {
        // The dialog is built on first use and then reused by every later show or dismiss call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(layoutInflater, R.raw.clock_loader)
        }
        if (isVisible) {
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun showRechargeMinError(amount: Float) {
        // The amount is formatted with Float.toString, so 50f appears in the message as "50.0".
        showAlertDialog(getString(R.string.error_recharge_min, amount.toString()))
    }

    override fun showRechargeMaxError(amount: Float) {
        showAlertDialog(getString(R.string.error_recharge_max, amount.toString()))
    }

    private fun initKeyboardListener() {
    }
}
