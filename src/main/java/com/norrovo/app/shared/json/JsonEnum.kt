package com.norrovo.app.shared.json

/**
 * Enum values identified by a **string** discriminator on the wire (see [JsonEnumAdapter]).
 */
interface JsonEnum {
    /**
     * Matched case-insensitively when read; written back exactly as given.
     */
    val json: String
        get() = ""
}
