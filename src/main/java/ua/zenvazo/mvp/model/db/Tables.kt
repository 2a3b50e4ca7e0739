/*
 * Table names that the DAO query strings concatenate into their SQL.
 */
package ua.zenvazo.mvp.model.db

class Tables {
    companion object {
        const val TABLE_USER = "tbl_user"
        const val TABLE_LOCALE_PACKAGE_FIELD = "tbl_locale_package_field"
        const val TABLE_TICKET_COMBINATION_DRAFT = "tbl_ticket_combination_draft"
    }
}
