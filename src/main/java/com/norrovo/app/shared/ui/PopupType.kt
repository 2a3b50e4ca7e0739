/*
 * Lists the four kinds a Popup can have, each mapped to a background color.
 */
package com.norrovo.app.shared.ui

enum class PopupType {

    INFO,
    WARNING,
    ERROR,
    SUCCESS
}
