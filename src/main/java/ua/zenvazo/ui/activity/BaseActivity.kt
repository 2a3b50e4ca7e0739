/*
 * Base screen that inflates a subclass-supplied view binding, attaches an activity-scoped
 * MainViewModel and implements the shared BaseView operations: toasts, alert dialogs, back
 * navigation and the cart counter. In onCreate the binding is built and stored, the view model is
 * obtained, and only then is initView called, so subclasses may use both binding and mainViewModel
 * there. The overloads that take resource IDs resolve them to strings and pass them to the String
 * versions.
 */
package ua.zenvazo.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatActivity
import ua.zenvazo.mvp.model.viewmodel.MainViewModel
import ua.zenvazo.mvp.view.BaseView
import ua.zenvazo.ui.dialog.AlertDialog
import ua.zenvazo.ui.dialog.AlertTitleDialog

abstract class BaseActivity<VB: ViewBinding> : MvpAppCompatActivity(), BaseView {

	private var viewBinding: VB? = null
	/**
	 * Throws when read before onCreate has stored the inflated binding.
	 */
	protected val binding: VB
		get() = viewBinding ?: throw IllegalStateException("ViewBinding is not initialized")

	/**
	 * Scoped to this activity through ViewModelProvider(this), so it is the same instance across
	 * configuration changes.
	 */
	lateinit var mainViewModel: MainViewModel

	/**
	 * No-op defaults for these BaseView callbacks.
	 */
	override fun openHome() {}
	override fun initTexts() {}
	override fun notifyMainActivityAboutAuth() {}

	protected abstract fun createViewBinding(inflater: LayoutInflater): VB

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val inflater = LayoutInflater.from(this)
		val binding = createViewBinding(inflater)

		setContentView(binding.root)
		viewBinding = binding

		// Must be assigned before initView so that subclasses can read mainViewModel there.
		mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

		initView()
	}

	abstract fun initView()

	override fun showToast(text: String) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
	}

	override fun showToast(stringRes: Int) {
		Toast.makeText(this, getString(stringRes), Toast.LENGTH_SHORT).show()
	}

	override fun showAlertDialog(
		text: String,
		buttonLabel: String?,
		requestCode: Int?,
		buttonOkLabel: String?
	) {
		AlertDialog.show(supportFragmentManager, text, buttonLabel, requestCode, buttonOkLabel)
	}

	override fun showAlertDialog(
		stringResId: Int,
		buttonLabelResId: Int?,
		requestCode: Int?,
		buttonOkLabelResId: Int?
	) {
		// Optional label IDs stay null instead of being resolved.
		showAlertDialog(
			getString(stringResId),
			buttonLabelResId?.let { getString(it) },
			requestCode,
			buttonOkLabelResId?.let { getString(it) }
		)
	}

	override fun showTitleAlertDialog(
		title: String,
		message: String,
		buttonLabel: String?,
		requestCode: Int?
	) {
		AlertTitleDialog.show(supportFragmentManager, title, message, buttonLabel, requestCode)
	}

	override fun showTitleAlertDialog(
		title: Int,
		message: Int,
		buttonLabel: Int?,
		requestCode: Int?
	) {
		showTitleAlertDialog(
			getString(title),
			getString(message),
			buttonLabel?.let { getString(it) },
			requestCode
		)
	}

	override fun back() {
		onBackPressed()
	}

	override fun incrementCartItemsCount(incrementValue: Int) {
		// A null current count is treated as a start from zero: null plus 2 gives 2, and 3 plus 2
		// gives 5.
		mainViewModel.cartItemsCount.value =
			mainViewModel.cartItemsCount.value?.plus(incrementValue) ?: incrementValue
	}
}
