/*
 * Adapts UserViewModel.updateUser to a no-argument callback, delegating every call directly to it.
 */
package ua.zenvazo.user

internal class UserUpdateAction(
  private val userViewModel: UserViewModel,
) : () -> Unit {
  override fun invoke() {
    userViewModel.updateUser()
  }
}
