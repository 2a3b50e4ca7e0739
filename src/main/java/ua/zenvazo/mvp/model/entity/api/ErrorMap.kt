/*
 * Holds two lookup tables that turn error identifiers into Android string resource ids. One table
 * is keyed by text and the other by integer code. A caller looks up a key and gets an R.string id
 * to resolve into a message. Because both tables live in a Kotlin object, they are built once, on
 * first access, and shared by every caller. hashMapOf returns a mutable HashMap, so a change made
 * through either table is seen everywhere.
 */
package ua.zenvazo.mvp.model.entity.api

import ua.zenvazo.R

object ErrorMap {
    /**
     * Keys are exact, case-sensitive strings. For a key that isn't listed, HashMap.get returns
     * null, so any fallback message has to come from the caller. Each ctp_res_ entry resolves to
     * the same resource as the matching numeric entry in errorCode. For example, "ctp_res_902" and
     * 902 both give error_prize_already_taken.
     */
    val error = hashMapOf(
            "empty fields" to R.string.error_empty_fields,
            "phone error" to R.string.error_wrong_phone_format,
            "card error" to R.string.error_wrong_card_format,
            "setting error" to R.string.error_settings_unl,
            "setting error2" to R.string.error_settings_pay_systems,
            "out ticket error" to R.string.error_ticket_doest_checked,
            "ticket error" to R.string.error_wrong_ticket_format,
            "ctp_res_700" to R.string.error_unl_doesnt_work,
            "ctp_res_777" to R.string.error_api_overloaded,
            "ctp_res_900" to R.string.error_ticket_lose,
            "ctp_res_901" to R.string.error_ticket_win_but_too_big_prize,
            "ctp_res_902" to R.string.error_prize_already_taken,
            "ctp_res_903" to R.string.error_pay_success_but_ticket_doesnt_print,
            "ctp_res_904" to R.string.error_internal_db_digitakized_tickets,
            "ctp_res_905" to R.string.error_wrong_phone_for_sms,
            "ctp_res_906" to R.string.error_wrong_pay_request,
            "ctp_res_912" to R.string.error_ticket_prize_already_paid
    )


    /**
     * The codes are sparse, so only the listed values resolve; 101 or 999, for example, return
     * null. As this is a HashMap, iterating over it does not follow numeric key order.
     */
    val errorCode = hashMapOf(
            10 to R.string.error_open_port,
            11 to R.string.error_write_port,
            12 to R.string.error_read_port,
            13 to R.string.error_wrong_port_info,
            100 to R.string.error_wrong_request,
            102 to R.string.error_game_is_ended,
            110 to R.string.error_wrong_draw_number,
            150 to R.string.error_wrong_game_parameters,
            200 to R.string.error_wrong_ticket,
            204 to R.string.error_account_not_confirmed,
            260 to R.string.error_pay_for_cancelled_ticket,
            270 to R.string.error_buy_ticket,
            280 to R.string.error_cancel_ticket,
            300 to R.string.error_db,
            500 to R.string.error_cancel_not_existen_ticket,
            600 to R.string.error_request_dont_much,
            700 to R.string.error_unl_doesnt_work,
            777 to R.string.error_api_overloaded,
            800 to R.string.error_data_do_not_much,
            900 to R.string.error_ticket_lose,
            901 to R.string.error_ticket_win_but_too_big_prize,
            902 to R.string.error_prize_already_taken,
            903 to R.string.error_pay_success_but_ticket_doesnt_print,
            904 to R.string.error_internal_db_digitakized_tickets,
            905 to R.string.error_wrong_phone_for_sms,
            906 to R.string.error_wrong_pay_request,
            912 to R.string.error_ticket_prize_already_paid,
            997 to R.string.error_no_data_for_this_date,
            3000 to R.string.error_3000,
            3010 to R.string.error_3010,
            3011 to R.string.error_3011,
            3020 to R.string.error_3020,
            3021 to R.string.error_3021,
            3022 to R.string.error_3022,
            3030 to R.string.error_3030,
            3031 to R.string.error_3031,
            3032 to R.string.error_3032,
            3033 to R.string.error_3033,
            3034 to R.string.error_3034,
            8000 to R.string.error_on_cancel_cant_find_transaction,
            10000 to R.string.transaction_identifier_not_exist,
            11000 to R.string.error_write_cancel_transaction_to_reserve_db,
            12000 to R.string.error_write_pay_transaction_to_reserve_db
    )
}
