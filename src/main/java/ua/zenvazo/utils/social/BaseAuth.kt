/*
 * Contract for a social sign-in provider, including forwarding activity results.
 */
package ua.zenvazo.utils.social

import android.content.Intent

interface BaseAuth {
    fun signIn()
    fun logOut()
    fun getUserInfo()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
