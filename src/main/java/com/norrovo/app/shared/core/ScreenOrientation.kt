/*
 * Orientation choices, each carrying an integer value; toString returns the constant's name.
 */
package com.norrovo.app.shared.core

enum class ScreenOrientation(
    val value: Int
) {
    ALL(-1),
    PORTRAIT(1),
    LANDSCAPE(0);

    override fun toString(): String {
        return when (this) {
            ALL -> "ALL"
            PORTRAIT -> "PORTRAIT"
            LANDSCAPE -> "LANDSCAPE"
        }
    }
}
