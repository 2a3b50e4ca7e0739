/*
 * Hosts the screen for withdrawing money and acts as the Moxy view for WithdrawMoneyPresenter.
 * Text watchers on the amount, phone, card and ITN fields send every edit to the presenter. The
 * presenter then calls the view's setters to show or hide inputs, enable buttons and print
 * balances. Limits, HTML info text and phone-withdraw availability are read from mainViewModel.
 * Balance updates reach the presenter through a LiveData observer registered in onCreate.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import moxy.ktx.moxyPresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentWithdrawMoneyBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.WithdrawMoneyPresenter
import ua.zenvazo.mvp.view.WithdrawMoneyView
import ua.zenvazo.ui.dialog.LoadingDialog
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

/**
 * Реализация фрагмента вывода средств
 */
class WithdrawMoneyFragment : BaseFragment<FragmentWithdrawMoneyBinding>(), WithdrawMoneyView {

    /**
     * The moxyPresenter delegate ties the presenter to Moxy's lifecycle handling, so callers
     * should not construct one by hand.
     */
    private val presenter by moxyPresenter { WithdrawMoneyPresenter() }
    //Диалоговое окно с индикатором загрузки для запроса средств на обналичивание
    private var loadingDialog: LoadingDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWithdrawMoneyBinding {
        return FragmentWithdrawMoneyBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets mainViewModel's shared withdraw-error object before any user action
        // can trigger a request.
        presenter.withdrawRequestError = mainViewModel.withdrawError
        // The fragment itself is the lifecycle owner, so balance updates arrive only while it is
        // active; `it!!` requires a non-null value.
        mainViewModel.userBalanceData.observe(this) {
            presenter.onUserBalanceChanged(it!!)
        }
    }

    override fun initView() {
        initPhoneInput()
        initCardInput()
        initItnInput()
        initAmountInput()
        // Requesting a code sends the amount, both limits, the card and ITN text, and the consent
        // checkbox state together, so the presenter can validate them in one pass.
        binding.btnWithdrawMoneyRequestCode.setOnClickListener {
            presenter.onRequestKeyClick(
                binding.etWithdrawAmount.text.toString(),
                mainViewModel.minWithdrawAmount,
                mainViewModel.maxWithdrawAmount,
                binding.etWithdrawCardNumber.text.toString(),
                binding.etWithdrawIpn.text.toString(),
                binding.cbApproveData.isChecked
            )
        }
        // The final withdraw click sends the phone, card and emailed key with the limits, but not
        // the amount or ITN text.
        binding.btnWithdrawMoney.setOnClickListener {
            presenter.onWithdrawClick(
                binding.etWithdrawPhone.text.toString(),
                binding.etWithdrawCardNumber.text.toString(),
                binding.etWithdrawKey.text.toString(),
                mainViewModel.minWithdrawAmount,
                mainViewModel.maxWithdrawAmount
            )
        }
    }

    override fun initTexts() {
        super.initTexts()
        with(binding) {
            tvWithdrawIncomeTitle.text = LocalePackage.getLocaleText("cabinet__balance__increase_balance")
            tvWithdrawBonusTitle.text = LocalePackage.getLocaleText("cabinet__balance__bonuces")
            tvWithdrawWinTitle.text = LocalePackage.getLocaleText("cabinet__balance__wins")
            tvWithdrawOr.text = LocalePackage.getLocaleText("cabinet__balance__or")
            tvWithdrawKey.text = LocalePackage.getLocaleText("modal__getmoney__code_from_mail")
            btnWithdrawMoney.text = LocalePackage.getLocaleText("cabinet__balance__make_out")
            btnWithdrawMoneyRequestCode.text = LocalePackage.getLocaleText("modal__getmoney__request_code")
            tvWithdrawYourAmount.text = LocalePackage.getLocaleText("cabinet__userfundstats__summ")
            // A null withdrawInfo leaves the label empty; otherwise its HTML markup is rendered as
            // styled text.
            tvWithdrawInfo.text = mainViewModel.withdrawInfo?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            }
        }
    }

    /**
     * This screen adds nothing of its own to the toolbar.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {

    }

    /**
     * Only the container follows the presenter's flag; the phone field and the "or" label follow
     * mainViewModel.isWithdrawOnPhoneEnabled, whatever isVisible is.
     */
    override fun setCardPhoneInputsContainerVisibility(isVisible: Boolean) {
        binding.run {
            linLayWithdrawMoneyCardPhoneContainer.setGone(isVisible)
            tvWithdrawOr.setGone(mainViewModel.isWithdrawOnPhoneEnabled)
            tvWithdrawPhone.setGone(mainViewModel.isWithdrawOnPhoneEnabled)
            etWithdrawPhone.setGone(mainViewModel.isWithdrawOnPhoneEnabled)
        }
    }

    override fun setEnterAmountContainerVisibility(isVisible: Boolean) {
        binding.linLayWithdrawMoneyEnterAmountContainer.setGone(isVisible)
    }

    /**
     * The phone label and field are shown only when the presenter asks for them and phone
     * withdrawal is enabled. For example, (true, false) passes false to setGone.
     */
    override fun setPhoneInputVisibility(isVisible: Boolean) {
        binding.run {
            tvWithdrawPhone.setGone(isVisible && mainViewModel.isWithdrawOnPhoneEnabled)
            etWithdrawPhone.setGone(isVisible && mainViewModel.isWithdrawOnPhoneEnabled)
        }
    }

    override fun setCardInputVisibility(isVisible: Boolean) {
        binding.run {
            tvWithdrawCardNumber.setGone(isVisible)
            etWithdrawCardNumber.setGone(isVisible)
        }
    }

    /**
     * The "or" label is gated by the same phone-withdraw flag, so it never separates card from
     * phone when the phone input is disabled.
     */
    override fun setOrTextVisibility(isVisible: Boolean) {
        binding.tvWithdrawOr.setGone(isVisible && mainViewModel.isWithdrawOnPhoneEnabled)
    }

    override fun setRequestCodeButtonEnabled(isEnabled: Boolean) {
        binding.btnWithdrawMoneyRequestCode.isEnabled = isEnabled
    }

    override fun clearAmountInput() {
        binding.etWithdrawAmount.text?.clear()
    }

    override fun setWinAmount(win: Float) {
        // Float.toString is placed into the currency string as is, so 150f shows as "150.0".
        binding.tvWithdrawWin.text = getString(R.string.label_grn, win.toString())
    }

    override fun setBonusAmount(bonus: Float) {
        binding.tvWithdrawBonus.text = getString(R.string.label_grn, bonus.toString())
    }

    override fun setIncomeAmount(income: Float) {
        binding.tvWithdrawIncome.text = getString(R.string.label_grn, income.toString())
    }

    override fun setKeyTitle(title: String) {
        binding.tvWithdrawKey.text = title
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarWithdrawMoney.setGone(isVisible)
    }

    override fun setWithdrawButtonEnabled(isEnabled: Boolean) {
        binding.btnWithdrawMoney.isEnabled = isEnabled
    }

    /**
     * The dialog is created on first use and then reused; show receives the same animation
     * resource and factor that it was built with.
     */
    override fun setWithdrawLoaderVisibility(isVisible: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(layoutInflater, R.raw.wallet_loader, 0.3f)
        }
        if (isVisible) {
            loadingDialog?.show(R.raw.wallet_loader, 0.3f)
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun showWithdrawLimitAlert(min: Int, max: Int) {
        // min and max fill the two placeholders of the limit message in that order.
        val alertText = getString(R.string.error_withdraw_amount_limit, min, max)
        showAlertDialog(alertText)
    }

    override fun setItnInputVisibility(isVisible: Boolean) {
        // Unlike the other setters, this one writes View.VISIBLE/GONE directly, switching the ITN
        // label, field, description and consent checkbox together.
        binding.tvWithdrawIpn.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.etWithdrawIpn.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvWithdrawIpnDescription.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.cbApproveData.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Инициализация и обработка изменения поля для ввода суммы обналичивания средств
     */
    private fun initAmountInput() {
        // Each finished edit of the amount reaches the presenter as a plain string, which may be
        // empty.
        binding.etWithdrawAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onAmountTextChanged(s.toString())
            }
        })
    }

    /**
     * Инициализация маски и обработка вводимых символов для ввода номера телефона
     */
    private fun initPhoneInput() {
        // The mask fixes the +38 prefix and takes ten digits in bracketed groups. The value
        // listener ignores the values it is given and passes both fields' raw text, so phone and
        // card are always judged together.
        MaskedTextChangedListener(
            "+38 ([000]) [000] [00] [00]",
            binding.etWithdrawPhone,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
                ) {
                    presenter.onPhoneCardEditTextChanged(
                        binding.etWithdrawPhone.text.toString(),
                        binding.etWithdrawCardNumber.text.toString()
                    )
                }
            }
        ).apply {
            // The mask listener works only once it is registered both as a text watcher and as a
            // focus listener on the field.
            binding.etWithdrawPhone.addTextChangedListener(this)
            binding.etWithdrawPhone.onFocusChangeListener = this
        }
    }

    /**
     * Инициализация и обработка изменения поля для ввода номера карты
     */
    private fun initCardInput() {
        // Card edits send the current phone text with them, mirroring the phone listener, so the
        // presenter always sees both values.
        binding.etWithdrawCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onPhoneCardEditTextChanged(
                    binding.etWithdrawPhone.text.toString(),
                    s.toString()
                )
            }
        })
    }

    /**
     * Инициализация и обработка изменения ввода ИНН
     */
    private fun initItnInput() {
        // Each ITN edit reaches the presenter as a plain string.
        binding.etWithdrawIpn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onItnEditTextChanged(s.toString())
            }
        })
    }
}
