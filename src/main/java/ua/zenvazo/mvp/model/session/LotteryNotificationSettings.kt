/*
 * Exposes four per-lottery notification switches, each a Boolean read and written through a
 * Preference delegate under its own key, all off by default.
 */
package ua.zenvazo.mvp.model.session

import ua.zenvazo.utils.Preference

class LotteryNotificationSettings {
    var IsSuperlotoNotificationEnabled: Boolean by Preference(LOTO_SL, false)
    var IsLoto3NotificationEnabled: Boolean by Preference(LOTO_3, false)
    var IsMaximaNotificationEnabled: Boolean by Preference(LOTO_MX, false)
    var IsKenoNotificationEnabled: Boolean by Preference(LOTO_KN, false)

    /**
     * Keys stay private, so other code reaches the flags only through the properties.
     */
    companion object {
        private const val LOTO_SL = "superloto"
        private const val LOTO_KN = "keno"
        private const val LOTO_MX = "maxima"
        private const val LOTO_3 = "loto3"
    }
}
