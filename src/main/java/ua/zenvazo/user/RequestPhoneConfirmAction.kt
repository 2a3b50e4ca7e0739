/*
 * Callback that forwards a tap to UserViewModel's phone confirmation request.
 */
package ua.zenvazo.user

internal class RequestPhoneConfirmAction(
    private val userViewModel: UserViewModel
) : () -> Unit {
    override operator fun invoke() {
        userViewModel.requestConfirmByPhone()
    }
}
