/*
 * Sealed marker type; the grid, button-list, date and date-range items implement it.
 */
package com.norrovo.app.shared.filter

sealed interface FilterItem
