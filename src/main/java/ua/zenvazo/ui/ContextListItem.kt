/*
 * List items implementing this report whether swiping is enabled.
 */
package ua.zenvazo.ui

interface ContextListItem {

    val isSwipeEnabled: Boolean

}
