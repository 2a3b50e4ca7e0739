/*
 * Tells the user that the session has ended and sends them to login whenever the dialog closes.
 * The button only dismisses the dialog. onDismiss then navigates to LoginFragment through the
 * fragment's NavController. If that throws, the error is logged to Crashlytics and MainActivity is
 * started instead.
 */
package ua.zenvazo.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.zenvazo.databinding.ElDialogSessionHasEndedBinding
import ua.zenvazo.features.auth.login.LoginFragment
import ua.zenvazo.ui.activity.MainActivity

/**
 * SessionHasEndedDialog
 * - диалог сообщения о том, что сессия завершилась
 */
class SessionHasEndedDialog : BaseDialog<ElDialogSessionHasEndedBinding>() {

    companion object {

        fun show(fragmentManager: FragmentManager) {
            SessionHasEndedDialog().show(fragmentManager, "SessionHasEndedDialog")
        }

    }

    //---Life Cycle-----------------------------------------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ElDialogSessionHasEndedBinding =
        ElDialogSessionHasEndedBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.btnDialogSessionHasEndedContinue.setOnClickListener {
            // Dismissing leads to onDismiss below, which does the navigation.
            dialog?.dismiss()
        }
    }

    /**
     * Runs on every dismissal, not just the button, so any way of closing the dialog leads to
     * login.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // findNavController throws when no NavController can be found for this fragment; the
            // catch covers that case as well as navigation errors.
            LoginFragment.start(findNavController())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("SessionHasEndedDialog", "onDismiss")
                recordException(e)
            }
            startActivity(Intent(context, MainActivity::class.java))
        }
    }

}
