/*
 * Implementation whose confirm ignores its arguments and emits nothing, so it needs no repository.
 */
package ua.zenvazo.confirm_register

class ConfirmRegisterViewModelPreview : ConfirmRegisterViewModel() {

    override fun confirm(login: String, checkHash: String) {}
}
