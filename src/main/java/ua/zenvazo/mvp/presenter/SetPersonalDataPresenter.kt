/*
 * Loads the user's profile when the view first attaches and pushes each field to the view. It
 * keeps the login and phone from that response, because the save form does not supply them. On
 * save it combines the edited fields with those stored values and sends the edit request. It shows
 * progress during the request, and on success it notifies the view and navigates back. If save
 * runs before the load succeeds, login and phone still hold their initial values.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.EditUserInfoForm
import ua.zenvazo.mvp.view.SetPersonalDataView
import ua.zenvazo.utils.DateHelper

class SetPersonalDataPresenter : BasePresenter<SetPersonalDataView>() {

    /**
     * Filled only by loadUserData and sent back unchanged, since onSaveClick takes no phone
     * argument.
     */
    private var phone: String = ""
    var login: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserData()
    }

    fun onBirthDateClick() {
        viewState.openDataPicker()
    }

    fun onDateSet(dayOfMonth: Int, monthOfYear: Int, year: Int) {
        // The picker callback passes the day first, while DateHelper takes the year first, so the
        // arguments are reordered here before formatting.
        viewState.setBirthDate(DateHelper.getDateString(year, monthOfYear, dayOfMonth, "dd.MM.yyyy"))
    }

    fun onSaveClick(name: String, surname: String, patronymic: String, birth: String, useLastCard: Boolean) {
        // useLastCard is sent as 1 or 0, the same encoding loadUserData reads back.
        editUserInfo(
                EditUserInfoForm(
                        login = login,
                        phone = phone,
                        name = name,
                        surname = surname,
                        patronymic = patronymic,
                        birth = birth,
                        useLastCard = if (useLastCard) 1 else 0
                )
        )
    }

    private fun editUserInfo(body: EditUserInfoForm) {
        // Progress turns on at subscribe and turns off in both the success and error callbacks.
        addSubscription(
                api.editUserInfo(body)
                        .doOnSubscribe { viewState.setProgressVisibility(true) }
                        .subscribe(
                                { response ->
                                    viewState.setProgressVisibility(false)

                                    // A false status means the server refused the edit, so the
                                    // screen stays open and shows an alert.
                                    if (response.status) {
                                        viewState.notifyUserDataChanged()
                                        viewState.back()
                                    } else {
                                        viewState.showAlertDialog(R.string.error_edit_info)
                                    }
                                },
                                { e ->
                                    viewState.setProgressVisibility(false)
                                    handleError(e) { viewState.showAlertDialog(R.string.error) }
                                }
                        )
        )
    }

    /**
     * No progress indicator is shown while this load runs.
     */
    private fun loadUserData() = compositeDisposable.add(
            api.getUserData().subscribe(
                    { response ->
                        this.login = response.login
                        viewState.setName(response.name)
                        viewState.setSurname(response.surname)
                        viewState.setPatronymic(response.patronymic)
                        viewState.setPhone(response.phone)
                        this.phone = response.phone
                        viewState.setBirthDate(response.birth)
                        // Only a value of 1 checks the box, and any other value leaves it
                        // unchecked.
                        viewState.setUseLastCard(response.useLastCard == 1)
                    },
                    { error -> handleError(error) { viewState.showAlertDialog(R.string.error_loading_data) } })
    )
}
