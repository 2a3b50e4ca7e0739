/*
 * Lists the seven weekdays in order, Monday first and Sunday last.
 */
package com.norrovo.app.shared.utils

enum class Weekday {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday
}
