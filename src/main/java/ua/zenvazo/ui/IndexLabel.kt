/*
 * Labels an item by its list index alone, so index 3 gives "3".
 */
package ua.zenvazo.ui

internal val indexLabel: (Int, ContextListItem) -> String = { i, _ -> i.toString() }
