/*
 * Abstract view model that holds the current user and a temporary user as state flows, both
 * starting as Guest. Refresh runs the subclass's getUser inside the base class's refreshing block.
 * Subclasses implement the account actions.
 */
package ua.zenvazo.user

import android.content.Context
import android.net.Uri
import com.norrovo.app.shared.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class UserViewModel : BaseViewModel() {
    val user: MutableStateFlow<UiUser> = MutableStateFlow(Guest())
    val tempUser: MutableStateFlow<UiUser> = MutableStateFlow(Guest())
    val userState = UserState()
    abstract fun confirmUser(code: String)

    override fun refresh() {
        refreshing {
            getUser()
        }
    }

    abstract fun deleteUser()

    abstract fun updatePassword(oldPassword: String, newPassword: String)

    abstract fun saveImage(context: Context, imageUri: Uri)

    abstract fun updateUser()

    protected abstract suspend fun getUser()

    abstract fun requestConfirmByPhone()

    abstract fun confirmByPhone(code: String)

    /**
     * Subclasses call this to copy a user into userState; it leaves the user and tempUser flows
     * unchanged.
     */
    protected fun updateState(user: UiUser) {
        userState.setUser(user)
    }

    abstract fun getDiyaLink(userDocument: UserDocument)
}
