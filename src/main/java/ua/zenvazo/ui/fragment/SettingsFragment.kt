/*
 * Shows the settings screen and passes taps, switch changes and pull-to-refresh to a Moxy
 * SettingsPresenter, which answers through the SettingsView callbacks that write values back into
 * the view binding. initView wires the listeners, creates a DownloadController and right away asks
 * the presenter for the current and latest build versions; the latest ones come from the shared
 * mainViewModel. The four lottery switches are reported together as one snapshot, while the
 * notification and last-card switches are reported one at a time. Storage permission is checked
 * and requested when the presenter asks, and the result goes back to it as a single boolean.
 */
package ua.zenvazo.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentSettingsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.SettingsPresenter
import ua.zenvazo.mvp.view.SetPersonalDataDialogCallbackContract
import ua.zenvazo.mvp.view.SettingsView
import ua.zenvazo.ui.dialog.ChangePasswordDialog
import ua.zenvazo.ui.dialog.SetPersonalDataDialog
import ua.zenvazo.utils.DownloadController
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.checkSelfPermissionCompat

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), SettingsView, SetPersonalDataDialogCallbackContract {

    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult;
         * results with any other code are ignored there.
         */
        const val PERMISSION_REQUEST_STORAGE = 0
    }

    /**
     * Created in initView from the fragment's context, so it stays null until the view has been
     * set up.
     */
    private var downloadController: DownloadController? = null

    /**
     * Moxy creates and keeps this presenter, so its view callbacks may be replayed into a
     * recreated view.
     */
    private val presenter by moxyPresenter { SettingsPresenter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun initToolbar(toolbar: ToolbarEntity) {}

    override fun initView() {
        downloadController = DownloadController(requireContext())

        binding.ivSettingsSetPersonalData.setOnClickListener {
            presenter.onSetPersonalDataClick()
        }

        binding.btnSettingsChangePassword.setOnClickListener {
            presenter.onChangePasswordClick()
        }

        binding.btnSettingsCheckAppVersion.setOnClickListener {
            presenter.onCheckAppVersionClick()
        }

        // The version requests run during view setup, so the presenter can fill in version info
        // without any user action.
        fetchCurrentAppBuildVersion()
        fetchLastAppBuildVersion()

        binding.swipeRefreshSettings.setOnRefreshListener {
            presenter.onSwipeToRefresh()
        }

        initSwitches()

        binding.btnSettingsLoadFullAppVersion.setOnClickListener {
            presenter.onLoadFullVersionClick()
        }

        binding.btnSettingsLogout.setOnClickListener {
            // Clears the Firebase Analytics user id before the presenter logs out, so later
            // analytics events are not tied to this account.
            FirebaseAnalytics.getInstance(requireContext()).setUserId(null)
            presenter.onLogoutClick()
        }

        // A click listener that reads isChecked after the toggle reports only user taps; setting
        // isChecked from setSaveLastCardSwitchState does not fire it.
        binding.switchSettingsUseLastCard.setOnClickListener {
            presenter.onSaveLastCardSwitchStateChanged(binding.switchSettingsUseLastCard.isChecked)
        }
    }

    override fun initTexts() {
        super.initTexts()

        // Labels are looked up at runtime by key through LocalePackage instead of from Android
        // string resources.
        binding.apply {
            tvSettingsRememberKeno.text = LocalePackage.getLocaleText("global__keno")
            tvSettingsRememberMaxima.text = LocalePackage.getLocaleText("global__maxima")
            tvSettingsRememberLoto3.text = LocalePackage.getLocaleText("global__loto3")
            tvSettingsRememberSuperloto.text = LocalePackage.getLocaleText("global__superloto")
            tvSettingsPersonalData.text = LocalePackage.getLocaleText("cabinet__userdata__my_data")
            tvSettingsLoginTitle.text = LocalePackage.getLocaleText("cabinet__userdata__login")
            tvSettingsNameTitle.text = LocalePackage.getLocaleText("cabinet__userdata__name")
            tvSettingsSurnameTitle.text = LocalePackage.getLocaleText("cabinet__userdata__surname")
            tvSettingsPatronymicTitle.text = LocalePackage.getLocaleText("cabinet__userdata__father_name")
            tvSettingsPhoneTitle.text = LocalePackage.getLocaleText("cabinet__userdata__phone")
            tvSettingsBirthdayTitle.text = LocalePackage.getLocaleText("cabinet__userdata__birthday")
            btnSettingsChangePassword.text = LocalePackage.getLocaleText("cabinet__userdata__change_pass")
        }
    }

    override fun openSetPersonalDataDialog() {
        SetPersonalDataDialog.show(childFragmentManager)
    }

    override fun openChangePasswordDialog() {
        ChangePasswordDialog.show(childFragmentManager)
    }

    override fun setSwipeRefreshStatus(isRefreshing: Boolean) {
        binding.swipeRefreshSettings.isRefreshing = isRefreshing
    }

    override fun setKenoSwitchState(isChecked: Boolean) {
        binding.switchSettingsKeno.isChecked = isChecked
    }

    override fun setLotoMaximaSwitchState(isChecked: Boolean) {
        binding.switchSettingsMaxima.isChecked = isChecked
    }

    override fun setLoto3SwitchState(isChecked: Boolean) {
        binding.switchSettingsLoto3.isChecked = isChecked
    }

    override fun setSuperlotoSwitchState(isChecked: Boolean) {
        binding.switchSettingsSuperloto.isChecked = isChecked
    }

    override fun setEnableNotificationsState(isChecked: Boolean) {
        binding.switchSettingsEnableNotifications.isChecked = isChecked
    }

    override fun setEmail(email: String?) {
        binding.tvSettingsEmail.text = email

        // Also writes the email into the shared mainViewModel, so other fragments that share it
        // can read the same value.
        mainViewModel.email.value = email
    }

    override fun setLogin(login: String?) {
        binding.tvSettingsLogin.text = login
    }

    override fun setName(name: String?) {
        binding.tvSettingsName.text = name
    }

    override fun setSurname(surname: String?) {
        binding.tvSettingsSurname.text = surname
    }

    override fun setPatronymic(patronymic: String?) {
        binding.tvSettingsPatronymic.text = patronymic
    }
    
    override fun setPhone(phone: String?) {
        binding.tvSettingsPhone.text = phone
    }
    
    override fun setBirthDate(bith: String?) {
        binding.tvSettingsBirthday.text = bith
    }

    override fun setSaveLastCardSwitchState(isChecked: Boolean) {
        binding.switchSettingsUseLastCard.isChecked = isChecked
    }

    /**
     * Takes the activity's intent before finishing it, then starts that same intent to relaunch
     * the activity. The fragment must still be attached: with no activity the intent is null and
     * the !! throws.
     */
    override fun restartActivity() {
        val intent = this.activity?.intent
        activity?.finish()
        startActivity(intent!!)
    }

    /**
     * Called through SetPersonalDataDialogCallbackContract, which this fragment implements for the
     * SetPersonalDataDialog it shows in childFragmentManager.
     */
    override fun onUserDataChanged() {
        presenter.onUserDataChanged()
    }

    private fun initSwitches() {
        binding.apply {
            // Each of the four lottery switches goes through onSwitchClick, so a tap on any one of
            // them sends the state of all four.
            switchSettingsKeno.setOnClickListener {
                onSwitchClick()
            }
            switchSettingsMaxima.setOnClickListener {
                onSwitchClick()
            }
            switchSettingsLoto3.setOnClickListener {
                onSwitchClick()
            }
            switchSettingsSuperloto.setOnClickListener {
                onSwitchClick()
            }
            switchSettingsEnableNotifications.setOnClickListener {
                presenter.onSwitchEnableNotificationsChanged(switchSettingsEnableNotifications.isChecked)
            }
        }
    }

    /**
     * Reads every lottery switch after the tapped one has already toggled. For example, turning
     * Keno on while the others are off sends (true, false, false, false).
     */
    private fun onSwitchClick() {
        presenter.onSwitchStateChanged(
            binding.switchSettingsKeno.isChecked,
            binding.switchSettingsMaxima.isChecked,
            binding.switchSettingsLoto3.isChecked,
            binding.switchSettingsSuperloto.isChecked
        )
    }

    /**
     * Passes the latest version code and download URL held in the shared mainViewModel to the
     * presenter.
     */
    private fun fetchLastAppBuildVersion() {
        presenter.onFetchLastAppCodeVersionAndUrlToLoadFullApp(
            mainViewModel.appCodeVersion,
            mainViewModel.urlToLoadFullApp
        )
    }

    private fun fetchCurrentAppBuildVersion() {
        // The displayed version name and the code given to the presenter are literals, so they
        // stay as written whatever build is installed.
        try {
            binding.tvSettingsAppVersion.text = "1.9.5"
            presenter.onFetchCurrentAppCodeVersion(112)
        } catch (e: Throwable) {
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Counts as granted only when exactly one result came back and it is PERMISSION_GRANTED.
        // An empty array, as when the request is interrupted, counts as denied.
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            presenter.onStorageRequestPermissionsResult(
                grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    /**
     * On TIRAMISU and later this reports true without checking WRITE_EXTERNAL_STORAGE. Below that
     * it asks the activity, and a detached fragment (null activity) compares unequal and yields
     * false.
     */
    override fun checkStoragePermission() {
        presenter.onStoragePermissionStatusChecked(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    || activity?.checkSelfPermissionCompat(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        )
    }

    /**
     * Uses the fragment's own requestPermissions, so the answer comes back to
     * onRequestPermissionsResult with PERMISSION_REQUEST_STORAGE.
     */
    override fun requestStoragePermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            PERMISSION_REQUEST_STORAGE
        )
    }

    override fun loadFileFromUrl(url: String) {
        findNavController().navigate(R.id.action_to_install_new_version_from_settings)
    }

}
