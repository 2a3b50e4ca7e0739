/*
 * Runs the repository confirmation inside BaseViewModel's synchronized helper and emits whichever
 * BaseResult comes back, success or error, into resultFlow.
 */
package ua.zenvazo.confirm_register

class ConfirmRegisterViewModelImpl(
    private val repo: ConfirmRegisterRepo
) : ConfirmRegisterViewModel() {

    override fun confirm(login: String, checkHash: String) {
        synchronized {
            resultFlow.emit(repo.confirm(login, checkHash))
        }
    }
}
