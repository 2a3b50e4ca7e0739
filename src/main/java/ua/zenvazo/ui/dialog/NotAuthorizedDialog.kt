/*
 * Dialog with a single button that closes it and opens the login screen through
 * LoginFragment.start, using the parent fragment's view.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import ua.zenvazo.databinding.ElDialogNotAuthorizedBinding
import ua.zenvazo.features.auth.login.LoginFragment

class NotAuthorizedDialog : BaseDialog<ElDialogNotAuthorizedBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val dialog = NotAuthorizedDialog()
            // The tag lets the fragment manager find this dialog by name.
            dialog.show(fragmentManager, "NotAuthorizedDialog")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ElDialogNotAuthorizedBinding {
        return ElDialogNotAuthorizedBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        binding.btnDialogNotAuthorizedAuth.setOnClickListener {
            // hide this dialog
            dialog?.dismiss()
            // show login fragment
            parentFragment?.view?.let { view ->
                LoginFragment.start(view)
            }
        }
    }

    override fun openSessionHasEndedDialog() {
        // do nothing
    }
}
