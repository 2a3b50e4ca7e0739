/*
 * Contract for confirming a registration. Since confirm returns nothing, outcomes must be
 * delivered through state inherited from BaseViewModel.
 */
package ua.zenvazo.confirm_register

import com.norrovo.app.shared.core.BaseViewModel

abstract class ConfirmRegisterViewModel : BaseViewModel() {

    abstract fun confirm(login: String, checkHash: String)
}
