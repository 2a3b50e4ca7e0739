/*
 * Icon variants whose names AppManager appends to the package name.
 */
package com.norrovo.app.shared.core

enum class AppIcon {
    Unl,
    UnlNewYear,
    UnlValentineDay
}
