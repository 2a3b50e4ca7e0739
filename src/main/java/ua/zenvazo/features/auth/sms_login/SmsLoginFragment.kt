/*
 * Shows the phone-entry step of SMS login and passes each edit and send tap to SmsLoginPresenter,
 * which answers through the SmsLoginView callbacks here. The presenter decides when sending is
 * enabled, when the loader shows and when to move on to the code screen.
 */
package ua.zenvazo.features.auth.sms_login

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentSmsLoginBinding
import ua.zenvazo.features.auth.sms_code.SmsCodeFragment
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone
import ua.zenvazo.utils.setVisible

class SmsLoginFragment : BaseFragment<FragmentSmsLoginBinding>(), SmsLoginView {

    /**
     * Obtained through Moxy's delegate, which attaches this fragment as the presenter's view.
     */
    private val presenter by moxyPresenter { SmsLoginPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSmsLoginBinding =
        FragmentSmsLoginBinding.inflate(inflater, parent, false)

    override fun initView() {
        // Formats typed digits with Ukrainian grouping and inserts spaces, which the presenter
        // strips before it stores the number.
        binding.etSmsLoginPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher("UA"))
        binding.etSmsLoginPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(phone: Editable?) {
                // Null text is ignored. Otherwise the formatted string goes to the presenter,
                // which validates it and toggles the send button.
                phone?.let { presenter.onPhoneInputChanged(phone.toString()) }
            }
        })
        binding.btnSmsLoginSend.setOnClickListener {
            presenter.onSendButtonClicked()
        }
        // Focusing the field first lets the keyboard open straight onto it when the screen
        // appears.
        binding.etSmsLoginPhoneNumber.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.etSmsLoginPhoneNumber, 0)
    }

    override fun initTexts() {
        binding.tvSmsLoginLabel.text = LocalePackage.getLocaleText("modal__phone_enter_title")
        binding.tvSmsLoginDescription.text = LocalePackage.getLocaleText("modal__phone_enter_subtitle")
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        binding.btnSmsLoginSend.isEnabled = isEnabled
    }

    override fun setLoaderVisibility(isVisible: Boolean) {
        binding.pbSmsLogin.setGone(isVisible)
        binding.btnSmsLoginSend.setVisible(!isVisible)
    }

    override fun openEnterSmsCode(phone: String) {
        // The phone arrives here with the "+38" prefix already added by the presenter.
        SmsCodeFragment.start(findNavController(), phone)
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
    }

    companion object {
        /**
         * Called by other screens to navigate to this fragment from the given view's nav
         * controller.
         */
        fun start(view: View) =
            view.findNavController().navigate(SmsLoginFragmentDirections.actionToSmsLoginFragment())
    }
}
