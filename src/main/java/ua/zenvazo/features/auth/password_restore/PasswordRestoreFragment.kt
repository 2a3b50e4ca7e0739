/*
 * Fragment for the password-restore screen: a tap on the send button passes the typed email to
 * PasswordRestorePresenter, and the presenter then drives the button and loader back through the
 * PasswordRestoreView methods. Labels come from LocalePackage in initTexts. The screen is opened
 * through start from the login screen's navigation action. It leaves by popping the back stack,
 * either through back or when the success dialog's continue button reports REQUEST_MAIL_SENT.
 */
package ua.zenvazo.features.auth.password_restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentPasswordRestoreBinding
import ua.zenvazo.features.auth.login.LoginFragmentDirections
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.LocalePackage

class PasswordRestoreFragment :
    BaseFragment<FragmentPasswordRestoreBinding>(), PasswordRestoreView,
    AlertDialogCallbackContract {

    /**
     * Moxy creates and keeps the presenter; restoreClicked is the only call this fragment makes on
     * it.
     */
    private val presenter by moxyPresenter { PasswordRestorePresenter() }

    override fun initView() {
        initListeners()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentPasswordRestoreBinding.inflate(inflater, parent, false)

    override fun initToolbar(toolbar: ToolbarEntity) {
    }

    override fun initTexts() {
        super.initTexts()

        binding.tvPasswRestoreEnterMailLabel.text = LocalePackage.getLocaleText("cabinet__tickets__enter_email")
        binding.btnPasswRestoreStartWin.text = LocalePackage.getLocaleText("modal__changepassword__send")
    }

    override fun back() {
        view?.findNavController()?.popBackStack()
    }

    override fun setSendButtonEnable(isEnable: Boolean) {
        binding.btnPasswRestoreStartWin.isEnabled = isEnable
        // A disabled button is also made INVISIBLE, so it keeps its layout space but cannot be
        // seen or tapped while a request is running.
        binding.btnPasswRestoreStartWin.visibility = when (!isEnable) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }
    }

    override fun setLoadingVisibility(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the hidden loader takes no layout space.
        binding.loader.visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun onOkClick(requestCode: Int?) {

    }

    override fun onContinueClick(requestCode: Int?) {
        // Only the dialog shown after a successful send carries REQUEST_MAIL_SENT, and only that
        // one closes the screen; dialogs with a null or other code leave the user on the form.
        if (requestCode != null && requestCode == REQUEST_MAIL_SENT)
            view?.findNavController()?.popBackStack()
    }

    private fun initListeners() {
        binding.btnPasswRestoreStartWin.setOnClickListener {
            // The text is read at tap time and passed on unchecked; the presenter does the email
            // validation.
            presenter.restoreClicked(binding.etPasswRestoreMail.text.toString())
        }
    }

    companion object {

        fun start(view: View) {
            // The action leads from the login fragment, so this works only while the login
            // fragment is the current navigation destination.
            val action =
                LoginFragmentDirections.actionLoginFragmentToPasswordRestoreFragment()
            view.findNavController().navigate(action)
        }
    }

}
