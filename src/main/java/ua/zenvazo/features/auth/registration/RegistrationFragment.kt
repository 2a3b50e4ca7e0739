/*
 * Runs the registration screen as the view half of a Moxy MVP pair. It forwards taps and the typed
 * field values to RegistrationPresenter, then applies the presenter's decisions back to the
 * layout. The chosen birth date lives in three fields shared by the date picker, the birth-date
 * text and the register click. The phone field's mask listener rebuilds the phone number on each
 * edit. Picking a date triggers the presenter's age check, and a successful registration ends in
 * an alert whose continue button, matched by REQUEST_CONFIRM_EMAIL, pops the screen off the
 * navigation stack.
 */
package ua.zenvazo.features.auth.registration

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.util.Calendar
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentRegistrationBinding
import ua.zenvazo.features.auth.login.LoginFragmentDirections
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.DateHelper
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class RegistrationFragment : BaseFragment<FragmentRegistrationBinding>(),
    RegistrationView, DatePickerDialog.OnDateSetListener, AlertDialogCallbackContract {

    /**
     * Created through Moxy, which keeps the presenter and its queued viewState commands across
     * configuration changes.
     */
    private val presenter by moxyPresenter {
        RegistrationPresenter()
    }

    /**
     * Chosen birth date in Calendar terms, with a zero-based month; a year of 0 means no date has
     * been picked yet, which openDatePicker checks.
     */
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0

    /**
     * Today's date, captured once in initView and used as the picker's starting date until the
     * user picks one.
     */
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0
    /**
     * Phone with its +38 prefix as built by the mask listener; it stays null until the phone field
     * is first edited and is passed unchanged to the presenter.
     */
    private var mPhone: String? = null

    companion object {
        /**
         * Both hold the same pattern: the first formats the birth date sent with the registration,
         * the second the text shown in the birth-date field.
         */
        private const val DATE_API_FORMAT = "dd.MM.yyyy"
        private const val DATE_SHOW_FORMAT = "dd.MM.yyyy"

        /**
         * Navigates from the login screen to this one with the generated directions, so the view
         * must sit in a navigation host whose graph has that action.
         */
        fun start(view: View) {
            val action = LoginFragmentDirections.actionLoginFragmentToRegistrationFragment()
            view.findNavController().navigate(action)
        }

    }

    override fun initToolbar(toolbar: ToolbarEntity) {}

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentRegistrationBinding {
        return FragmentRegistrationBinding.inflate(inflater, parent, false)
    }

    /**
     * Click handlers only run after this returns, so today's date is always set before a tap can
     * open the picker.
     */
    override fun initView() {
        initListeners()
        initAuthorizeBtn()
        initCurrentDate()
        initPhoneInput()
    }

    /**
     * Stores the picked date and shows it in the field, then lets the presenter decide whether the
     * user is 18 and the button may be used.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        mYear = year
        mMonth = monthOfYear
        mDay = dayOfMonth
        updateBirthDate()
        presenter.birthDateChosen(mYear, mMonth, mDay)
    }

    /**
     * The first opening starts at today because mYear is still 0, and later openings start at the
     * last chosen date. The range runs from the 1920 minimum up to today, so a future birth date
     * cannot be picked.
     */
    override fun openDatePicker() {
        val calendar = Calendar.getInstance()
        if (mYear == 0) {
            mYear = currentYear
            mMonth = currentMonth
            mDay = currentDay
        }
        SpinnerDatePickerDialogBuilder()
            .context(requireContext())
            .callback(this)
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(false)
            .showDaySpinner(true)
            .defaultDate(mYear, mMonth, mDay)
            .maxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            .minDate(1920, Calendar.JANUARY, 1)
            .build()
            .show()
    }

    /**
     * The presenter passes true when the chosen date makes the user younger than 18.
     */
    override fun userNot18MessageSetGone(visible: Boolean) {
        binding.tvRegistrationUserNot18.setGone(visible)
    }

    override fun registerBtnSetEnabled(enabled: Boolean) {
        binding.btnRegistrationStartWin.isEnabled = enabled
    }

    override fun registerBtnTextSetColor(colorRes: Int) {
        binding.btnRegistrationStartWin.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    /**
     * Leaves the screen by popping the back stack rather than showing a dialog; nothing happens if
     * the view is already gone.
     */
    override fun openSessionHasEndedDialog() {
        view?.findNavController()?.popBackStack()
    }

    private fun initListeners() {
        with(binding) {
            etRegistrationBirthDate.setOnClickListener { presenter.birthDateClicked() }

            tvRegistrationAuthorize.setOnClickListener { presenter.authorizeClicked() }

            // Sends every field at once, leaving validation and its order to the presenter. If no
            // date was picked, the zero year, month and day are formatted as they are.
            btnRegistrationStartWin.setOnClickListener {
                presenter.registerClicked(
                    birthDate = DateHelper.getDateString(mYear, mMonth, mDay, DATE_API_FORMAT),
                    email = etRegistrationMail.text.toString(),
                    name = etRegistrationName.text.toString(),
                    surname = etRegistrationSurname.text.toString(),
                    password = etRegistrationPassword.text.toString(),
                    repeatedPassword = etRegistrationPasswordRepeat.text.toString(),
                    phone = mPhone,
                    isPersonalDataConsentChecked = cbPersonalData.isChecked,
                    isPublicOfferConsentChecked = cbPublicOffer.isChecked
                )
            }

            ivShowPassword.setShowPasswordClick(etRegistrationPassword)
            ivShowPasswordRepeat.setShowPasswordClick(etRegistrationPasswordRepeat)
        }
    }

    // Shows the password as plain text only while the view is held down
    @SuppressLint("ClickableViewAccessibility")
    private fun View.setShowPasswordClick(editText: EditText) {
        // ACTION_DOWN reveals the text and ACTION_UP hides it again, while other actions leave the
        // type unchanged. Returning true consumes every touch, so the icon never receives click
        // events.
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                MotionEvent.ACTION_UP -> {
                    editText.inputType = (
                            InputType.TYPE_CLASS_TEXT
                                    or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            )
                }
            }
            // Puts the cursor back at the end of the text after every touch, since the input type
            // may just have been switched.
            editText.setSelection(editText.text.length)
            return@setOnTouchListener true
        }
    }

    private fun initAuthorizeBtn() {
        // ORs the underline into the existing paint flags so the other flags are kept.
        binding.tvRegistrationAuthorize.paintFlags = binding.tvRegistrationAuthorize.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initTexts() {
        with(binding) {
            tvRegistrationStartLabel.text = LocalePackage.getLocaleText("modal__registration__more")
            etRegistrationPhone.hint = LocalePackage.getLocaleText("modal__registration__phone")
            etRegistrationBirthDate.hint = LocalePackage.getLocaleText("modal__registration__birthday")
            etRegistrationMail.hint = LocalePackage.getLocaleText("modal__registration__enter_email")
            etRegistrationPassword.hint = LocalePackage.getLocaleText("modal__registration__password")
            etRegistrationPasswordRepeat.hint = LocalePackage.getLocaleText("modal__registration__approve_password")
            btnRegistrationStartWin.text = LocalePackage.getLocaleText("modal__registration__start_winning")
            tvRegistrationAuthorize.text = LocalePackage.getLocaleText("sales_item__step2_action_text")
            // The consent strings are HTML, and LinkMovementMethod makes their links tappable
            // inside the checkbox labels.
            cbPersonalData.text = HtmlCompat.fromHtml(getString(R.string.agree_with_use_of_personal_data), 0, null, null)
            cbPersonalData.movementMethod = LinkMovementMethod.getInstance()
            cbPublicOffer.text = HtmlCompat.fromHtml(getString(R.string.agree_with_public_offer), 0, null, null)
            cbPublicOffer.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun initCurrentDate() {
        val c = Calendar.getInstance()
        currentYear = c.get(Calendar.YEAR)
        currentMonth = c.get(Calendar.MONTH)
        currentDay = c.get(Calendar.DAY_OF_MONTH)
    }

    private fun initPhoneInput() {
        // Each [0] takes one digit, so ten digits fill the mask. extractedValue holds only those
        // digits, so typing 0501234567 makes mPhone "+380501234567".
        val listener = MaskedTextChangedListener("+38 ([000]) [000] [00] [00]",
                binding.etRegistrationPhone,
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String,
                            tailPlaceholder: String
                    ) {
                        mPhone = String.format("+38%s", extractedValue)
                    }
                })
        binding.etRegistrationPhone.addTextChangedListener(listener)
        binding.etRegistrationPhone.onFocusChangeListener = listener
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarRegistration.setGone(isVisible)
    }

    private fun updateBirthDate() {
        binding.etRegistrationBirthDate.setText(
            DateHelper.getDateString(mYear, mMonth, mDay, DATE_SHOW_FORMAT)
        )
    }

    /**
     * REQUEST_CONFIRM_EMAIL comes from the alert shown after a successful registration, and its
     * continue button closes this screen; other codes are ignored.
     */
    override fun onContinueClick(requestCode: Int?) {
        when (requestCode) {
            REQUEST_CONFIRM_EMAIL -> findNavController().popBackStack()
        }
    }

    /**
     * The ok button of these alerts needs no action here.
     */
    override fun onOkClick(requestCode: Int?) {}

}
