/*
 * UserViewModel with an empty body for every override, so getUser, called by refresh, does
 * nothing, and user and tempUser keep their Guest start values.
 */
package ua.zenvazo.user

import android.content.Context
import android.net.Uri

class UserViewModelPreview : UserViewModel() {
    override suspend fun getUser() {}

    override fun confirmUser(code: String) {}

    override fun deleteUser() {}

    override fun updatePassword(oldPassword: String, newPassword: String) {}

    override fun saveImage(context: Context, imageUri: Uri) {}

    override fun updateUser() {}

    override fun requestConfirmByPhone() {}

    override fun confirmByPhone(code: String) {}

    override fun getDiyaLink(userDocument: UserDocument) {}
}
