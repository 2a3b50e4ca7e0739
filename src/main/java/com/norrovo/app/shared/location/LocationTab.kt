/*
 * Enumerates the two ways locations are shown: map or table.
 */
package com.norrovo.app.shared.location

enum class LocationTab {
    MAP, TABLE
}
