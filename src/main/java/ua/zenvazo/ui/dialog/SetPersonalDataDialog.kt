/*
 * Shows a form dialog for name, surname, patronymic, birth date and a switch for using the last
 * card. The Moxy presenter fills the fields through the setter methods. On save, it receives the
 * raw field texts and the switch state. A click on the birth date field goes to the presenter, and
 * openDataPicker shows a spinner date picker whose result comes back through onDateSet to
 * presenter.onDateSet. notifyUserDataChanged passes the change on to the parent fragment when that
 * fragment implements the callback contract.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.util.Calendar
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.ElDialogSetPersonalDataBinding
import ua.zenvazo.mvp.presenter.SetPersonalDataPresenter
import ua.zenvazo.mvp.view.SetPersonalDataDialogCallbackContract
import ua.zenvazo.mvp.view.SetPersonalDataView
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

/**
 * SetPersonalDataDialog
 * - диалог установки персональных данных
 */
class SetPersonalDataDialog : BaseDialog<ElDialogSetPersonalDataBinding>(), SetPersonalDataView,
    DatePickerDialog.OnDateSetListener {

    /**
     * Created through Moxy's moxyPresenter delegate; every user action in this dialog goes to this
     * presenter.
     */
    private val presenter by moxyPresenter { SetPersonalDataPresenter() }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            SetPersonalDataDialog().show(fragmentManager, "SetPersonalDataDialog")
        }

    }

    //---Life Cycle-------------------------------------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ElDialogSetPersonalDataBinding =
        ElDialogSetPersonalDataBinding.inflate(inflater, container, false)

    /**
     * The window is sized here, after super.onStart, so the size applies to the dialog that is
     * shown: full width and content height. The scroll container gets 16.dp side margins. The
     * cast requires that container to sit inside a FrameLayout.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        binding.nestScrollSetPersonalDataContainer.layoutParams =
            (binding.nestScrollSetPersonalDataContainer.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(16.dp, 0, 16.dp, 0)
            }
    }

    override fun initView() {
        initPhoneInput()

        // Clicks on the birth date field are handed to the presenter instead of being handled
        // here, so the presenter decides whether the picker opens.
        binding.etSetPersonalDataBirthDate.setOnClickListener {
            presenter.onBirthDateClick()
        }

        binding.btnSetPersonalInfoSave.setOnClickListener {
            // Reads the fields at click time, so the birth date is sent as the text shown in the
            // field, in whatever format setBirthDate wrote it.
            presenter.onSaveClick(
                binding.etSetPersonalDataName.text.toString(),
                binding.etSetPersonalDataSurname.text.toString(),
                binding.etSetPersonalDataPatronymic.text.toString(),
                binding.etSetPersonalDataBirthDate.text.toString(),
                binding.switchSettingsUseLastCard.isChecked
            )
        }
    }

    /**
     * Init phone input
     */
    private fun initPhoneInput() {
    }

    override fun initTexts() {
        super.initTexts()
        // Labels come from LocalePackage keys and are set after super.initTexts, so they overwrite
        // any text from the layout.
        with(binding) {
            tvSetPersonalDataName.text = LocalePackage.getLocaleText("cabinet__userdata__name")
            tvSetPersonalDataSurname.text = LocalePackage.getLocaleText("cabinet__userdata__surname")
            tvSetPersonalDataPatronymic.text = LocalePackage.getLocaleText("cabinet__userdata__father_name")
            tvSetPersonalDataBirthDate.text = LocalePackage.getLocaleText("cabinet__userdata__birthday")
            tvSetPersonalDataUseLastCard.text = LocalePackage.getLocaleText("cabinet__userdata__tokenallow")
            btnSetPersonalInfoSave.text = LocalePackage.getLocaleText("cabinet__userdata__save")
        }
    }

    override fun openSessionHasEndedDialog() {
        //NOP
    }

    /**
     * Reorders the arguments: the listener gives year, month, day, while the presenter takes day,
     * month, year. The month is zero-based, as in Calendar, so 5 March 1990 arrives as
     * onDateSet(5, 2, 1990).
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        presenter.onDateSet(dayOfMonth, monthOfYear, year)
    }


    //---Set Personal Data View-------------------------------------------------------------------------------------------------

    override fun setName(name: String) {
        binding.etSetPersonalDataName.setText(name)
    }

    override fun setSurname(surname: String) {
        binding.etSetPersonalDataSurname.setText(surname)
    }

    override fun setPatronymic(patronymic: String) {
        binding.etSetPersonalDataPatronymic.setText(patronymic)
    }

    override fun setBirthDate(birthDate: String) {
        binding.etSetPersonalDataBirthDate.setText(birthDate)
    }

    /**
     * Phone is ignored, since this form has no phone field to fill.
     */
    override fun setPhone(phone: String) {
        //NOP
    }

    override fun openDataPicker() {
        // The picker cannot go past today's date, and its lower bound is 1 January 1920, because
        // months are zero-based as in Calendar.MONTH. callback(this) sends the chosen date to
        // onDateSet.
        val currentCl = Calendar.getInstance()
        SpinnerDatePickerDialogBuilder()
            .context(requireContext())
            .callback(this)
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(false)
            .showDaySpinner(true)
            .maxDate(
                currentCl.get(Calendar.YEAR),
                currentCl.get(Calendar.MONTH),
                currentCl.get(Calendar.DAY_OF_MONTH)
            )
            .minDate(1920, 0, 1)
            .build()
            .show()
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progressBarSetPersonalData.setGone(isVisible)
    }

    override fun setUseLastCard(useLastCard: Boolean) {
        binding.switchSettingsUseLastCard.isChecked = useLastCard
    }

    /**
     * The cast fails when the parent fragment is null or does not implement
     * SetPersonalDataDialogCallbackContract. The exception is then swallowed, so the notification
     * is skipped without any error shown.
     */
    override fun notifyUserDataChanged() {
        try {
            (parentFragment as SetPersonalDataDialogCallbackContract).onUserDataChanged()
        } catch (e: Exception) {
            //NOP
        }
    }


}
