/*
 * Shows a one-message alert with a Continue button and an optional OK button, configured through
 * the fragment arguments that the companion show sets. At view setup the text, Continue label and
 * request code go to a Moxy presenter, and the view exposes setAlertText, setButtonText and
 * notifyParentContinueClick as its AlertView callbacks. The OK button does not go through the
 * presenter. Both buttons report to the parent fragment, if it implements
 * AlertDialogCallbackContract, and pass the same request code so the parent can tell which alert
 * answered.
 */
package ua.zenvazo.ui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.ElDialogAlertBinding
import ua.zenvazo.mvp.presenter.AlertPresenter
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.mvp.view.AlertView

class AlertDialog : BaseDialog<ElDialogAlertBinding>(), AlertView {

    companion object {

        private const val KEY_TEXT = "text"
        private const val KEY_BUTTON_LABEL = "button_label"
        private const val KEY_REQUEST_CODE = "request_code"
        private const val KEY_BUTTON_OK_LABEL = "button_ok_label"

        fun show(
            fragmentManager: FragmentManager,
            text: String,
            buttonLabel: String?,
            requestCode: Int? = null,
            buttonOkLabel: String? = null
        ): AlertDialog =
            AlertDialog().apply {
                // Null values are stored too, and a null OK label later hides the OK button.
                arguments = bundleOf(
                    KEY_TEXT to text,
                    KEY_BUTTON_LABEL to buttonLabel,
                    KEY_REQUEST_CODE to requestCode,
                    KEY_BUTTON_OK_LABEL to buttonOkLabel
                )
                show(fragmentManager, "AlertDialog")
            }
    }

    private val presenter by moxyPresenter { AlertPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ElDialogAlertBinding =
        ElDialogAlertBinding.inflate(inflater, parent, false)

    override fun initView() {
        // A request code passed as null stays null, so the parent can tell a missing code
        // from a real code 0.
        val requestCode = arguments?.get(KEY_REQUEST_CODE) as? Int

        binding.btnDialogAlertContinue.setOnClickListener {
            presenter.onContinueClick()
        }

        binding.btnDialogAlertOk.setOnClickListener {
            // Any exception thrown by the parent's handler is caught and dropped, so the click has
            // no other effect.
            try {
                (parentFragment as? AlertDialogCallbackContract)?.onOkClick(requestCode)
            } catch (_: Exception) {
            }
        }

        arguments?.apply {
            // A missing text is shown as an empty message, while the Continue label may stay null
            // and is handed to the presenter as is.
            val text = getString(KEY_TEXT) ?: ""
            val buttonLabel = getString(KEY_BUTTON_LABEL)

            presenter.onCreate(text, buttonLabel, requestCode)

            val buttonOkLabel = getString(KEY_BUTTON_OK_LABEL)

            binding.btnDialogAlertOk.apply {
                this.text = buttonOkLabel ?: ""
                // For example, show(fm, "Saved", "Continue") leaves the OK label null, so only the
                // Continue button is visible.
                visibility = if (buttonOkLabel == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun setAlertText(text: String) {
        binding.tvAlertText.text = text
    }

    override fun setButtonText(text: String) {
        binding.btnDialogAlertContinue.text = text
    }

    override fun notifyParentContinueClick(requestCode: Int?) {
        try {
            (parentFragment as? AlertDialogCallbackContract)?.onContinueClick(requestCode)
        } catch (_: Exception) {
        }
    }

    /**
     * Overrides the base behaviour of opening SessionHasEndedDialog, so this alert never opens
     * that dialog on top of itself.
     */
    override fun openSessionHasEndedDialog() {
        // do nothing
    }

}
