/*
 * Shows a dialog with a title, a message and one button whose only action is to dismiss the
 * dialog, and it reports nothing back to a parent. The companion show packs all values into the
 * fragment arguments, and initView reads them back once the view exists.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ua.zenvazo.databinding.ElDialogSessionHasEndedBinding

// Button will just dismissDialog itself.
class AlertTitleDialog : BaseDialog<ElDialogSessionHasEndedBinding>() {

    companion object {

        private const val KEY_TITLE = "alert_title"
        private const val KEY_MESSAGE = "alert_message"
        private const val KEY_BUTTON_LABEL = "alert_button_label"
        private const val KEY_REQUEST_CODE = "alert_request_code"

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            buttonLabel: String?,
            requestCode: Int? = null
        ) {
            AlertTitleDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_BUTTON_LABEL to buttonLabel,
                    KEY_REQUEST_CODE to requestCode,
                )

                show(fragmentManager, "SessionHasEndedDialog")
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ElDialogSessionHasEndedBinding =
        ElDialogSessionHasEndedBinding.inflate(inflater, parent, false)

    override fun initView() {
        // A missing title or message is shown as empty text rather than failing.
        val title = arguments?.getString(KEY_TITLE) ?: ""
        val message = arguments?.getString(KEY_MESSAGE) ?: ""
        val buttonLabel = arguments?.getString(KEY_BUTTON_LABEL)

        binding.tvAlertTitle.text = title
        binding.tvAlertMessage.text = message

        // A null label keeps whatever text the layout gives the button.
        if (buttonLabel != null) {
            binding.btnDialogSessionHasEndedContinue.text = buttonLabel
        }

        binding.btnDialogSessionHasEndedContinue.setOnClickListener {
            // Dismisses through the underlying Dialog instance, which is a no-op if it is null.
            dialog?.dismiss()
        }
    }

}
