/*
 * The three modes a Theme can carry: AUTO, LIGHT or DARK.
 */
package com.norrovo.app.shared.ui

enum class ThemeMode {
    AUTO, LIGHT, DARK
}
