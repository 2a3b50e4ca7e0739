/*
 * Supplies view binding, the activity-scoped view model and the shared BaseView behaviour to Moxy
 * dialog fragments. A subclass provides createViewBinding and initView. The base inflates the
 * binding in onCreateView, calls initTexts and then initView in onViewCreated, and clears the
 * binding in onDestroyView, so binding is usable only between those points. Alerts open on the
 * child fragment manager, which makes this dialog their parent fragment and lets AlertDialog
 * deliver its button callbacks here. Navigation, auth and analytics calls are forwarded to
 * MainActivity.
 */
package ua.zenvazo.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.MvpAppCompatDialogFragment
import ua.zenvazo.mvp.model.viewmodel.MainViewModel
import ua.zenvazo.mvp.view.BaseView
import ua.zenvazo.ui.activity.MainActivity
import ua.zenvazo.ui.fragment.HomeFragment

// Base class for the project's dialog fragments.
abstract class BaseDialog<VB : ViewBinding> : MvpAppCompatDialogFragment(), BaseView {

    private var viewBinding: VB? = null
    /**
     * Throws before onCreateView and after onDestroyView, while the backing field is null.
     */
    protected val binding get() = viewBinding ?: throw IllegalStateException("ViewBinding is not initialized")

    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance other
     * fragments of that activity get. It stays uninitialized if onCreate runs without an activity.
     */
    lateinit var mainViewModel: MainViewModel

    protected abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initTexts runs first, so initView can rely on it and override anything it set.
        initTexts()
        initView()
    }

    abstract fun initView()

    override fun initTexts() {}

    override fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(stringRes: Int) {
        showToast(getString(stringRes))
    }

    override fun saveBalanceToViewModel(balance: String) {
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
    }

    override fun back() {
        dismiss()
    }

    override fun incrementCartItemsCount(incrementValue: Int) {
        // do nothing
    }

    override fun showAlertDialog(text: String, buttonLabel: String?, requestCode: Int?, buttonOkLabel: String?) {
        AlertDialog.show(childFragmentManager, text, buttonLabel, requestCode, buttonOkLabel)
    }

    /**
     * Resource ids are resolved to strings here. Null label ids stay null, so the OK button is
     * hidden and the Continue label is passed to the presenter as null.
     */
    override fun showAlertDialog(stringResId: Int, buttonLabelResId: Int?, requestCode: Int?, buttonOkLabelResId: Int?) {
        showAlertDialog(
            getString(stringResId),
            buttonLabelResId?.let { getString(it) },
            requestCode,
            buttonOkLabelResId?.let { getString(it) }
        )
    }

    override fun showTitleAlertDialog(title: String, message: String, buttonLabel: String?, requestCode: Int?) {
        AlertTitleDialog.show(childFragmentManager, title, message, buttonLabel, requestCode)
    }

    override fun showTitleAlertDialog(title: Int, message: Int, buttonLabel: Int?, requestCode: Int?) {
        showTitleAlertDialog(
            getString(title),
            getString(message),
            buttonLabel?.let { getString(it) },
            requestCode
        )
    }

    /**
     * Unlike the other activity calls, this cast requires the host to be MainActivity and throws
     * otherwise.
     */
    override fun logTicketPrice(price: Int) {
        (activity as MainActivity).logTicketPrice(price)
    }

    override fun openSessionHasEndedDialog() {
        SessionHasEndedDialog.show(childFragmentManager)
    }

    override fun openHome() {
        // Skipped when the view has already been destroyed.
        view?.let {
            HomeFragment.start(it)
        }
    }

    override fun notifyMainActivityAboutAuth() {
        (activity as? MainActivity)?.notifyMainActivityAboutAuth()
    }

    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        (activity as? MainActivity)?.logEvent(eventName, block)
    }

}
