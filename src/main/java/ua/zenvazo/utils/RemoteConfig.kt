/*
 * Collects the string keys used to look up configured values, grouped by topic: tax, top-up
 * amounts, withdrawal limits and switches, error texts, redirect and app URLs, version codes,
 * per-lottery ticket prices and notification times, and ticket package counts. The constants hold
 * only key names, never the values.
 */
package ua.zenvazo.utils

object RemoteConfig {
    const val TAX = "tax"

    /**
     * Three separate top-up amount keys, numbered one to three rather than stored as a list.
     */
    const val AMOUNT_TO_REPLENISH_ONE = "amount_to_replenish_one"
    const val AMOUNT_TO_REPLENISH_TWO = "amount_to_replenish_two"
    const val AMOUNT_TO_REPLENISH_THREE = "amount_to_replenish_three"

    /**
     * Minimum and maximum withdrawal keys; the key strings put min and max first, unlike the
     * constant names.
     */
    const val WITHDRAW_MONEY_MIN_AMOUNT = "min_withdraw_amount"
    const val WITHDRAW_MONEY_MAX_AMOUNT = "max_withdraw_amount"
    const val QUICK_BET_ERROR = "quick_bet_error"
    const val GET_PRIZE_ERROR_1641 = "get_prize_error_1641"
    const val GET_PRIZE_ERROR_1641_PHONE = "get_prize_error_1641_phone"
    const val SCRATCH_IS_LUCKY_ERROR_LOOSE = "get_prize_error_1641_phone"
    const val SCRATCH_IS_LUCKY_ERROR_1402 = "scratch_is_lucky_error_1402"
    const val WITHDRAW_REQUEST_ERROR = "withdraw_request_error"
    const val CHECK_TICKET_ERROR = "check_ticket_error"
    const val WITHDRAW_INFO = "withdraw_info"

    const val WITHDRAW_IS_ON_PHONE_ENABLED = "is_withdraw_on_phone_enabled"
    const val REDIRECT_URLS = "redirect_urls"

    const val URL_TO_LOAD_FULL_APP = "url_to_load_full_app"

    const val BASE_URL = "base_url"
    /**
     * Two version code keys, one for the current code version and one for the minimum.
     */
    const val APP_CODE_VERSION = "app_code_version"
    const val MIN_APP_CODE_VERSION = "min_app_code_version"


    const val TICKET_PRICE_LOTO3x36 = "ticket_price_loto6x36"
    const val NOTIFICATION_LOTO3_TIME = "loto3_notification_time"

    const val TICKET_PRICE_LOTO3 = "ticket_price_loto3"
    const val NOTIFICATION_KENO_TIME = "keno_notification_time"

    const val TICKET_PRICE_MAXIMA = "ticket_price_maxima"
    const val NOTIFICATION_MAXIMA_TIME = "maxima_notification_time"

    const val TICKET_PRICE_SUPERLOTO = "ticket_price_superloto"
    const val NOTIFICATION_SUPERLOTO_TIME = "superloto_notification_time"

    const val TICKET_PRICE_KENO = "ticket_price_keno"

    /**
     * Six numbered keys for ticket package variant counts; adding a variant means adding a new
     * constant.
     */
    const val TICKET_PACKAGE_VARIANT_COUNT_1 = "ticket_package_variant_count_1"
    const val TICKET_PACKAGE_VARIANT_COUNT_2 = "ticket_package_variant_count_2"
    const val TICKET_PACKAGE_VARIANT_COUNT_3 = "ticket_package_variant_count_3"
    const val TICKET_PACKAGE_VARIANT_COUNT_4 = "ticket_package_variant_count_4"
    const val TICKET_PACKAGE_VARIANT_COUNT_5 = "ticket_package_variant_count_5"
    const val TICKET_PACKAGE_VARIANT_COUNT_6 = "ticket_package_variant_count_6"
}
