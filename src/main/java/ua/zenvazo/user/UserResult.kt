/*
 * Sealed results that screens receive from the user view model and branch on with when. GetUser,
 * UpdateUser, SaveImage and GetDiyaLink carry data; the rest are plain signals.
 */
package ua.zenvazo.user

import android.net.Uri
import com.norrovo.app.shared.core.BaseResult

sealed interface UserResult : BaseResult {
    data class GetUser(val user: UiUser) : UserResult
    data class UpdateUser(val confirmationRequired: Boolean) : UserResult
    data object ConfirmUser : UserResult
    data object DeleteUser : UserResult
    data object UpdatePassword : UserResult
    data object RequestConfirmByPhone : UserResult
    data object ConfirmByPhone : UserResult
    data class SaveImage(val imageUri: Uri) : UserResult
    data class GetDiyaLink(val diyaLink: String) : UserResult
}
