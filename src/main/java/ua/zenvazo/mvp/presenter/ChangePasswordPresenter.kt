/*
 * Drives the password change dialog: input changes enable or disable saving, and a save click
 * sends the current and new passwords in a ChangePasswordForm to the API. A true response status
 * shows a success alert and closes the dialog, a false status shows a change-failed alert, and a
 * failed call goes to handleError with a generic error alert as its fallback.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.ChangePasswordForm
import ua.zenvazo.mvp.view.ChangePasswordView

class ChangePasswordPresenter : BasePresenter<ChangePasswordView>() {
    fun onInputsChange(
        oldPassword: String,
        newPassword: String
    ) {
        // Example: old "a" with new "12345" keeps saving disabled, and a sixth new character
        // enables it.
        viewState.setSaveButtonEnabled(oldPassword.isNotEmpty() && newPassword.length >= 6)
    }

    fun onSaveButtonClick(
        currentPassword: String,
        newPassword: String
    ) {
        changePassword(ChangePasswordForm(currentPassword, newPassword))
    }

    private fun changePassword(body: ChangePasswordForm) = compositeDisposable.add(api.changePassword(body)
        .subscribe ({ response ->
            if (response.status) {
                viewState.showAlertDialog(R.string.password_edited)
                viewState.closeDialog()
            }
            else
                viewState.showAlertDialog(R.string.error_change_password)
        }) { handleError(it) { viewState.showAlertDialog(R.string.error) } })
}
