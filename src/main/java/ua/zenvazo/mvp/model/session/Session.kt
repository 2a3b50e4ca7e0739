/*
 * Keeps sign-in state in one User and one Cart held by the companion object, so every caller
 * shares the same values. login stores the id, token and cart id and turns notifications on.
 * logout empties the id, both tokens and the cart id.
 */
package ua.zenvazo.mvp.model.session

import ua.zenvazo.utils.Preference

class Session {
    companion object {
        private val user = User()
        private val cart = Cart()

        var baseUrl: String by Preference("pref_base_url", "https://lottery.example/")

        fun login(authUserId: String, authToken: String, cartTempId: String) {
            user.authUserId = authUserId
            user.authToken = authToken
            user.isNotificationsEnabled = true
            cart.cartTempId = cartTempId
        }

        /**
         * The notification flag is left unchanged here.
         */
        fun logout() {
            user.authUserId = ""
            user.authToken = ""
            user.bToken = ""
            cart.cartTempId = ""
        }

        /**
         * True only when both values are non-empty. Right after logout both are empty, so this
         * returns false.
         */
        fun isAuthorized() = user.authToken != "" && user.authUserId != ""

        fun getAuthToken() = user.authToken
        fun getAuthUserId() = user.authUserId
        fun getCartTempId() = cart.cartTempId

        fun isNotificationsEnabled() = user.isNotificationsEnabled
        fun setNotificationEnabled(isEnabled: Boolean) {
            user.isNotificationsEnabled = isEnabled
        }
    }
}
