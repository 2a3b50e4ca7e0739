/*
 * Declares five enum constants with no fields or methods, ordinals zero to four in order.
 */
package ua.zenvazo.auth.ui

enum class AuthBar {
    NONE,
    INTRO,
    BACK,
    SKIP,
    SKIP_BACK,
}
