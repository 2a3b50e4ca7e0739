/*
 * Parses a "release.build" string into two unsigned numbers and orders versions by release first,
 * then build.
 */
package com.norrovo.app.shared.core

import kotlin.text.toUIntOrNull

import timber.log.Timber

data class AppVersion(
    val version: String,
) {

    private var release = 0u
    private var build = 0u

    init {
        val splitedVersion = version.split(".")
        // Anything not exactly two parts, like "1.2.3", logs and stays 0.0; a non-numeric part
        // stays 0, so "2.x" reads as 2.0.
        if (splitedVersion.size == 2) {
            release = splitedVersion[0].toUIntOrNull() ?: release
            build = splitedVersion[1].toUIntOrNull() ?: build
        } else {
            Timber.e("Invalid version format: $version")
        }
    }

    /**
     * Numeric, not textual: "1.10" against "1.9" has equal releases and 10 > 9, giving 1.
     */
    operator fun compareTo(other: AppVersion): Int {
        if (release > other.release) {
            return 1
        } else if (release == other.release) {
            if (build > other.build) {
                return 1
            } else if (build == other.build) {
                return 0
            }
        }

        return -1
    }
}
