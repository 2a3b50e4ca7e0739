/*
 * Declares the screen contract a Moxy presenter drives for personal-data entry; every method is
 * marked OneExecution, so a call made while no screen is attached is held and delivered once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface SetPersonalDataView : BaseView {
    @OneExecution
    fun setName(name: String)

    @OneExecution
    fun setSurname(surname: String)

    @OneExecution
    fun setPatronymic(patronymic: String)

    @OneExecution
    fun setPhone(phone: String)

    @OneExecution
    fun setBirthDate(birthDate: String)

    @OneExecution
    fun openDataPicker()

    @OneExecution
    fun setProgressVisibility(isVisible: Boolean)

    @OneExecution
    fun notifyUserDataChanged()

    @OneExecution
    fun setUseLastCard(useLastCard: Boolean)
}
