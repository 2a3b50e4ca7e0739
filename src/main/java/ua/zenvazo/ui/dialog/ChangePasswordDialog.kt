/*
 * Shows a dialog with old and new password fields and passes their text to a Moxy presenter, which
 * answers through the view methods that toggle the save button and close the dialog. Every
 * keystroke in either field sends both current values to the presenter, and the save button sends
 * them again on click. Title, hints and button label come from locale keys.
 */
package ua.zenvazo.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import moxy.ktx.moxyPresenter

import ua.zenvazo.databinding.ElDialogChangePasswordBinding
import ua.zenvazo.mvp.presenter.ChangePasswordPresenter
import ua.zenvazo.mvp.view.ChangePasswordView
import ua.zenvazo.utils.LocalePackage

class ChangePasswordDialog : BaseDialog<ElDialogChangePasswordBinding>(), ChangePasswordView {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            ChangePasswordDialog().show(fragmentManager, "ChangePasswordDialog")
        }
    }

    /**
     * Built through Moxy's delegate, which keeps the presenter across configuration changes
     * instead of making a new one for each fragment instance.
     */
    private val presenter by moxyPresenter {
        ChangePasswordPresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ElDialogChangePasswordBinding {
        return ElDialogChangePasswordBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        with(binding) {
            // Each field gets its own watcher instance from getInputTextWatcher, though both
            // report the same pair of values.
            etChangePasswordOld.addTextChangedListener(getInputTextWatcher())
            etChangePasswordNew.addTextChangedListener(getInputTextWatcher())
            btnDialogChangePasswordSave.setOnClickListener {
                presenter.onSaveButtonClick(
                    etChangePasswordOld.text.toString(),
                    etChangePasswordNew.text.toString()
                )
            }
        }
    }

    override fun initTexts() {
        super.initTexts()

        with(binding) {
            tvChangePasswordTitle.text = LocalePackage.getLocaleText("cabinet__userdata__change_pass")
            etChangePasswordOld.hint = LocalePackage.getLocaleText("cabinet__userdata__old_pass")
            etChangePasswordNew.hint = LocalePackage.getLocaleText("cabinet__userdata__new_pass")
            btnDialogChangePasswordSave.text = LocalePackage.getLocaleText("cabinet__userdata__save")
        }
    }

    override fun openSessionHasEndedDialog() {
        // do nothing
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.btnDialogChangePasswordSave.isEnabled = isEnabled
    }

    override fun closeDialog() {
        // When no dialog is attached, dialog is null and the call does nothing.
        dialog?.dismiss()
    }

    private fun getInputTextWatcher() = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Both fields are read on each change, not just the edited one, so the presenter always
        // gets the full pair; typing in the new field still resends the old text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onInputsChange(
                binding.etChangePasswordOld.text.toString(),
                binding.etChangePasswordNew.text.toString()
            )
        }
    }
}
