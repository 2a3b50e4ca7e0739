/*
 * Callbacks reporting a social sign-in result: a user, an error or a cancellation.
 */
package ua.zenvazo.utils.social

import ua.zenvazo.mvp.model.entity.social.SocialUser

interface SocialAuthListener {
    fun onSuccess(user: SocialUser)
    fun onError()
    fun onCancel()
}
