/*
 * Query parameters for the confirmation request, kept as map entries with datatype always preset
 * to registration. The login and check_hash properties read and write entries directly and return
 * an empty string when unset.
 */
package ua.zenvazo.confirm_register

class ConfirmRegisterQueryMap : HashMap<String, String>() {
    init {
        set("datatype", "registration")
    }

    var login: String
        get() = get("login") ?: ""
        set(value) {
            set("login", value)
        }

    var checkHash: String
        get() = get("check_hash") ?: ""
        set(value) {
            set("check_hash", value)
        }
}
