/*
 * Runs the SMS code screen: it sends the typed code and button taps to SmsCodePresenter and shows
 * whatever the presenter pushes back through SmsCodeView. The phone number comes from navigation
 * arguments and reaches the presenter in onCreate, before the view exists. The companion start
 * method builds those arguments, so it is the entry point that guarantees args.phone is set.
 */
package ua.zenvazo.features.auth.sms_code

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentSmsCodeBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone
import ua.zenvazo.utils.setVisible

class SmsCodeFragment : BaseFragment<FragmentSmsCodeBinding>(), SmsCodeView {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentSmsCodeBinding.inflate(inflater, parent, false)

    private val presenter by moxyPresenter { SmsCodePresenter() }

    val args: SmsCodeFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenter commands issued here go through the Moxy view state, so setPhoneNumber is
        // applied once the view attaches rather than failing on a missing binding.
        presenter.onCreate(args.phone)
    }

    override fun initTexts() = with(binding) {
        tvSmsCodeLabel.text = LocalePackage.getLocaleText("modal__phone_sent")
        etSmsCode.hint = LocalePackage.getLocaleText("modal__enter_code")
        btnSmsLoginSend.text = LocalePackage.getLocaleText("modal__phone_enter")
        tvSmsCodeLoginEditPhone.text = LocalePackage.getLocaleText("modal__phone_edit")
    }

    override fun initView() {
        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            // Fires after every edit, including clearing the field, and always passes the full
            // current text; the presenter alone decides whether the button is enabled.
            override fun afterTextChanged(s: Editable?) = presenter.onCodeInputChanged(s.toString())
            override fun beforeTextChanged(s: CharSequence?, st: Int, co: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
        })

        binding.btnSmsLoginSend.setOnClickListener {
            presenter.onEnterButtonClicked()
        }

        binding.tvSmsCodeLoginEditPhone.setOnClickListener {
            // Goes back to the previous destination directly, without involving the presenter.
            findNavController().popBackStack()
        }
    }

    override fun setPhoneNumber(phone: String) {
        binding.tvSmsCodePhoneNumber.text = phone
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
    }

    override fun setEnterButtonEnabled(isEnabled: Boolean) {
        binding.btnSmsLoginSend.isEnabled = isEnabled
    }

    override fun setLoaderVisibility(isVisible: Boolean) {
        binding.pbSmsLogin.setGone(isVisible)
        binding.btnSmsLoginSend.setVisible(!isVisible)
    }

    override fun navigateBack() {
    }

    companion object {
        /**
         * Callers must navigate through this method so the required phone argument is bundled;
         * SmsCodeFragmentArgs.Builder takes it as its constructor parameter.
         */
        fun start(navController: NavController, phone: String) {
            val action = SmsCodeFragmentArgs.Builder(phone).build()
            navController.navigate(R.id.action_to_smsCodeLoginFragment, action.toBundle())
        }
    }
}
