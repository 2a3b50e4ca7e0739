/*
 * Shows a full-screen loading overlay in a plain Dialog, outside the fragment system. A subclass
 * supplies a fresh binding, and show builds a new Dialog around it on every call. When registered
 * with a Lifecycle, dismiss runs automatically on ON_DESTROY.
 */
package ua.zenvazo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

abstract class BaseLoadingDialog<VB: ViewBinding>: LifecycleObserver {
    private var dialog: Dialog? = null
    private var viewBinding: VB? = null
    protected abstract fun createViewBinding(): VB
    protected val binding get() = viewBinding ?: throw IllegalStateException("ViewBinding is not initialized")
    open fun registerLifecycle(lifecycle: Lifecycle) { lifecycle.addObserver(this) }
    private val TAG = "BaseLoadingDialog"

    open fun show(isCancelable: Boolean = true) {
        // Closes any dialog left from an earlier show, so at most one is visible per instance.
        dialog?.dismiss()
        val binding = createViewBinding().also { viewBinding = it }
        createDialog(binding.root.context, isCancelable)
        dialog?.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dismiss() {
        dialog?.dismiss()
    }

    private fun createDialog(context: Context, isCancelable: Boolean) {
        // The translucent, title-less theme lets the binding's layout cover the whole screen.
        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog!!.setTitle(null)
        dialog!!.setCancelable(false)
        dialog!!.setOnCancelListener(null)
        dialog!!.setCancelable(isCancelable)

        viewBinding?.let { binding ->
            val view = binding.root
            dialog!!.setContentView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Subclass hook that runs after the view is attached to the dialog but before the
            // dialog is shown.
            onCreatedView(view)
        }

        dialog!!.window?.attributes?.gravity = Gravity.CENTER
    }

    open fun onCreatedView(view: View) {

    }
}
