/*
 * Holds a process-wide table of localized texts and the string keys used to look them up. Texts go
 * in through addText and come out through getLocaleText, and both work on the same mutable HashMap
 * in the companion object. A lookup only finds a text after addText has been called for that exact
 * key, so the table must be filled before any screen reads from it. The many constants are fixed
 * key strings, and callers use them so that keys are not typed by hand.
 */
package ua.zenvazo.utils

/**
 * The class has no instance state, and every member sits in the companion object, so callers use
 * LocalePackage.getLocaleText(...) and LocalePackage.addText(...) without creating an object.
 */
class LocalePackage {

    companion object {

        /**
         * This is the only storage for the texts, and it is shared by every caller in the process.
         * Because it is a public var, assigning a new map replaces the whole table. Texts added to
         * the old map are then no longer found, and every later lookup and addText goes to the new
         * map.
         */
        var localeMap: HashMap<String, String> = HashMap()

        /**
         * Returns the stored text by an exact, case-sensitive match on the key, using HashMap's
         * equals and hashCode. It returns null for a key that was never added, so callers must
         * handle null. For example, after addText("global__keno", "Keno"), getLocaleText(KENO)
         * gives "Keno", while getLocaleText("Global__keno") gives null.
         */
        fun getLocaleText(key: String): String? {
            return localeMap.get(key)
        }

        /**
         * Inserts a text under a key, or overwrites the text already there. HashMap.put keeps one
         * value per key, so adding "global__keno" twice, first with "A" and then with "B", leaves
         * only "B". The key is stored exactly as passed, with no trimming or case folding.
         */
        fun addText(key: String, value: String) {
            localeMap.put(key, value)
        }

        /**
         * Every const val below is a compile-time constant that Kotlin inlines at each use site.
         * Changing a value here only affects code that is compiled again, and the value must
         * match, character for character, the key used when the text was added. Most keys use a
         * section name and a item name joined by a double underscore.
         */
        const val KENO = "global__keno"
        const val SUPERLOTO = "global__superloto"
        const val MAXIMA = "global__maxima"
        const val LOTO3 = "global__loto3"
        /**
         * The LOTO3 variant keys sit under the cabinet__userticket__ prefix, while LOTO3 itself
         * uses global__. These are separate map entries, so each one needs its own addText.
         */
        const val LOTO3_ACCURACY = "cabinet__userticket__exact"
        const val LOTO3_ACCURACY_AND_ARBITRARY = "cabinet__userticket__exact_arbitrary"
        const val LOTO3_ARBITRARY = "cabinet__userticket__arbitrary"
        const val LOTO3_SYSTEM = "cabinet__userticket__system"
        const val LOTO6x36 = "global__loto6x36"
        /**
         * These profile keys mix the cabinet__userdata__, cabinet__balance__ and modal__getmoney__
         * prefixes. The constant name's prefix does not show which section the key belongs to;
         * only the string value matters for the lookup.
         */
        const val PROFILE_CHANGE_PASSWORD = "cabinet__userdata__change_pass"
        const val TICKETS_UNCHECKED = "cabinet__blitz__not_checked"
        const val RESULTS_GAME_SELECT = "results__game_select"
        const val TICKETS_ALL = "instant__all_tickets"
        const val TICKETS_WINNING = "instant__winning"
        const val TICKETS_DELETE = "cabinet__tickets__delete"
        /**
         * The payment-type keys come from three sections: modal__buy__ and get_win__paydata__. A
         * lookup still depends only on the full string.
         */
        const val SELECT_PAY_TYPE_TITLE = "modal__buy__method"
        const val SELECT_PAY_TYPE_YOUR_CARD = "modal__buy__your_card"
        const val SELECT_PAY_TYPE_BALANCE = "get_win__paydata__balance"
        const val SELECT_PAY_TYPE_CARD = "get_win__paydata__card"
        const val PROFILE_INCOME = "cabinet__balance__increase_balance"
        const val PROFILE_OLD_PASSWORD = "cabinet__userdata__old_pass"
        const val PROFILE_NEW_PASSWORD = "cabinet__userdata__new_pass"
        const val PROFILE_USE_LAST_CARD = "cabinet__userdata__tokenallow"
        const val PROFILE_REQUEST_CODE = "modal__getmoney__request_code"
        const val PROFILE_CODE_FROM_MAIL = "modal__getmoney__code_from_mail"
        /**
         * REGISTRATION_REGISTER_BTN and COMMON_START_WINNING hold the same string, so they always
         * resolve to the same entry. An addText through either name changes the text that both
         * names return.
         */
        const val REGISTRATION_REGISTER_BTN = "modal__registration__start_winning"
        const val COMMON_START_WINNING = "modal__registration__start_winning"
        const val REGISTRATION_ENTER_LOGIN_PASSW = "modal__registration__login_and_password"
        /**
         * REGISTRATION_NOT_REGISTERED holds the same key as LOGIN_NO_ACCOUNT further down, so both
         * names return one shared text.
         */
        const val REGISTRATION_NOT_REGISTERED = "modal__login__not_registered"
        const val PROFILE_AMOUNT = "cabinet__userfundstats__summ"
        const val PROFILE_BIRTHDAY = "cabinet__userdata__birthday"
        const val PROFILE_MY_DATA = "cabinet__userdata__my_data"
        const val PROFILE_SAVE = "cabinet__userdata__save"
        const val PROFILE_NAME = "cabinet__userdata__name"
        const val PROFILE_SURNAME = "cabinet__userdata__surname"
        const val PROFILE_LOGIN = "cabinet__userdata__login"
        const val PROFILE_PATRONYMIC = "cabinet__userdata__father_name"
        const val PROFILE_PHONE = "cabinet__userdata__phone"
        const val PROFILE_ON_YOUR_BALANCE = "cabinet__on_your_balance"
        const val PROFILE_SETTINGS = "cabinet__settings"
        const val PROFILE_CODE_SENT = "modal__getmoney__code_sended"
        const val PROFILE_WINS = "cabinet__balance__wins"
        const val PROFILE_BONUSES = "cabinet__balance__bonuces"
        const val PROFILE_BALANCE_OUT = "cabinet__balance__make_out"
        const val PROFILE_BALANCE_IN = "cabinet__balance__make_in"
        const val PROFILE_BALANCE_OR = "cabinet__balance__or"
        const val PROFILE_YOUR_AMOUNT = "cabinet__balance__your_sum"
        /**
         * The home-screen keys come from the news__, company__, results__ and sales__ sections. A
         * text added for one of these keys is also returned to any other constant that holds the
         * same string.
         */
        const val HOME_ALL_NEWS = "news__all_news"
        const val HOME_WINS = "company__wins"
        const val HOME_LOTOTRON = "results__lototron"
        const val HOME_BALL_SET = "results__balls_set"
        const val HOME_PRIZE_UAN = "results__numbers_sum"
        const val HOME_TICKET_NUMBER = "sales__sale4__ticket_number"
        /**
         * CONTACTS_NUMBER uses the sales__sale4__ prefix, just as HOME_TICKET_NUMBER does. The two
         * are still different keys and need separate entries.
         */
        const val CONTACTS_OFFICE = "contacts__office"
        const val CONTACTS_ADDRESS = "contacts__address"
        const val CONTACTS_HOTLINE = "contacts__hotline"
        const val CONTACTS_NUMBER = "sales__sale4__number"
        const val CONTACTS_INFO_ABOUT_DRAWS = "contacts__info_about_draws"
        /**
         * The login keys are all under modal__login__ except where noted. LOGIN_NO_ACCOUNT below
         * duplicates REGISTRATION_NOT_REGISTERED.
         */
        const val LOGIN_LOGIN_HINT = "modal__login__login_or_email"
        const val LOGIN_PASSWORD_HINT = "modal__login__password"
        const val LOGIN_LOGIN_BTN = "modal__login__signin"
        const val LOGIN_ENTER_LOG_PAS_LABEL = "modal__login__enter"
        const val LOGIN_FORGOT_PASSWORD = "modal__login__forgot_password"
        const val LOGIN_NO_ACCOUNT = "modal__login__not_registered"
        /**
         * COMMON_ALERT_ERROR_HAPPENED extends the COMMON_ALERT_ERROR key with one more
         * double-underscore part. The map treats the two as unrelated keys, with no prefix lookup
         * or fallback, so a missing longer key gives null even when the shorter one is present.
         */
        const val COMMON_ALERT_ERROR = "modal__info__error"
        const val COMMON_ALERT_ERROR_HAPPENED = "modal__info__error__happened"
        /**
         * This key has no double-underscore section, unlike most keys here. The lookup doesn't
         * depend on any key format, only on an exact match.
         */
        const val COMMON_ALERT_ERROR_ADDED_TO_FAVS = "game_added_to_favorites"
        const val LOGIN_CREATE_ACCOUNT = "modal__login__signup"
        const val LOGIN_LOGIN_WITH_FACEBOOK = "modal__login__signup_facebook"
        const val LOGIN_WITH_GOOGLE = "modal__login__signup_google"
        const val REGISTRATION_PHONE_HINT = "modal__registration__phone"
        const val REGISTRATION_START_REG = "modal__registration__more"
        const val RESTORE_PASSWORD_BTN_TEXT = "modal__changepassword__send"
        const val RESTORE_PASSWORD_ENTER_EMAIL = "cabinet__tickets__enter_email"
        const val CART_TICKETS_QUANTITY = "cart__tickets_quantity"
        const val CART_TO_PAY = "cart__step1"
        const val TICKET_WIN = "cabinet__order__win"
        /**
         * ERROR_TICKET_LOSE has no section prefix. It is looked up like any other key.
         */
        const val ERROR_TICKET_LOSE = "status_900"
        const val TICKETS_LOOSING = "instant__losing"
        const val TICKETS_WIN_RECEIVED = "cabinet__userticket__win_received"
        const val TICKETS_LOOSE = "cabinet__userticket__loose"
        const val TICKETS_LOOSE_YET = "cabinet__userticket__next_game"
        const val TICKETS_DRAW = "cabinet__tickets__draw"
        const val TICKETS_SENT_TO_EMAIL = "modal__info__tickets_sent_to_your_post"
        const val TICKETS_ON_REGISTRATION = "cabinet__waiting__pending"
        /**
         * The blitz keys mostly use the blitz__ prefix, but BLITZ_LOGIN_TEXT uses get_win__ and
         * BLITZ_MAX_WIN_TO uses main__. They still resolve only by their full strings.
         */
        const val BLITZ_NEXT_GAME = "blitz__next_game"
        const val BLITZ_MODE_DEMO_TITLE = "blitz__mode_demo_title"
        const val BLITZ_MODE_CASH_TITLE = "blitz__mode_cash_title"
        const val BLITZ_PLAY_WITH_CASH = "blitz__mode_cash_button"
        const val BLITZ_DEMO = "blitz__mode_demo"
        const val BLITZ_DRAW_TITLE = "blitz__auth"
        const val BLITZ_NOT_DRAW_TITLE = "blitzinst__global_title"
        const val BLITZ_LOGIN_TEXT = "get_win__enter_cabinet"
        const val COMMON_GET_WINNING = "global__get_winning"
        const val COMMON_DRAW = "map__draw_s"
        const val COMMON_GAME_DRAW = "game__draw"
        const val BLITZ_BET_SIZE = "blitz__betsize"
        const val BLITZ_MAX_WIN_TO = "main__maximal_winning"
        const val HOME_QUICK_BET = "modal__oneclick__quick_bet"
        const val HOME_TO_PAY = "modal__oneclick__pay"
        const val COMMON_BUY_TICKET = "global__buy_ticket"
        const val CHECK_MY_SELF_CHECK = "cabinet__instant__check"
        const val CHECK_MY_SELF_YOUR_COMBINATION = "game__check__your_combination"
        /**
         * The menu keys reuse strings from the cabinet__, nav__, sale__ and about_us__ sections.
         * If a screen elsewhere uses the same key, it shows the same text as its menu entry.
         */
        const val MENU_TICKETS = "cabinet__tickets__headline"
        const val MENU_UNIT_POS = "sale__points"
        const val MENU_RESULTS = "nav__results"
        const val MENU_FAVOURITE_COMBINATIONS = "cabinet__combinations__headline"
        const val MENU_STATISTICS = "nav__statistics"
        const val MENU_RESPONSIBLE_GAME = "nav__responsible_game"
        const val MENU_ABOUT_COMPANY = "about_us__about_company"
        const val MENU_CONTACTS = "nav__contacts"
        const val MENU_SUPPORT = "cabinet__support"
        /**
         * RULES_TEXT_1 to RULES_TEXT_15 differ only in their trailing number, so each one needs
         * its own addText. If one is missing, only that lookup returns null.
         */
        const val RULES_TITLE = "responsibility__rules__headline"
        const val RULES_DESCRIPTION = "responsibility__rules__subheadline"
        const val RULES_TEXT_1 = "responsibility__rules__text1"
        const val RULES_TEXT_2 = "responsibility__rules__text2"
        const val RULES_TEXT_3 = "responsibility__rules__text3"
        const val RULES_TEXT_4 = "responsibility__rules__text4"
        const val RULES_TEXT_5 = "responsibility__rules__text5"
        const val RULES_TEXT_6 = "responsibility__rules__text6"
        const val RULES_TEXT_7 = "responsibility__rules__text7"
        const val RULES_TEXT_8 = "responsibility__rules__text8"
        const val RULES_TEXT_9 = "responsibility__rules__text9"
        const val RULES_TEXT_10 = "responsibility__rules__text10"
        const val RULES_TEXT_11 = "responsibility__rules__text11"
        const val RULES_TEXT_12 = "responsibility__rules__text12"
        const val RULES_TEXT_13 = "responsibility__rules__text13"
        const val RULES_TEXT_14 = "responsibility__rules__text14"
        const val RULES_TEXT_15 = "responsibility__rules__text15"
        /**
         * The about-company keys come from both the about_company__, about_us__ and company__
         * prefixes. The license keys 1 to 4 are four separate entries.
         */
        const val ABOUT_COMPANY_DESCRIPTION = "about_company__description"
        const val ABOUT_COMPANY_SHORT_DESCRIPTION = "about_us__page_descr"
        const val ABOUT_COMPANY_DETAILS = "company__detailed"
        const val ABOUT_COMPANY_NUMBERS = "about_us__numbers"
        const val ABOUT_COMPANY_JACKPOT_TEXT = "company__jackpots_text"
        const val ABOUT_COMPANY_MILLIONS_TEXT = "company__millions_text"
        const val ABOUT_COMPANY_UNIQ_LOTTERY_TEXT = "company__lottery_text"
        const val ABOUT_COMPANY_LICENSE_DESCRIPTION = "about_us__what_about_license_text"
        const val ABOUT_COMPANY_LICENSE_TITLE = "company__licenses"
        const val ABOUT_COMPANY_LICENSE_ONE = "company__license1"
        const val ABOUT_COMPANY_LICENSE_TWO = "company__license2"
        const val ABOUT_COMPANY_LICENSE_THREE = "company__license3"
        const val ABOUT_COMPANY_LICENSE_FOUR = "company__license4"
        const val ABOUT_COMPANY_WINS_TEXT = "about_us__wins_text"
        /**
         * COMMON_CHECK and COMMON_CHECK_TICKET, further down, are different strings. They can
         * therefore hold different texts, even though their names are alike.
         */
        const val GET_WIN = "getwin_way__get"
        const val COMMON_CHECK = "global__check_ticket"
        const val COMMON_CART = "global__cart"
        const val COMMON_NEWS = "nav__news"
        const val ENTER_COMB_ADD_TICKET_BUTTON_TEXT = "game__more_combinations"
        /**
         * The SMS login keys live in the modal__ section. SMS_LOGIN_SMS_INCORRECT_CODE_LIMIT uses
         * the modal__info__ prefix instead.
         */
        const val SMS_LOGIN_PHONE_TITLE = "modal__phone_enter_title"
        const val SMS_LOGIN_DESCRIPTION = "modal__phone_enter_subtitle"
        const val SMS_LOGIN_CODE_SENT = "modal__phone_sent"
        const val SMS_LOGIN_CODE_ENTER = "modal__phone_enter"
        const val SMS_LOGIN_PHONE_EDIT = "modal__phone_edit"
        const val SMS_LOGIN_SMS_ENTER_CODE = "modal__enter_code"
        const val SMS_LOGIN_SMS_INCORRECT_CODE = "modal__sms_incorrect"
        const val SMS_LOGIN_SMS_INCORRECT_CODE_LIMIT = "modal__info__code_more_than_three"
        const val LOGIN_INVALID_PHONE_MESSAGE = "modal__info__check_phone"
        /**
         * CART_SYSTEM, CART_ARBITRARY and CART_EXACT are cart__ticket__ keys, separate from the
         * cabinet__userticket__ keys of the LOTO3 variants. A cart label and a ticket label for
         * the same play mode can therefore hold different texts.
         */
        const val COMMON_GAME_DATE = "cart__ticket__game_date"
        const val COMMON_DRAW_RESULT = "global__draw_results"
        const val CART_SYSTEM = "cart__ticket__system"
        const val CART_ARBITRARY = "cart__ticket__arbitrary"
        const val CART_EXACT = "cart__ticket__exact"
        const val REGISTRATION_PASSWORD_CONFIRM_HINT = "modal__registration__approve_password"
        const val REGISTRATION_PASSWORD_HINT = "modal__registration__password"
        const val REGISTRATION_BIRTH_DATE_HINT = "modal__registration__birthday"
        const val REGISTRATION_MAIL_HINT = "modal__registration__enter_email"
        /**
         * HOME_PLAY and BLITZ_PLAY hold the same string, so both names return a single shared
         * text.
         */
        const val HOME_PLAY = "main__blitz__play"
        const val COMMON_CHECK_TICKET = "check__ticket"
        const val TICKETS_COMBINATIONS = "cabinet__userticket__combinations"
        const val RESULT_SHOW = "results__show"
        const val RESULTS_GAME_NUMBER = "results__game_number"
        const val RESULTS_GAME_DATE = "results__game_date"
        /**
         * The combination-entry keys use the game__ prefix. ENTER_COMB_INCREASE and
         * ENTER_COMB_BALL_COUNT end in _tooltip, but lookup handles them the same as every other
         * key.
         */
        const val ENTER_COMB_SYSTEM = "game__system"
        const val ENTER_COMB_INROW = "game__inrow"
        const val ENTER_COMB_INCREASE = "game__increase_tooltip"
        const val ENTER_COMB_BALL_COUNT = "game__ballCount_tooltip"
        const val ENTER_COMB_COMBINATION_NUMBER_LABEL = "game__current_combination"
        const val ENTER_COMB_AUTO = "game__auto"
        const val ENTER_COMB_CLEAR = "game__clear"
        const val COMMON_ADD_TO_CART = "game__check__add_to_cart"
        const val COMMON_ADD_COMBINATION = "game__add_combination"
        const val TICKETS_WAITING_FOR_GAME = "cabinet__userdraw__status_wait_draw"
        const val TICKET_NUM = "cabinet__tickets__ticket_num"
        const val BLITZ_MAX_WIN = "main__blitz__max_win"
        const val REGISTRATION_AUTH = "sales_item__step2_action_text"
        /**
         * SELF_RESTRICTION_PROG_LIST_TITLE uses subheadline2, so it is a different entry from
         * SELF_RESTRICTION_DESC, which uses subheadline.
         */
        const val SELF_RESTRICTION_PROG_LIST_TITLE = "responsibility__selflimit__subheadline2"
        const val SALES_POINT_FIND = "sale__find"
        const val SALES_POINT_CHOOSE_REGION = "sale__choose_region"
        const val SALES_POINT_CHOOSE_REGION_AND_CITY = "sale__choose_region_city"
        const val SALES_POINT_CHOOSE_CITY = "sale__choose_city"
        const val BLITZ_PLAY = "main__blitz__play"
        /**
         * The responsible-game keys pair a heading key with a matching _text key. Each of the two
         * is a separate map entry that needs its own addText.
         */
        const val RESP_GAME_DESCR = "responsibility__responsible_text"
        const val RESP_GAME_UNDERSTAND = "responsibility__to_understand"
        const val RESP_GAME_UNDERSTAND_TEXT = "responsibility__to_understand_text"
        const val RESP_GAME_UNDERSTAND_DOC_1 = "responsibility__doc_soc_research"
        const val RESP_GAME_UNDERSTAND_DOC_2 = "responsibility__doc_overcome_gambling"
        const val RESP_GAME_EXPLAIN = "responsibility__to_explain"
        const val RESP_GAME_EXPLAIN_TEXT = "responsibility__to_explain_text"
        const val RESP_GAME_EXPLAIN_DOC_1 = "responsibility__doc_employee_training"
        /**
         * These three distributor-training keys share a common start but are distinct strings, so
         * each resolves to its own text.
         */
        const val RESP_GAME_EXPLAIN_DOC_2 = "responsibility__doc_distributors_training18"
        const val RESP_GAME_EXPLAIN_DOC_3 = "responsibility__doc_distributors_training"
        const val RESP_GAME_EXPLAIN_DOC_4 = "responsibility__doc_distributors_trainingVLT"
        /**
         * SELF_RESTRICTION_ADDRESS adds a suffix to the SELF_RESTRICTION_ORGANIZATION key. The two
         * are looked up independently.
         */
        const val SELF_RESTRICTION_ORGANIZATION = "responsibility__helpcenters__kyiv1"
        const val SELF_RESTRICTION_ADDRESS = "responsibility__helpcenters__kyiv1_adress"
        const val SELF_RESTRICTION_KYIV = "global__kyiv"
        const val RESP_GAME_HELP = "responsibility__to_help"
        const val RESP_GAME_HELP_TEXT = "responsibility__to_help_text"
        const val RESP_GAME_SPREAD = "responsibility__to_spread"
        const val RESP_GAME_SPREAD_TEXT = "responsibility__to_spread_text"
        const val RESP_GAME_SPREAD_DOC_1 = "responsibility__doc_help_to_play_resp"
        const val RESP_GAME_SPREAD_DOC_2 = "responsibility__doc_club_info"
        const val RESP_GAME_INFORM = "responsibility__to_inform"
        const val RESP_GAME_INFORM_TEXT = "responsibility__to_inform_text"
        const val RESP_GAME_INFORM_DOC_1 = "responsibility__doc_achievments2018"
        const val RESP_GAME_REALIZE = "responsibility__realize"
        const val RESP_GAME_REALIZE_TEXT = "responsibility__realize_text"
        const val RESP_GAME_REALIZE_DOC_1 = "responsibility__doc_play_resp"
        const val RESP_GAME_EU_ASSOCIATION = "responsibility__euro_lot"
        const val RESP_GAME_WLA = "responsibility__wla"
        const val RESP_GAME_RULES = "nav__rules_lottery"
        const val RESP_GAME_BIND = "responsibility__to_bind"
        const val RESP_GAME_BIND_TEXT = "responsibility__to_bind_text"
        const val RESP_GAME_BIND_DOC_1 = "responsibility__doc_advertising_code"
        const val RESP_GAME_RATE = "responsibility__to_rate"
        const val RESP_GAME_RATE_TEXT = "responsibility__to_rate_text"
        const val RESP_GAME_DIRECT = "responsibility__to_direct"
        const val RESP_GAME_DIRECT_TEXT = "responsibility__to_direct_text"
        const val RESP_GAME_PROGRAM = "responsibility__resp_game_program"
        /**
         * These test keys are long strings that are stored and compared exactly as written. Any
         * change in spelling makes getLocaleText return null.
         */
        const val TESTS_DESC_1 = "responsibility__test_diznaytesya_naskilky_bezpechna_vasha_povedinka"
        const val TESTS_DESC_2 = "responsibility__test_otrymayte_rekomendatsiyi_samokontrolyu"
        const val TESTS_DESC_3 = "responsibility__test_pochuyte_dumku_porady_konsultantiv"
        const val TESTS_START_TEST = "responsibility__test_proyty_testuvannya"
        const val TESTS_TITLE_1 = "responsibility__test_problema_azartnymy_ihramy"
        const val TESTS_TITLE_2 = "responsibility__test_proydit_testuvannya_na_zalezhnist"
        /**
         * TESTS_TEST_1_TITLE and TESTS_TEST_1_DESC use a responsibility__test__ prefix with a
         * double underscore. TESTS_DESC_1 to TESTS_DESC_3 use responsibility__test_ with a single
         * underscore, so the two groups are not interchangeable.
         */
        const val TESTS_TEST_1_TITLE = "responsibility__test__gpgi__heading"
        const val TESTS_TEST_1_DESC = "responsibility__test__gpgi__description"
        const val TESTS_TEST_2_DESC = "responsibility__test__gamblers__anonymous__description"
        /**
         * The parent-control keys share the responsibility__parent__ prefix, which
         * RESP_GAME_PARENT_CONTROL also uses further down.
         */
        const val PARENT_CONTROL_DESC = "responsibility__parent__text"
        const val PARENT_CONTROL_PROGRAM_LIST = "responsibility__parent__subheadline"
        const val PARENT_CONTROL_CYBER_SITTER = "responsibility__parent__cybersitter"
        const val PARENT_CONTROL_NET_NANNY = "responsibility__parent__netnanny"
        const val PARENT_LOAD_PDF = "responsibility__parent__download"
        const val PARENT_CONTROL_INSTRUCTION_TITLE = "responsibility__parent__instrtext"
        /**
         * The materials keys use responsibility__materials__. RESP_GAME_MATERIALS uses a separate
         * tab key.
         */
        const val MATERIALS_DOC_1 = "responsibility__materials__resppolicy"
        const val MATERIALS_DOC_2 = "responsibility__materials__adv_code"
        const val MATERIALS_TITLE = "responsibility__materials__docs"
        const val RESP_GAME_MATERIALS = "responsibility__tab6"
        const val RESP_GAME_PARENT_CONTROL = "responsibility__parent__headline"
        const val RESP_GAME_SELF_RESTRICTION = "responsibility__selflimit__headline"
        /**
         * SELF_RESTRICTION_TEXT_1 to SELF_RESTRICTION_TEXT_6 are six separate entries that differ
         * only in their final digit.
         */
        const val SELF_RESTRICTION_TEXT_1 = "responsibility__selflimit__text1"
        const val SELF_RESTRICTION_TEXT_2 = "responsibility__selflimit__text2"
        const val SELF_RESTRICTION_TEXT_3 = "responsibility__selflimit__text3"
        const val SELF_RESTRICTION_TEXT_4 = "responsibility__selflimit__text4"
        const val SELF_RESTRICTION_TEXT_5 = "responsibility__selflimit__text5"
        const val SELF_RESTRICTION_TEXT_6 = "responsibility__selflimit__text6"
        const val SELF_RESTRICTION_DESC = "responsibility__selflimit__subheadline"
        const val SELF_RESTRICTION_HELP_CENTER = "responsibility__help_center"
        const val STATISTIC_MAIN_TITLE = "main__number_statistics"
        const val RESP_GAME_INTRODUCE = "responsibility__to_introduce"
        const val RESP_GAME_INTRODUCE_TEXT = "responsibility__to_introduce_text"
        /**
         * The evolution headline and text keys are numbered 1 to 5. ABOUT_COMPANY_EST_DESCRIPTION
         * breaks that pattern with about_us__text, so it doesn't pair with
         * company__evolution_text1.
         */
        const val ABOUT_COMPANY_NEW_LEVEL_TITLE = "company__evolution_headline2"
        const val ABOUT_COMPANY_NEW_LEVEL_DESCRIPTION = "company__evolution_text2"
        const val ABOUT_COMPANY_EVOLUTION = "about_us__evolution"
        const val ABOUT_COMPANY_BINGO_TITLE = "company__evolution_headline3"
        const val ABOUT_COMPANY_BINGO_DESCRIPTION = "company__evolution_text3"
        const val ABOUT_COMPANY_GOOD_LUCK_TITLE = "company__evolution_headline4"
        const val ABOUT_COMPANY_GOOD_LUCK_DESCRIPTION = "company__evolution_text4"
        const val ABOUT_COMPANY_FAV_GAME_TITLE = "company__evolution_headline5"
        const val ABOUT_COMPANY_FAV_GAME_DESCRIPTION = "company__evolution_text5"
        const val ABOUT_COMPANY_EST_TITLE = "company__evolution_headline1"
        const val ABOUT_COMPANY_EST_DESCRIPTION = "about_us__text"
    }

}
