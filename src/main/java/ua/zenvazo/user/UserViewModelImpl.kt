/*
 * Each user action calls the repository and emits the result to resultFlow, and on success some
 * actions also push the user into user or tempUser and refresh userState. An update that needs
 * confirmation holds the edited user in tempUser until confirmUser succeeds, so confirmUser should
 * follow such an updateUser. Most actions run inside loading, while saveImage and getDiyaLink use
 * launch.
 */
package ua.zenvazo.user

import android.content.Context
import android.net.Uri

class UserViewModelImpl(
    private val userRepo: UserRepo
) : UserViewModel() {

    /**
     * Suspends rather than launching, so the caller chooses the coroutine and waits for the
     * result.
     */
    override suspend fun getUser() {
        userRepo.getUser().let {
            resultFlow.emit(it)
            if (it is UserResult.GetUser) {
                user.emit(it.user)
                updateState(it.user)
            }
        }
    }

    override fun deleteUser() {
        loading {
            resultFlow.emit(userRepo.deleteUser())
        }
    }

    override fun updateUser() {
        loading {
            // Builds the request by merging the edited fields in userState with the current
            // user.value.
            val uiUser = userState.toUiUser(user.value)
            userRepo.updateUser(uiUser).run {
                resultFlow.emit(this)
                if (this is UserResult.UpdateUser) {
                    // When confirmation is required, the change is held back from user until
                    // confirmUser succeeds.
                    if (confirmationRequired) tempUser.emit(uiUser)
                    else user.emit(uiUser)
                }
            }
        }
    }

    override fun confirmUser(code: String) {
        loading {
            userRepo.confirmUser(code).run {
                resultFlow.emit(this)
                if (this is UserResult.ConfirmUser) {
                    // Uses whatever tempUser currently holds, which is expected to be the user set
                    // by an earlier updateUser.
                    user.emit(tempUser.value)
                    updateState(tempUser.value)
                }
            }
        }
    }

    override fun confirmByPhone(code: String) {
        loading {
            resultFlow.emit(userRepo.confirmByPhone(code))
        }
    }

    override fun updatePassword(oldPassword: String, newPassword: String) {
        loading {
            resultFlow.emit(userRepo.updatePassword(oldPassword, newPassword))
        }
    }

    override fun requestConfirmByPhone() {
        loading {
            resultFlow.emit(userRepo.requestConfirmByPhone())
        }
    }

    override fun saveImage(context: Context, imageUri: Uri) {
        launch {
            userRepo.saveImage(context, user.value.id, imageUri).run {
                resultFlow.emit(this)
                // Only the image field of userState changes here, and user itself is not
                // re-emitted.
                if (this is UserResult.SaveImage) userState.imageUri.value = this.imageUri.toString()
            }
        }
    }

    override fun getDiyaLink(userDocument: UserDocument) {
        launch {
            resultFlow.emit(userRepo.getDiyaLink(userDocument))
        }
    }
}
