/*
 * Gives fragments a ViewBinding tied to the view lifecycle, activity-scoped view models and
 * default implementations of the shared view callbacks. Lifecycle order drives it: onCreate
 * fetches the view models, and onCreateView builds the binding through createViewBinding.
 * onViewCreated then calls initView and initToolbar. onResume calls initToolbar and initTexts
 * again, so toolbar and texts are refreshed on each return to the screen. Subclasses supply the
 * binding, view setup and toolbar content. Dialogs, toasts, navigation and the cart counter are
 * handled here on top of MainViewModel and MainActivity.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.MvpAppCompatFragment
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.viewmodel.LotteryConfigViewModel
import ua.zenvazo.mvp.model.viewmodel.MainViewModel
import ua.zenvazo.mvp.view.BaseView
import ua.zenvazo.ui.activity.MainActivity
import ua.zenvazo.ui.dialog.AlertDialog
import ua.zenvazo.ui.dialog.AlertTitleDialog
import ua.zenvazo.ui.dialog.SessionHasEndedDialog

/**
 * Base class for fragments with ViewBinding and Moxy
 */
abstract class BaseFragment<VB : ViewBinding> : MvpAppCompatFragment(), BaseView {

    /**
     * Taken from the activity's ViewModelProvider, so all fragments of one activity share the
     * instance; it stays unset if onCreate runs without an activity, and any later access then
     * throws.
     */
    lateinit var mainViewModel: MainViewModel
    var lotteryConfigModel: LotteryConfigViewModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBinding: VB? = null
    /**
     * Throws when used outside the view lifecycle, for example from a callback that fires after
     * onDestroyView.
     */
    protected val binding get() = viewBinding ?: throw IllegalStateException("ViewBinding is not initialized")

    val locale: String get() = getString(R.string.locale)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            lotteryConfigModel = ViewModelProvider(it).get(LotteryConfigViewModel::class.java)
        }
    }

    fun initLotteryConfigViewModel() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack; dropping the reference
        // here keeps the destroyed view hierarchy from being held.
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // When the view model holds no toolbar entity, a fresh one is passed, and whatever the
        // subclass sets on it is not stored back in the view model.
        initToolbar(mainViewModel.toolbarEntity.value?: ToolbarEntity())
        initTexts()
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            lotteryConfigModel = ViewModelProvider(it).get(LotteryConfigViewModel::class.java)
        }
    }

    /**
     * Creating the required ViewBinding for each fragment
     */
    protected abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    abstract fun initView()

    abstract fun initToolbar(toolbar: ToolbarEntity)

    override fun initTexts() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createViewBinding(inflater, container)
        // The fragment manager attaches the returned root to the container.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initToolbar, so views set up in initView already exist when the
        // toolbar is configured.
        initView()
        initToolbar(mainViewModel.toolbarEntity.value?: ToolbarEntity())
    }

    override fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(stringRes: Int) {
        Toast.makeText(context, getString(stringRes), Toast.LENGTH_SHORT).show()
    }

    override fun back() {
        view?.findNavController()?.popBackStack()
    }

    override fun saveBalanceToViewModel(balance: String) {
        mainViewModel.balance.value = balance
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        mainViewModel.cardMask = cardMask
    }

    override fun showAlertDialog(text: String, buttonLabel: String?, requestCode: Int?, buttonOkLabel: String?) {
        AlertDialog.show(childFragmentManager, text, buttonLabel, requestCode, buttonOkLabel)
    }

    override fun showAlertDialog(stringResId: Int, buttonLabelResId: Int?, requestCode: Int?, buttonOkLabelResId: Int?) {
        // Null resource ids stay null rather than being resolved, so the dialog receives null for
        // those labels.
        val buttonLabel = buttonLabelResId?.let(::getString)
        val buttonOkLabel = buttonOkLabelResId?.let(::getString)
        showAlertDialog(getString(stringResId), buttonLabel, requestCode, buttonOkLabel)
    }

    override fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonLabel: String?,
        requestCode: Int?
    ) {
        AlertTitleDialog.show(
            fragmentManager = childFragmentManager,
            title = title,
            message = message,
            buttonLabel = buttonLabel,
            requestCode = requestCode
        )

    }

    override fun showTitleAlertDialog(title: Int, message: Int, buttonLabel: Int?, requestCode: Int?) {
        val buttonStr = buttonLabel?.let(::getString)
        showTitleAlertDialog(getString(title), getString(message), buttonStr, requestCode)
    }


    override fun incrementCartItemsCount(incrementValue: Int) {
        // A missing count is treated as 0: with no value and incrementValue 3 the count becomes 3,
        // with 2 stored it becomes 5, and a negative increment lowers it.
        val cartItemsCount = mainViewModel.cartItemsCount.value
        mainViewModel.cartItemsCount.value = (cartItemsCount ?: 0) + incrementValue
    }

    /**
     * This uses a hard cast, so it throws if the host activity is not MainActivity; logEvent below
     * uses a safe cast and skips logging instead.
     */
    override fun logTicketPrice(price: Int) {
        (activity as MainActivity).logTicketPrice(price)
    }

    override fun openSessionHasEndedDialog() {
        SessionHasEndedDialog.show(childFragmentManager)
    }

    override fun openHome() {
        // Navigation only happens while the fragment has a view; otherwise the call does nothing.
        view?.let { HomeFragment.start(it) }
    }

    override fun notifyMainActivityAboutAuth() {
        (activity as MainActivity).notifyAboutAuth()
    }

    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        (activity as? MainActivity)?.logEvent(eventName, block)
    }
}
