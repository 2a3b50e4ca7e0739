/*
 * Marks enums identified by an integer on the wire; jsonInt defaults to 0.
 */
package com.norrovo.app.shared.json

interface JsonIntEnum {
    val jsonInt: Int
        get() = 0
}
