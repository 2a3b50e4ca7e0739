/*
 * Direction of a card flip, with NONE before any flip.
 */
package ua.zenvazo.ui

enum class FlipType {
    NONE,
    FLIP,
    FLIP_BACK
}
