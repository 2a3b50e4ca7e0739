/*
 * Typed view over a string map of query parameters: each property writes its value under one fixed
 * key and parses it back on read, so the map holds the raw values.
 */
package com.norrovo.app.shared.news

class GetNewsQueryMap : HashMap<String, String>() {
    var perPage: Int
        set(value) = put("perpage", value.toString()).run {}
        get() = get("perpage")?.toInt() ?: 0

    var page: Int
        set(value) = put("page", value.toString()).run {}
        get() = get("page")?.toInt() ?: 0

    var category: NewsCategory
        set(value) {
            // UNKNOWN leaves the key untouched, so any category set earlier stays in the map.
            if (value != NewsCategory.UNKNOWN) {
                put("category", value.toString()).run {}
            }
        }
        get() = get("category")?.toNewsCategory() ?: NewsCategory.UNKNOWN
}
