/*
 * Groups the user's id, tokens and notification flag, each behind a Preference delegate.
 * Notifications default to on.
 */
package ua.zenvazo.mvp.model.session

import ua.zenvazo.utils.Preference

class User {
    var authUserId: String by Preference("prefAuthUserId", "")
    var authToken: String by Preference("prefAuthToken", "")
    var bToken: String by Preference("prefBToken", "")
    var isNotificationsEnabled: Boolean by Preference("isNotificationsEnabled", true)
}
