/*
 * Holds the label, icons, selection flag, count and click callbacks for one bottom bar item.
 */
package ua.zenvazo.home

/**
 * Both click callbacks default to doing nothing, and count defaults to zero.
 */
data class BottomBarItemState(
    val text: String,
    val iconRes: Int,
    val selectedIconRes: Int,
    val onClick: () -> Unit = {},
    val onDoubleClick: () -> Unit = {},
    val selected: Boolean,
    val count: Int = 0,
)
