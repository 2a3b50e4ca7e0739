/*
 * Maps ScreenOrientation names back to the enum; any unmatched string, including other letter
 * cases, gives ALL.
 */
@file:JvmName("ScreenOrientationKt")

package com.norrovo.app.shared.core

fun String.toScreenOrientation(): ScreenOrientation {
    return when(this) {
        "PORTRAIT" -> ScreenOrientation.PORTRAIT
        "LANDSCAPE" -> ScreenOrientation.LANDSCAPE
        "ALL" -> ScreenOrientation.ALL
        else -> ScreenOrientation.ALL
    }
}
