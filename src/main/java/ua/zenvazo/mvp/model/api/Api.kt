/*
 * Holds the request header name and the endpoint paths that ApiService uses in its Retrofit
 * annotations. In Retrofit, a path with a leading slash resolves against the host root and ignores
 * any path in the base URL. A path without one is appended to the base URL's path. Both forms
 * appear here, so they behave the same only when the base URL has no path beyond the host.
 */
package ua.zenvazo.mvp.model.api

@Suppress("unused")
class Api {

    /**
     * These are compile-time constants, which is what lets them be used as annotation arguments in
     * ApiService.
     */
    companion object {

        /**
         * The header that carries the language code for the banner, news and language-package
         * requests.
         */
        const val HEADER_LANGUAGE = "X-Language"

        /**
         * This has no leading slash, so it is appended to the base URL's path, as are the
         * registration, login, social-login and forgot paths.
         */
        const val URL_LANGUAGE_PACKAGE = "api/langpackage"
        const val URL_REGISTRATION = "api/registration"
        const val URL_LOGIN = "api/login"
        const val URL_LOGIN_GOOGLE = "/api/google-signin"
        const val URL_LOGIN_FACEBOOK = "api/social/set"
        const val URL_SMS_REQUEST = "/api/sms-request"
        const val URL_SMS_CONFIRM = "/api/sms-signin"
        const val URL_PASSWORD_RESTORE = "api/forgot"
        /**
         * This is a versioned path, like URL_IS_LUCKY. The other form of password restore goes to
         * URL_PASSWORD_RESTORE.
         */
        const val URL_REQUEST_RESTORE_PASSWORD_MAIL = "/api/v2/forgot-password"
        const val URL_GAMES = "/api/games"
        const val URL_ONE_CLICK = "/api/oneclick"
        const val URL_BLITZ_GAMES = "/api/blitzgameslist"
        const val URL_UNL_POINTS = "/api/unlpoints"
        const val URL_BANNER = "/api/banner"
        const val URL_JACKPOT = "/api/dynamicdata"
        const val URL_NEWS = "/api/news2"
        const val URL_ADD_TICKETS = "/api/addtickets"
        const val URL_PAY = "/api/pay"
        const val URL_RESULT = "/api/result"
        const val URL_RESULTS = "/api/results"
        const val URL_CHECK_MYSELF = "/api/checkyourself"
        const val URL_MAILING = "/api/mailing"
        const val URL_USER_DATA = "/api/userdata"
        const val URL_EDIT_USER_INFO = "/api/edituserinfo"
        const val URL_TICKETS = "/api/tickets"
        const val URL_ADD_FAVOURITE = "/api/addfavourite"
        const val URL_REMOVE_FAVOURITE = "/api/removefavourite"
        const val URL_FAVOURITE = "/api/favourite"
        const val URL_CHANGE_PASS = "/api/changeuserpass"
        const val URL_IS_AUTHORIZED = "/api/isauthorized"
        const val URL_SEND_TICKETS = "/api/sendtickets"
        const val URL_WINPAY = "/api/winpay"
        /**
         * This differs from URL_WINPAY only by its extra path segment.
         */
        const val URL_WINPAY_6x36 = "/api/6x36/winpay"
        const val URL_BALANCE_OUT_REQUEST_KEY = "/api/balanceout"
        const val URL_BALANCE_OUT_CONFIRM_KEY = "/api/balanceoutdata"
        const val URL_BALANCE = "/api/balance"
        const val URL_BALANCE_IN = "/api/balancein"
        const val URL_PAY_SYSTEMS = "/api/paysystems"
        const val URL_STATISTIC = "/api/drawstatistic"
        const val URL_REMOVE_MY_TICKETS = "/api/removemytickets"
        const val URL_WAITING = "/api/waiting"
        const val URL_REMOVE_CART_TICKET = "/api/removeticket"
        const val URL_GET_ORDER = "/api/getorder"
        const val URL_IS_LUCKY = "/api/v2/islucky"
        const val URL_SCRATCH_CLAIM_WINNING = "/api/infinity/claim-winning"
        const val URL_SCRATCH_IS_LUCKY = "/api/infinity/verify"
    }
}
