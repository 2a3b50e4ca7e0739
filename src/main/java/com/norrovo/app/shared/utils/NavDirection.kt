/*
 * Enumerates three direction values, a default one plus forward and backward, with no extra state.
 */
package com.norrovo.app.shared.utils

enum class NavDirection {
    DEFAULT, FORWARD, BACKWARD
}
